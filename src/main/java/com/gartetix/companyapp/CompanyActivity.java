/*
 * Shows a paged list of incubated companies and lets the user look up tax-service records by phone
 * number. initListeners hides the list, attaches pull-up and last-item listeners and an adapter,
 * then requests page pageIndex, and CompanyPageCallback receives the reply. The search button runs
 * doSearch, whose reply goes to CompanyTaxSearchCallback. requestScheduleInfo and showByPhone send
 * their own POSTs, each handled by its own callback. Every request here is an asynchronous xUtils
 * POST with a zero cache expiry.
 */
package com.gartetix.companyapp;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartetix.companyapp.base.AppLog;
import com.gartetix.companyapp.base.BaseActivity;
import com.gartetix.companyapp.base.DeviceInfo;
import com.gartetix.companyapp.base.PrefStore;
import com.gartetix.companyapp.pojo.CompanyAbstract;
import com.gartetix.companyapp.view.StateViewHelper;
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

public class CompanyActivity extends BaseActivity {

    @ViewInject(R.id.phoneInput)
    EditText phoneInput;
    @ViewInject(R.id.listView)
    PullToRefreshListView listView;
    ProgressDialog progressDialog;
    @ViewInject(R.id.vtitle)
    private TextView titleView;
    BaseAdapter adapter;
    int count;
    StateViewHelper loadingView;

    /**
     * One-based page number sent as the index parameter; a fresh activity asks for page 1.
     */
    int pageIndex = 1;
    @ViewInject(R.id.container)
    private RelativeLayout container;
    List<CompanyAbstract> companies = new ArrayList<CompanyAbstract>();

    private Handler handler = new CompanyHandler(this);

    /**
     * Posts a schedule lookup for the given id. Being static, it takes the activity explicitly,
     * and a CompanyScheduleCallback bound to that activity handles the reply.
     */
    static void requestScheduleInfo(CompanyActivity activity, String id) {
        HttpUtils httpUtils = new HttpUtils();
        // A zero cache expiry keeps xUtils from answering this request from its response cache.
        httpUtils.configCurrentHttpCacheExpiry(0L);
        RequestParams params = new RequestParams();
        params.addBodyParameter("entp", "YOUR_ENTP_KEY");
        params.addBodyParameter("id", id);
        httpUtils.send(HttpMethod.POST, "http://www.incubator.example/api/return_schedule_info",
                params,
                new CompanyScheduleCallback(activity));
    }

    final void loadCompanyList() {
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.configCurrentHttpCacheExpiry(0L);
        RequestParams params = new RequestParams();
        params.addBodyParameter("index", String.valueOf(pageIndex));
        // Both numbers travel as strings, so the first load sends index "1" and PageSize "10".
        params.addBodyParameter("PageSize", String.valueOf(10));
        params.addBodyParameter("entp", "YOUR_ENTP_KEY");
        httpUtils.send(HttpMethod.POST, "http://www.incubator.example/api/return_sub",
                params,
                new CompanyPageCallback(CompanyActivity.this));
    }

    final void doSearch() {
        // The analytics event is recorded before validation, so rejected input is counted too.
        MobclickAgent.onEvent(activityContext, "CompanyActivity_doSearch");
        try {
            // Parsing as a long is the only check. "13800000000" passes. An empty field,
            // "138-0000" or more than 19 digits throws, shows the toast and stops. A leading sign
            // such as "+138" still passes.
            Long.parseLong(phoneInput.getText().toString());
        } catch (Exception e) {
            showToast("请输入合法的电话号码");
            return;
        }

        AppLog.log("llll", "FinanceActivity doSearch");
        // The location stored under "thislocation" in the "config" preferences, or empty text if
        // none is stored, is uploaded with the searched number before the query is sent.
        PrefStore store = new PrefStore("config", activityContext);
        String location = store.getString("thislocation", "");
        DeviceInfo.uploadSeekData(phoneInput.getText().toString(), activityContext, location);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.configCurrentHttpCacheExpiry(0L);
        RequestParams params = new RequestParams();
        params.addBodyParameter("entp", "YOUR_ENTP_KEY");
        params.addBodyParameter("phone", phoneInput.getText().toString());
        httpUtils.send(HttpMethod.POST, "https://www.incubator.example/api/check_fiscal",
                params,
                new CompanyTaxSearchCallback(CompanyActivity.this));
    }

    @Override
    protected final void initViews() {
        setContentView(R.layout.activity_company);

        // Injection must follow setContentView so the annotated ids resolve in the inflated
        // layout.
        ViewUtils.inject(this);

        titleView.setText("在孵企业");

        loadingView = new StateViewHelper(activityContext, container);

        phoneInput.setOnEditorActionListener(new SearchEditorActionListener(
                CompanyActivity.this));
    }

    /**
     * Posts the phone number to the show-by-phone endpoint, and CompanyPhoneSearchCallback handles
     * the reply. Unlike doSearch, it does no number check and records no analytics event.
     */
    protected final void showByPhone(String phone) {
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.configCurrentHttpCacheExpiry(0L);
        RequestParams params = new RequestParams();
        params.addBodyParameter("entp", "YOUR_ENTP_KEY");
        params.addBodyParameter("phone", phone);
        AppLog.log("llll", "phone" + phone);
        httpUtils.send(HttpMethod.POST,
                "https://www.incubator.example/api/sub_show_by_phone",
                params,
                new CompanyPhoneSearchCallback(this));
    }

    @Override
    protected final void initData() {

    }

    @OnClick(R.id.backImgBtn)
    public void back(final View v) {
        finish();
    }

    @Override
    protected final void initListeners() {
        // The list starts invisible. The first page request is sent at the end of this method.
        listView.setVisibility(View.INVISIBLE);
        // With PULL_FROM_END, only pulling up past the bottom triggers
        // CompanyPullToRefreshListener; pulling down at the top does nothing.
        listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_END);
        listView.setOnRefreshListener(new CompanyPullToRefreshListener(this));
        listView.setOnLastItemVisibleListener(new CompanyRefreshListener(this));

        // The adapter and item-click listener are attached before the first request goes out, so
        // they are in place when its asynchronous reply arrives.
        adapter = new CompanyPageAdapter(CompanyActivity.this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CompanyPageItemClickListener(this));

        // Loads the first page using pageIndex as it stands, which is 1 on a fresh activity.
        loadCompanyList();
    }

    @OnClick(R.id.searchBtn)
    public void search(final View v) {
        doSearch();
    }
}
