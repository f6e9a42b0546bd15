/*
 * Shows a paged list of company news. onCreateView injects listView and builds the state helper
 * and image options. onActivityCreated attaches the adapter and listeners, then requests page 1.
 * NewsLoadCallback appends each reply to items, updates totalRec and advances page. The
 * pull-from-end gesture and the retry view both call loadNews again, and the helper classes read
 * this fragment's package-private fields directly.
 */
package com.gartetix.companyapp.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.gartetix.companyapp.R;
import com.gartetix.companyapp.base.BaseFragment;
import com.gartetix.companyapp.pojo.CompanyActivity;
import com.gartetix.companyapp.view.StateViewHelper;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public final class NewsFragment extends BaseFragment {

	/**
	 * Next page to request. It starts at 1 and NewsLoadCallback advances it after every successful
	 * reply, including an empty one.
	 */
	int page;
	/**
	 * Total record count reported by the server; paging stops once items reaches it.
	 */
	int totalRec;
	/**
	 * Size of items when the last row most recently became visible.
	 */
	int lastItem;
	List<CompanyActivity> items;
	private RelativeLayout emptyContainer;
	StateViewHelper stateView;
	@ViewInject(R.id.activitiListview)
	PullToRefreshListView listView;
	DisplayImageOptions displayOptions;
	BaseAdapter adapter;

	public NewsFragment() {
		this.page = 1;
		this.items = new ArrayList<CompanyActivity>();
	}
	
	final void loadNews() {
		HttpUtils http = new HttpUtils();
		http.configCurrentHttpCacheExpiry(0L);
		RequestParams params = new RequestParams();
		params.addBodyParameter("entp", "YOUR_ENTP_KEY");
		params.addBodyParameter("page", String.valueOf(this.page));
		// Runs asynchronously. The page sent is the value at call time, and all UI changes happen
		// in NewsLoadCallback.
		http.send(HttpRequest.HttpMethod.POST, "http://www.company-app.example/api/return_news", params, new NewsLoadCallback(this));
	}

	protected final void showToast(String message) {
		Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Only pulling from the end is enabled, so the refresh gesture loads the next page rather
		// than reloading the first.
		listView.setMode(Mode.PULL_FROM_END);
		listView.setOnRefreshListener(new NewsRefreshListener(this));
		listView.setOnLastItemVisibleListener(new NewsLoadMoreListener(this));
		listView.setOnItemClickListener(new NewsItemClickListener(this));
		this.adapter = new NewsAdapter(this);
		listView.setAdapter(this.adapter);
		// Called last, so the adapter and listeners exist before any reply arrives.
		loadNews();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.company_news, null);
		ViewUtils.inject(this, view);
		this.emptyContainer = (RelativeLayout) view.findViewById(R.id.emptyLl);
		this.stateView = new StateViewHelper(getActivity(), emptyContainer);
		this.displayOptions = new DisplayImageOptions.Builder()
		.cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.load_fail)
		.bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading(true).considerExifParams(true).build();
		return view;
	}
}
