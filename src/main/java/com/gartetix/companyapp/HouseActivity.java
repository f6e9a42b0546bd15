/*
 * Shows a paged list of rental listings that can be narrowed by four tabs: type, region, price and
 * more. initViews builds the four filter views and registers them with the tab bar in index order;
 * initData attaches a selection listener to each, and initListeners sets up the pull-up list and
 * requests the first page. A selection reaches onFilterSelected, which reads the tab labels back
 * into filter strings and compares them with the last applied set. Only when they differ does it
 * clear the list, reset pageNo to 1 and call loadHouses. loadHouses turns the filter strings into
 * POST body parameters and passes the response to HouseListCallback, which is built with this
 * activity.
 */
package com.gartetix.companyapp;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartetix.companyapp.base.AppLog;
import com.gartetix.companyapp.base.BaseActivity;
import com.gartetix.companyapp.pojo.SimpleHouse;
import com.gartetix.companyapp.view.ExpandTabView;
import com.gartetix.companyapp.view.MultipleMore;
import com.gartetix.companyapp.view.SimpleRegion;
import com.gartetix.companyapp.view.StateViewHelper;
import com.gartetix.companyapp.view.ViewLeft;
import com.gartetix.companyapp.view.ViewRight;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HouseActivity extends BaseActivity {
	/**
	 * Index i here must match tab i given to setTabs, because onFilterSelected finds a view's tab
	 * position by searching this list.
	 */
	ArrayList<View> filterViews = new ArrayList<View>();
	ViewLeft leftView;
	SimpleRegion regionView;
	ViewRight rightView;
	MultipleMore moreView;
	BaseAdapter houseAdapter;
	/**
	 * 1-based page number sent as "Page"; it is set back to 1 whenever the filters change.
	 */
	int pageNo = 1;
	int houseCount;
	/**
	 * "all" means no restriction; any other value is a tab label text that loadHouses parses.
	 */
	String regionFilter = "all", typeFilter = "all", rentFilter = "all",extraFilter="all";
	/**
	 * Filters of the last applied request, which hasFilterChanged compares against so an unchanged
	 * selection does not reload.
	 */
	String lastRegionFilter = "all", lastTypeFilter = "all",
			lastRentFilter = "all",lastExtraFilter="all";
	long loadProgress = 0L;
	@ViewInject(R.id.pull_list)
	PullToRefreshListView houseListView;

	@OnClick(value = R.id.back)
	public void back(View view) {
		finish();
	}

	// 筛选条件是否有修改
	final boolean hasFilterChanged() {
		// True when at least one of the four current filters differs from its last applied value.
		return !typeFilter.equals(lastTypeFilter)
				|| !regionFilter.equals(lastRegionFilter)
				|| !rentFilter.equals(lastRentFilter)
				|| !extraFilter.equals(lastExtraFilter);
	}

	// 选择筛选条件后更新标签，条件有变化时重新加载列表
	void onFilterSelected(View view, String selected) {
		MobclickAgent.onEvent(this, "HouseActivity_onRefresh");
		expandTabView.hidePopup();
		// position stays -1 if the view is not in filterViews; then no label changes, but the
		// filters are still read back from the tabs below.
		int position = -1;
		for (int index = 0; index < filterViews.size(); index++) {
			if (filterViews.get(index) == view) {
				position = index;
				break;
			}
		}
		if (position >= 0 && !expandTabView.getTabText(position).equals(selected)) {
			expandTabView.setTabText(selected, position);
			// Choosing "不限" restores the tab's default label, for example "区域" for the region tab,
			// so the read-back below turns it into "all".
			if ("不限".equals(selected)) {
				if (view instanceof SimpleRegion) {
					expandTabView.setTabText("区域", position);
					regionFilter = "all";
				} else if (view instanceof ViewLeft) {
					expandTabView.setTabText("商住", position);
					typeFilter = "all";
				} else if (view instanceof ViewRight) {
					expandTabView.setTabText("价格", position);
					rentFilter = "all";
				}
			}
		}
		// Filters are read from the labels by fixed index (0 type, 1 region, 2 price), matching
		// the order used in initViews; a default label maps to "all".
		typeFilter = expandTabView.tabButtons.get(0).getText().toString();
		if (typeFilter.equals("商住")) {
			typeFilter = "all";
		}
		regionFilter = expandTabView.tabButtons.get(1).getText().toString();
		if (regionFilter.equals("区域")) {
			regionFilter = "all";
		}
		rentFilter = expandTabView.tabButtons.get(2).getText().toString();
		if (rentFilter.equals("价格")) {
			rentFilter = "all";
		}
		AppLog.log("llll", "是否变化？--" + String.valueOf(hasFilterChanged()));
		// On a change the list is emptied and the adapter notified at once, so old rows disappear
		// before page 1 of the new query arrives.
		if (hasFilterChanged()) {
			houseCount = 0;
			houses.clear();
			houseAdapter.notifyDataSetChanged();
			pageNo = 1;
			loadHouses();
		}
		// The applied set is recorded even when nothing changed.
		lastTypeFilter = typeFilter;
		lastRegionFilter = regionFilter;
		lastRentFilter = rentFilter;
		lastExtraFilter = extraFilter;
	}

	List<SimpleHouse> houses = new ArrayList<SimpleHouse>();

	@ViewInject(R.id.title_layout_text)
	private TextView titleView;
	@ViewInject(R.id.main_expand_tab)
	ExpandTabView expandTabView;
	ProgressDialog progressDialog;
	@ViewInject(R.id.layout_container)
	private RelativeLayout container;
	StateViewHelper loadingView;

	@Override
	protected final void initViews() {
		setContentView(R.layout.activity_home);
		ViewUtils.inject(this);
		titleView.setText("办公选址");
		leftView = new ViewLeft(this);
		regionView = new SimpleRegion(this);
		rightView = new ViewRight(this);
		moreView = new MultipleMore(this);
		filterViews.add(leftView);
		filterViews.add(regionView);
		filterViews.add(rightView);
		filterViews.add(moreView);
		ArrayList<String> list = new ArrayList<String>();
		list.add("商住");
		list.add("区域");
		list.add("价格");
		list.add("更多");
		expandTabView.setTabs(list, filterViews);
		// The helper is put into its loading state, and the loading view is then hidden straight
		// away.
		loadingView = new StateViewHelper(activityContext, container);
		loadingView.showLoading();
		loadingView.getLoadingView().setVisibility(View.GONE);
	}

	@Override
	protected final void initData() {
		regionView.setOnRegionSelectListener(new HouseFilterListener(this));
		leftView.setOnTypeSelectListener(new HouseSecondFilterListener(this));
		rightView.setOnPriceSelectListener(new HouseThirdFilterListener(this));
		moreView.setOnSelectListener(new RegionFilterListener(this));

	}

	final void loadHouses() {
		HttpUtils httpUtils = new HttpUtils();
		// A cache expiry of 0 makes every page request go to the server.
		httpUtils.configCurrentHttpCacheExpiry(0);// no http cache
		RequestParams params = new RequestParams();
		params.addBodyParameter("entp", "YOUR_ENTP_KEY");
		params.addBodyParameter("Page", String.valueOf(pageNo));
		params.addBodyParameter("PageSize", String.valueOf(10));
		// "all" sends all four flags as 0; otherwise each digit 0 to 3 in the string turns one
		// flag on, e.g. "02" gives d=1, fui=0, ac=1, sub=0.
		if (extraFilter.contains("all")) {
			params.addBodyParameter("d", "0");
			params.addBodyParameter("fui", "0");
			params.addBodyParameter("ac", "0");
			params.addBodyParameter("sub", "0");
		}else{
			if (extraFilter.contains("0")) {
				params.addBodyParameter("d", "1");
			}else{
				params.addBodyParameter("d", "0");
			}
			if (extraFilter.contains("1")) {
				params.addBodyParameter("fui", "1");
			}else{
				params.addBodyParameter("fui", "0");
			}
			if (extraFilter.contains("2")) {
				params.addBodyParameter("ac", "1");
			}else{
				params.addBodyParameter("ac", "0");
			}
			if (extraFilter.contains("3")) {
				params.addBodyParameter("sub", "1");
			}else{
				params.addBodyParameter("sub", "0");
			}
		}
		// A region label is cut at its first "区", so "X区" sends "X"; other labels, including
		// "all", are sent as they are.
		if(regionFilter.contains("区")){
			params.addBodyParameter("region",regionFilter.split("区")[0]);	
		}else{
			params.addBodyParameter("region",regionFilter);
		}
		params.addBodyParameter("area", "all");
		// Type labels map to codes 1, 2 and 3; a label matching none of them adds no "type"
		// parameter.
		if (typeFilter.contains("all")) {
			params.addBodyParameter("type", "all");
		} else if (typeFilter.contains("商住")) {
			params.addBodyParameter("type", "1");
		} else if (typeFilter.contains("写字")) {
			params.addBodyParameter("type", "2");
		}else if (typeFilter.contains("商业")) {
			params.addBodyParameter("type", "3");
		}
		// Price bands become "min_max" ranges, e.g. "5000元-8000元" sends "5000_8000"; a label
		// matching no band adds no "rent" parameter.
		if (rentFilter.contains("all")) {
			params.addBodyParameter("rent", "all");
		} else if (rentFilter.contains("以下")) {
			params.addBodyParameter("rent", "0_5000");
		} else if (rentFilter.contains("5000元-8000元")) {
			params.addBodyParameter("rent", "5000_8000");
		} else if (rentFilter.contains("8000元-15000元")) {
			params.addBodyParameter("rent", "8000_15000");
		}else if (rentFilter.contains("15000元-20000元")) {
			params.addBodyParameter("rent", "15000_20000");
		}else if (rentFilter.contains("以上")) {
			params.addBodyParameter("rent", "20000_1000000");
		}
		AppLog.log("llll", "房源条件-" + params.toString());
		httpUtils.send(HttpMethod.POST, "http://www.estate.example/api/return_building_list", params,
				new HouseListCallback(this));
	}

	@Override
	protected final void initListeners() {
		// 上拉加载更多
		houseListView.setMode(Mode.PULL_FROM_END);
		houseListView.setOnRefreshListener(new HouseRefreshListener(this));
		houseListView.setOnLastItemVisibleListener(new HouseEmptyRefreshListener(this));

		// houseAdapter is first assigned here, so onFilterSelected's notifyDataSetChanged call
		// relies on initListeners having already run.
		houseAdapter = new HouseListAdapter(this);
		houseListView.setAdapter(houseAdapter);
		houseListView.setOnItemClickListener(new HouseItemClickListener(this));
		loadHouses();
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open filter popup; the activity finishes only when hidePopup
		// reports that nothing was closed.
		if (!expandTabView.hidePopup())
			finish();
	}
}
