/*
 * Phone-number lookup screen with voice input. The search button clears the field and opens an
 * iFlytek dictation dialog whose results go to PhoneRecognizerListener. doSearch checks the
 * number, uploads it with the stored location and posts it to the fiscal-check endpoint, and
 * PhoneSearchCallback handles the reply. requestScheduleInfo and showByPhone post an id or a phone
 * number to their own endpoints with their own callbacks. initViews creates the speech utility
 * before any recognizer is built.
 */
package com.gartetix.companyapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gartetix.companyapp.base.AppLog;
import com.gartetix.companyapp.base.BaseActivity;
import com.gartetix.companyapp.base.DeviceInfo;
import com.gartetix.companyapp.base.PrefStore;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;

public class DotFindPhone extends BaseActivity {

	@ViewInject(R.id.phoneInput)
	EditText phoneInput;
	@ViewInject(R.id.vtitle)
	private TextView titleView;
	ProgressDialog progressDialog;
	private RecognizerDialog dialog;
	/**
	 * One listener instance is passed to both the recognizer and its dialog in search.
	 */
	private InitListener initListener = new PhoneInitListener(this);

	/**
	 * Public, and handed to the dialog on each voice search.
	 */
	public RecognizerDialogListener listener = new PhoneRecognizerListener(
			this);

	/**
	 * Static, so it works entirely through the given activity's fields. It returns early with a
	 * toast when the text is not a number.
	 */
	static void doSearch(DotFindPhone activity) {
		try {
			// A parse as long is the only check. "010123" passes, while empty text, spaces or
			// letters fail.
			Long.parseLong(activity.phoneInput.getText().toString());
		} catch (Exception e) {
			activity.showToast("请输入合法的电话号码");
			return;
		}

		// The search is reported with the location saved under "thislocation" in the "config"
		// store, or with empty text if none is stored.
		PrefStore store = new PrefStore("config", activity.activityContext);
		String location = store.getString("thislocation", "");
		DeviceInfo.uploadSeekData(activity.phoneInput.getText().toString(),
				activity.activityContext, location);
		AppLog.log("llll", "FinanceActivity doSearch");

		HttpUtils httpUtils = new HttpUtils();
		httpUtils.configCurrentHttpCacheExpiry(0L);
		RequestParams params = new RequestParams();
		params.addBodyParameter("entp", "YOUR_ENTP_KEY");
		params.addBodyParameter("phone", activity.phoneInput.getText().toString());
		httpUtils.send(HttpMethod.POST,
				"https://www.incubator.example/api/check_fiscal", params,
				new PhoneSearchCallback(activity));
	}

	static void requestScheduleInfo(DotFindPhone activity, String id) {
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.configCurrentHttpCacheExpiry(0L);
		RequestParams params = new RequestParams();
		params.addBodyParameter("entp", "YOUR_ENTP_KEY");
		params.addBodyParameter("id", id);
		httpUtils.send(HttpMethod.POST,
				"http://www.incubator.example/api/return_schedule_info", params,
				new PhoneScheduleCallback(activity));
	}

	@Override
	protected final void initViews() {
		setContentView(R.layout.activity_dot_find_phone);
		ViewUtils.inject(this);
		titleView.setText("联系我们");

		// The speech utility has to exist before SpeechRecognizer.createRecognizer is called in
		// search.
		SpeechUtility.createUtility(this, "appid=YOUR_APP_ID");

		phoneInput.setOnEditorActionListener(new PhoneEditorActionListener(
				this));
	}

	/**
	 * Unlike doSearch, this does no number check. The phone is logged and posted directly.
	 */
	protected final void showByPhone(String phone) {
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.configCurrentHttpCacheExpiry(0L);
		RequestParams params = new RequestParams();
		params.addBodyParameter("entp", "YOUR_ENTP_KEY");
		params.addBodyParameter("phone", phone);
		AppLog.log("llll", "phone" + phone);
		httpUtils.send(HttpMethod.POST,
				"https://www.incubator.example/api/sub_show_by_phone", params,
				new CompanyInfoCallback(DotFindPhone.this));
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

	}

	@OnClick(R.id.callService)
	public void call(final View v) {
		startActivity(new Intent(Intent.ACTION_CALL, Uri
				.parse("tel:000-00000000")));
		MobclickAgent.onEvent(this, "DotFindPhone");
	}

	@OnClick(R.id.searchBtn)
	public void search(final View v) {
		// Each voice search starts from an empty field.
		phoneInput.setText("");
		// A new recognizer and a new dialog are built on every tap, and the new dialog replaces
		// the one held in the dialog field.
		SpeechRecognizer mIat = SpeechRecognizer.createRecognizer(
				activityContext, initListener);
		dialog = new RecognizerDialog(activityContext, initListener);

		mIat.setParameter("domain", "iat");
		mIat.setParameter("language", "zh_cn");
		mIat.setParameter("accent", "mandarin ");

		// An asr_ptt value of 0 requests results without punctuation.
		mIat.setParameter("asr_ptt", "0");

		dialog.setListener(listener);
		dialog.show();

	}

}
