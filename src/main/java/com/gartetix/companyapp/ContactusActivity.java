/*
 * Contact page whose buttons dial two fixed numbers, report whether a saved QR code image exists,
 * and open StopCarActivity. xUtils binds the @OnClick handlers when initViews injects the views,
 * and the title is set in initListeners.
 */
package com.gartetix.companyapp;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.gartetix.companyapp.base.App;
import com.gartetix.companyapp.base.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class ContactusActivity extends BaseActivity {

    @ViewInject(R.id.vtitle)
    private TextView titleView;

    @Override
    protected final void initViews() {
        setContentView(R.layout.activity_contactus);
        ViewUtils.inject(this);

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
        titleView.setText("联系我们");

    }

    @OnClick(R.id.callUs)
    public void call(final View v) {
        startActivity(new Intent(Intent.ACTION_CALL, Uri
                .parse("tel:000-00000000")));
        MobclickAgent.onEvent(this, "ContactusActivity_call");
    }

    @OnClick(R.id.callToFan)
    public void callFan(final View v) {
        // Unlike call, this dialer action records no analytics event.
        startActivity(new Intent(Intent.ACTION_CALL, Uri
                .parse("tel:10000000000")));
    }

    @OnClick(R.id.erwei)
    public void erwei(final View v) {
        // The storage directory and file name are joined with no separator, so getStorageDir must
        // end with one for the file to be found.
        File file = new File(App.getInstance().getStorageDir() + "erwei.png");
        // If the file is missing, no message is shown, but the event below is still recorded.
        if (file.exists()) {
            showToast("二维码已存储在本地，请用微信扫描");
        }
        MobclickAgent.onEvent(this, "ContactusActivity_erwei");

    }

    /**
     * These lifecycle overrides only defer to the superclass.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.stopCar)
    public void stopCar(View view) {
        Intent intent = new Intent();
        intent.setClass(activityContext, StopCarActivity.class);
        startActivity(intent);
    }

}
