/*
 * Shows a paged job list filtered by the sort and type values passed in the starting intent.
 * initListeners reads those extras and wires the pull-to-refresh list to its refresh, last-item
 * and item-click listeners and the adapter. It then sends the first page request. initViews must
 * run first so the injected views exist. pageIndex, recruitments and the list view are
 * package-visible state, reachable by the helper classes that receive this activity.
 */
package com.gartetix.companyapp;

import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartetix.companyapp.base.BaseActivity;
import com.gartetix.companyapp.pojo.Recruitment;
import com.gartetix.companyapp.view.StateViewHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

public class RecruitmentListActivity extends BaseActivity {
	@ViewInject(R.id.listView)
	PullToRefreshListView listView;
	/**
	 * Page numbers start at 1, and loadRecruitments sends the current value as the index
	 * parameter.
	 */
	int pageIndex = 1;
	int lastPage;
	@ViewInject(R.id.title_text)
	private TextView titleText;
	BaseAdapter adapter;
	private String sortValue;
	private String typeValue;
	List<Recruitment> recruitments = new ArrayList<Recruitment>();
	StateViewHelper pageLoader;
	@ViewInject(R.id.no_data_view)
	private RelativeLayout noDataLayout;

	@OnClick(R.id.back)
	public void back(View view)
	{
		finish();
	}

	
	/**
	 * Posts one request for a page of ten items, using the current sortValue, typeValue and
	 * pageIndex. RecruitmentPageCallback handles the reply.
	 */
	final void loadRecruitments()
	{
		HttpUtils http=new HttpUtils();
		http.configCurrentHttpCacheExpiry(0);
		RequestParams rp=new RequestParams();
		rp.addBodyParameter("sort", sortValue);
		rp.addBodyParameter("type", typeValue);
		rp.addBodyParameter("index", pageIndex+"");
		rp.addBodyParameter("PageSize", 10+"");
		http.send(HttpMethod.POST,"http://www.portal.example/api/job_list",rp,new RecruitmentPageCallback(this));
	}

	@SuppressWarnings("deprecation")
	@Override
	protected final void initViews() {
		setContentView(R.layout.activity_recruitment_list);
		ViewUtils.inject(this);
		titleText.setText("招聘信息");
		pageLoader = new StateViewHelper(activityContext, noDataLayout);

	}

	@Override
	protected final void initData() {

	}

	@Override
	protected final void initListeners() {
		Intent intent=getIntent();
		sortValue=intent.getStringExtra("sort");
		typeValue=intent.getStringExtra("type");
		// PULL_FROM_END allows the pull gesture only at the list's end, not at its top.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		listView.setOnRefreshListener(new RecruitmentRefreshListener(this));
		listView.setOnLastItemVisibleListener(new RecruitmentPullListener(this));
		adapter=new RecruitmentListAdapter(RecruitmentListActivity.this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new RecruitmentItemClickListener(this));
		loadRecruitments();
	}

}
