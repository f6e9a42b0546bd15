package com.gartetix.companyapp.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartetix.companyapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/** StateViewHelper: one container in the host, exactly one of its three panels showing. */
@RunWith(RobolectricTestRunner.class)
public class StateViewHelperTest {

	static void showing(ViewGroup shown, String text, ViewGroup... hidden) {
		assertEquals(View.VISIBLE, shown.getVisibility());
		assertEquals(text, ((TextView) shown.findViewById(R.id.none_txt)).getText().toString());
		for (ViewGroup panel : hidden) {
			assertEquals(View.GONE, panel.getVisibility());
		}
	}

	@Test
	public void showsOnePanelAtATime() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		RelativeLayout host = new RelativeLayout(activity);
		activity.setContentView(host);
		StateViewHelper states = new StateViewHelper(activity, host);

		states.showLoading();
		ViewGroup loading = states.getLoadingView(), error = states.getErrorView();
		ViewGroup empty = (ViewGroup) ((ViewGroup) host.getChildAt(0)).getChildAt(0);
		showing(loading, "正在加载数据", empty, error);
		assertNotNull(activity.findViewById(R.id.all_loading_iv).getAnimation());
		// no listeners given: the panels' buttons stay hidden
		assertEquals(View.GONE, loading.findViewById(R.id.all_retry_btn).getVisibility());
		assertEquals(View.GONE, empty.findViewById(R.id.none_retry_btn).getVisibility());
		assertEquals(View.GONE, error.findViewById(R.id.retry_btn).getVisibility());

		states.showEmpty();
		showing(empty, "对不起 没有相关数据可以显示", loading, error);
		states.showError();
		showing(error, "获取数据失败", loading, empty);
		states.showLoading();
		showing(loading, "正在加载数据", empty, error);
		assertEquals(1, host.getChildCount());
	}
}
