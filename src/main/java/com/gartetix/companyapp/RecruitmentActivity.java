/*
 * Shows job categories. initViews injects the views and creates a loading or error state helper
 * over loadingLayout. initListeners then posts the enterprise key to the jobs endpoint, and
 * RecruitmentCallback handles the reply. showRecruits hides the loading view and adds one tappable
 * row per Recruit, while showLoadFailed shows the error view with a retry listener.
 */
package com.gartetix.companyapp;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartetix.companyapp.base.BaseActivity;
import com.gartetix.companyapp.pojo.Recruit;
import com.gartetix.companyapp.view.StateViewHelper;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

/***
 * 
 * 招聘信息
 * */
public class RecruitmentActivity extends BaseActivity {
	
	@ViewInject(R.id.title)
	private TextView titleView;
	@ViewInject(R.id.loading_container)
	private RelativeLayout loadingLayout;
	@ViewInject(R.id.list_container)
	LinearLayout listContainer;
	StateViewHelper statusView;

	View itemView;
	List<Recruit> recruits = new ArrayList<Recruit>();

    @Override
	protected final void initViews() {
		setContentView(R.layout.activity_recruitment);
		ViewUtils.inject(this); //注入view和事件
		titleView.setText("招聘信息");
		// The helper needs the injected loadingLayout, so it can only be created after
		// ViewUtils.inject.
		statusView = new StateViewHelper(activityContext, loadingLayout);
	}
    
    @Override
    protected final void initData() {
    }
    
    @OnClick(value = { R.id.imageView_back})
	public void back(View view) {
    	finish();
	}
    
    @Override
    protected final void initListeners() {
    	HttpUtils http=new HttpUtils();
		http.configCurrentHttpCacheExpiry(0);
		RequestParams params = new RequestParams();
		params.addBodyParameter("entp", "YOUR_ENTP_KEY");
		http.send(HttpMethod.POST, "http://www.companyapp.example/api/jobs", params, new RecruitmentCallback(this));
    }

    /**
     * 加载失败，点击重试
     */
    void showLoadFailed() {
    	statusView.showError();
    	// Each failure attaches a fresh retry listener to the error view, replacing any earlier
    	// one.
    	statusView.getErrorView().setOnClickListener(new RecruitRefreshClickListener(this));
    }

    /**
     * 显示招聘分类列表
     */
    void showRecruits() {
    	statusView.getLoadingView().setVisibility(View.GONE);
    	for (int i = 0; i < recruits.size(); i++) {
    		// Each row is inflated with a null parent and then appended. listContainer is never
    		// cleared here, so a second call adds another full set of rows.
    		itemView = LayoutInflater.from(activityContext).inflate(R.layout.recruitment_sort_item, null);
    		Recruit recruit = recruits.get(i);
    		((TextView) itemView.findViewById(R.id.sort_name)).setText(recruit.getSort_name());
    		// The Recruit is kept on the row's tag, so the click listener can reach the tapped
    		// category from the clicked view.
    		itemView.setTag(recruit);
    		itemView.setOnClickListener(new RecruitItemClickListener(this));
    		listContainer.addView(itemView);
    	}
    }
}
