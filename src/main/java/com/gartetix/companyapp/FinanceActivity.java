/*
 * Tax-service lookup by a phone number that is typed or dictated. submit rejects an empty field.
 * Otherwise doSearch checks the number, reports it with the stored location and posts it to the
 * fiscal-check endpoint, and FinanceSearchCallback receives the reply. speech opens an iFlytek
 * dictation dialog that feeds FinanceRecognizerListener, and other buttons open the ZXing scanner
 * or dial a fixed number. requestScheduleInfo posts a schedule id, and FinanceQueryCallback
 * handles the reply.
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
import com.google.zxing.client.android.CaptureActivity;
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

public class FinanceActivity extends BaseActivity {

	@ViewInject(R.id.vtitle)
	private TextView titleView;
	@ViewInject(R.id.financePhoneInput)
	EditText phoneInput;
	ProgressDialog progressDialog;
	private RecognizerDialog dialog;
	private InitListener initListener = new FinanceInitListener(this);

	public RecognizerDialogListener listener = new FinanceRecognizerListener(
			this);

	/**
	 * Static, so the caller supplies the activity that FinanceQueryCallback is bound to. The id is
	 * posted without any check.
	 */
	static void requestScheduleInfo(FinanceActivity activity, String id) {
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.configCurrentHttpCacheExpiry(0L);
		RequestParams params = new RequestParams();
		params.addBodyParameter("entp", "YOUR_ENTP_KEY");
		params.addBodyParameter("id", id);
		httpUtils.send(HttpMethod.POST,
				"http://www.incubator.example/api/return_schedule_info",
				params, new FinanceQueryCallback(activity));
	}

	@Override
	protected final void initViews() {
		setContentView(R.layout.activity_finance);
		ViewUtils.inject(this);
		titleView.setText("财税服务");
		phoneInput.setOnEditorActionListener(new FinanceEditorActionListener(this));

		// Created here so that speech can later build recognizers; it must run before
		// createRecognizer.
		SpeechUtility.createUtility(this, "appid=YOUR_APP_ID");
	}

	final void doSearch() {
		// Logged before validation, so invalid numbers are counted too. submit's empty-field check
		// runs earlier and skips this event.
		MobclickAgent.onEvent(this, "FinanceActivity_doSearch");
		try {
			// Long.parseLong is the whole check. "88888888" passes, while "8888-8888" or a
			// 20-digit string fails and stops with a toast.
			Long.parseLong(phoneInput.getText().toString());
		} catch (Exception e) {
			showToast("请输入合法的电话号码");
			return;
		}

		AppLog.log("llll", "FinanceActivity doSearch");
		PrefStore store = new PrefStore("config", activityContext);
		// Empty when nothing was stored under "thislocation".
		String location = store.getString("thislocation", "");
		DeviceInfo.uploadSeekData(phoneInput.getText().toString(),
				activityContext, location);

		HttpUtils httpUtils = new HttpUtils();
		httpUtils.configCurrentHttpCacheExpiry(0L);
		RequestParams params = new RequestParams();
		params.addBodyParameter("entp", "YOUR_ENTP_KEY");
		params.addBodyParameter("phone", phoneInput.getText().toString());
		httpUtils.send(HttpMethod.POST,
				"https://www.incubator.example/api/check_fiscal",
				params, new FinanceSearchCallback(FinanceActivity.this));
	}

	@Override
	protected final void initData() {
	}

	@OnClick(R.id.backImgBtn)
	public void back(final View v) {
		finish();
	}

	@OnClick(R.id.barcode)
	public void barcode(final View v) {
		Intent intent = new Intent();
		// Opens ZXing's scan screen. Nothing here reads a scan result.
		intent.setClass(this, CaptureActivity.class);
		startActivity(intent);
	}

	@Override
	protected final void initListeners() {
	}

	@OnClick(R.id.erwei)
	public void call(final View v) {
		MobclickAgent.onEvent(this, "FinanceActivity_call");
		startActivity(new Intent(Intent.ACTION_CALL, Uri
				.parse("tel:10000000000")));
	}

	@OnClick(R.id.phoneSearch)
	public void speech(final View v) {
		// Each press clears the field and builds a new recognizer and dialog, and the new dialog
		// replaces the one in the dialog field.
		phoneInput.setText("");
		// 1.创建SpeechRecognizer对象，第二个参数：本地识别时传InitListener
		SpeechRecognizer mIat = SpeechRecognizer.createRecognizer(
				activityContext, initListener);
		// 2.创建听写对话框，第二个参数：本地识别时传InitListener
		dialog = new RecognizerDialog(activityContext, initListener);

		mIat.setParameter("domain", "iat");
		// 设置语言
		mIat.setParameter("language", "zh_cn");
		// 设置语言区域
		mIat.setParameter("accent", "mandarin ");

		// An asr_ptt value of 0 asks for results without punctuation.
		mIat.setParameter("asr_ptt", "0");

		dialog.setListener(listener);
		dialog.show();

	}

	@OnClick(R.id.search_btn)
	public void submit(final View v) {
		// Empty input gets its own message here. Any other text, such as "abc", goes to doSearch
		// and is rejected there.
		if ("".equals(phoneInput.getText().toString())) {
			showToast("请输入电话号码");
		} else {
			doSearch();
		}
	}
}
