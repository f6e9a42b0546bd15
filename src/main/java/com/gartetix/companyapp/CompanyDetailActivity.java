/*
 * Shows the details of one company whose id and image URL arrive as intent extras. initViews hides
 * the gallery, records the screen metrics and reads the extras. initListeners then posts the id to
 * the detail endpoint, and CompanyDetailCallback handles the reply. The call button dials the
 * phone number held in item.
 */
package com.gartetix.companyapp;

import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gartetix.companyapp.base.AppLog;
import com.gartetix.companyapp.base.BaseActivity;
import com.gartetix.companyapp.pojo.CompanyItem;
import com.gartetix.companyapp.view.StateViewHelper;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class CompanyDetailActivity extends BaseActivity {

    @ViewInject(R.id.vtitle)
    private TextView titleView;
    @ViewInject(R.id.companyName)
    TextView nameView;
    @ViewInject(R.id.companyCode)
    TextView codeView;
    @ViewInject(R.id.logoImg)
    ImageView logoView;
    @ViewInject(R.id.companyOwner)
    TextView ownerView;
    @ViewInject(R.id.companyScale)
    TextView scaleView;
    @ViewInject(R.id.companyType)
    TextView typeView;
    @ViewInject(R.id.companyDate)
    TextView dateView;
    @ViewInject(R.id.companyStatus)
    TextView statusView;
    @ViewInject(R.id.photoGrid)
    GridView photoGrid;
    /**
     * Company record whose phone number toTel dials. It is null until assigned, and toTel throws
     * NullPointerException if tapped before then.
     */
    CompanyItem item;
    StateViewHelper loadingView;
    @ViewInject(R.id.detailContainer)
    private RelativeLayout container;
    @ViewInject(R.id.infoLayout)
    LinearLayout infoLayout;
    @ViewInject(R.id.galleryLayout)
    LinearLayout galleryLayout;
    @ViewInject(R.id.scrollView)
    ScrollView scrollView;
    private String companyId;
    /**
     * Filled from the default display in initViews.
     */
    DisplayMetrics metrics;
    ArrayList<String> imageUrls = new ArrayList<String>();
    ArrayList<String> thumbUrls = new ArrayList<String>();
    /**
     * Starts as empty text but is overwritten with the "img" extra, which is null when that extra
     * is absent.
     */
    String imageUrl = "";

    @Override
    protected final void initViews() {
        setContentView(R.layout.activity_company_detail);
        ViewUtils.inject(this);
        titleView.setText("在孵企业");
        // The gallery starts hidden but keeps its layout space, because INVISIBLE, unlike GONE,
        // still takes part in layout.
        galleryLayout.setVisibility(View.INVISIBLE);
        loadingView = new StateViewHelper(activityContext, container);
        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        Intent newIntent = getIntent();
        // A missing "id" extra leaves companyId null, and that null is then logged and passed to
        // the request.
        companyId = newIntent.getStringExtra("id");
        AppLog.log("id", companyId);
        imageUrl = newIntent.getStringExtra("img");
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
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.configCurrentHttpCacheExpiry(0L);

        RequestParams params = new RequestParams();
        // Depends on companyId having been read in initViews. This asynchronous request is the
        // only data load on this screen.
        params.addBodyParameter("id", companyId);
        params.addBodyParameter("entp", "YOUR_ENTP_KEY");
        httpUtils.send(HttpMethod.POST,
                "http://www.incubator.example/api/sub_show",
                params, new CompanyDetailCallback(this));
    }

    @OnClick(R.id.callToTel)
    public void toTel(final View v) {
        // ACTION_CALL dials without a confirmation step and needs the CALL_PHONE permission. The
        // analytics event is logged only after startActivity returns.
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + item.getPhone())));
        MobclickAgent.onEvent(activityContext, "CompanyDetailActivity_toTel");
    }

}
