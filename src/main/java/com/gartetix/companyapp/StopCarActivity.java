/*
 * Screen that shows a title and plays a GIF drawable in a GifImageView, with a back button that
 * finishes the activity.
 */
package com.gartetix.companyapp;

import android.view.View;
import android.widget.TextView;

import com.gartetix.companyapp.base.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import pl.droidsonroids.gif.GifImageView;

public class StopCarActivity extends BaseActivity {

	@ViewInject(R.id.gifImage)
	GifImageView gifImage;
	@ViewInject(R.id.title_text)
	private TextView titleText;

	@OnClick(R.id.back)
	public void back(View view)
	{
		finish();
	}

	@Override
	protected final void initViews() {
		setContentView(R.layout.activity_stopcar);
		ViewUtils.inject(this);
		titleText.setText("停车示意图");
		// The view is looked up again after injection. This replaces the injected reference with
		// the one findViewById returns for the same id.
		gifImage=(GifImageView)findViewById(R.id.gifImage);
		gifImage.setImageResource(R.drawable.car);

	}

	@Override
	protected final void initData() {

	}

	@Override
	protected final void initListeners() {

	}

}
