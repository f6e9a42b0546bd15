/*
 * Shows tax-service schedule progress for schedules passed in as JSON. initListeners parses the
 * "data" extra into schedules with Gson, then loadProcessMission posts a request whose reply
 * FinanceScheduleCallback handles. toChineseNumber turns a digit in a label into a Chinese
 * numeral.
 */
package com.gartetix.companyapp;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartetix.companyapp.base.BaseActivity;
import com.gartetix.companyapp.pojo.FinanceError;
import com.gartetix.companyapp.pojo.FinanceMission;
import com.gartetix.companyapp.pojo.FinanceProcess;
import com.gartetix.companyapp.pojo.FinanceScheduleInfo;
import com.gartetix.companyapp.view.StateViewHelper;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FinanceScheduleActivity extends BaseActivity {
    @ViewInject(R.id.vtitle)
    private TextView titleView;

	@ViewInject(R.id.scheduleContainer)
	private RelativeLayout container;

	@ViewInject(R.id.layout)
	LinearLayout layout;
	StateViewHelper loadingView;

	/**
	 * Replaced by the parsed list in initListeners.
	 */
	List<FinanceScheduleInfo> schedules = new ArrayList<FinanceScheduleInfo>();
	ProgressDialog progressDialog;
	HashMap<String, FinanceProcess> processMap = new HashMap<String, FinanceProcess>();
	List<FinanceProcess> processes;
	List<FinanceError> errorList = new ArrayList<FinanceError>();
	HashMap<String, FinanceMission> missionMap = new HashMap<String, FinanceMission>();
	List<FinanceMission> missionList = new ArrayList<FinanceMission>();
	List<FinanceMission> missions;
	List<FinanceError> errors;

	// Chinese numeral for the first of the digits 1 to 8 (checked in that order) found in the text, else empty
	static String toChineseNumber(String s) {
		String numeral = "";
		// For "21" the test for "1" matches first, giving 一 rather than 二, and "10" also gives 一.
		// "9", "0" or text with no digit yields empty text.
		if (s.contains("1")) {
			numeral = "一";
		} else if (s.contains("2")) {
			numeral = "二";
		} else if (s.contains("3")) {
			numeral = "三";
		} else if (s.contains("4")) {
			numeral = "四";
		} else if (s.contains("5")) {
			numeral = "五";
		} else if (s.contains("6")) {
			numeral = "六";
		} else if (s.contains("7")) {
			numeral = "七";
		} else if (s.contains("8")) {
			numeral = "八";
		}
		return numeral;
	}

	final void loadProcessMission() {
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.configCurrentHttpCacheExpiry(0L);
		final RequestParams params = new RequestParams();
		params.addBodyParameter("entp", "YOUR_ENTP_KEY");
		// Only the entp parameter is sent, and a FinanceScheduleCallback built on this activity
		// handles the reply.
		httpUtils.send(HttpMethod.POST,
				"http://www.incubator.example/api/return_process_mission", params,
				new FinanceScheduleCallback(this));
	}

	private boolean loaded = false;
	List<Boolean> flags = new ArrayList<Boolean>();

	@Override
	protected final void initViews() {
		setContentView(R.layout.activity_finance_schedule);
		ViewUtils.inject(this);
		titleView.setText("财税服务");
		loadingView = new StateViewHelper(activityContext, container);
	}

	@Override
	protected final void initData() {
	}

	@OnClick(R.id.backImgBtn)
	public void back(View v) {
		finish();
	}

	@Override
	protected final void initListeners() {
		// The JSON comes from the starting intent. With no "data" extra, Gson returns null, so
		// schedules becomes null instead of the empty list.
		String data = getIntent().getStringExtra("data");

		// The Type from FinanceScheduleListType tells Gson what to build, and Gson's result is
		// assigned to the List<FinanceScheduleInfo> field.
		Type listType = new FinanceScheduleListType(this).getType();
		com.google.gson.Gson gson = new com.google.gson.Gson();
		schedules = gson.fromJson(data, listType);
		// Sent only after schedules has been parsed, so schedules is already set when the reply
		// arrives.
		loadProcessMission();
	}

}
