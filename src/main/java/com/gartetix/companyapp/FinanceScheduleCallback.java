/*
 * Loads the process and mission catalogues for FinanceScheduleActivity and builds one row view for
 * each schedule entry. onSuccess parses both arrays with Gson and indexes them by id into the
 * activity's maps. It then walks activity.schedules, which must already be filled, and looks up
 * each entry's process by task_process_id. Every row gets a status look and texts, and failed rows
 * get a ReasonClickListener that loads their mission reasons on demand. On a network failure the
 * error view is shown with a retry handler.
 */
package com.gartetix.companyapp;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartetix.companyapp.base.AppLog;
import com.gartetix.companyapp.base.DeviceInfo;
import com.gartetix.companyapp.pojo.FinanceMission;
import com.gartetix.companyapp.pojo.FinanceProcess;
import com.gartetix.companyapp.pojo.FinanceScheduleInfo;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

final class FinanceScheduleCallback extends RequestCallBack<String> {

	final FinanceScheduleActivity activity;

	FinanceScheduleCallback(FinanceScheduleActivity financescheduleactivity) {
		activity = financescheduleactivity;
	}

	@Override
	public final void onFailure(HttpException error, String msg) {
		activity.loadingView.showError();
		// Each failure installs a new retry listener, and a click calls loadProcessMission on the
		// activity again.
		activity.loadingView.getErrorView().setOnClickListener(new ScheduleRetryListener(this));
	}

	@Override
	public final void onStart() {
		super.onStart();
		activity.loadingView.showLoading();
	}

	@Override
	public final void onSuccess(ResponseInfo<String> responseInfo) {
		String json = responseInfo.result;
		// The reply is unescaped over its full length before parsing. Both the process and mission
		// keys must be present, or get throws into the catch.
		String unescapeJson = DeviceInfo.unescape(json.toCharArray(), 0, json.length());
		AppLog.log("llll", "获取财税财税大流程 小流程" + unescapeJson);
		try {
			JSONObject jsonObject = new JSONObject(unescapeJson);
			String processJson = jsonObject.get("process").toString();
			String missionJson = jsonObject.get("mission").toString();
			Type processListType = (new FinanceProcessListType(this)).getType();
			Gson gson = new Gson();
			activity.processes = gson.fromJson(processJson, processListType);
			Type missionListType = (new FinanceMissionListType(this)).getType();
			gson = new Gson();
			activity.missions = gson.fromJson(missionJson, missionListType);
			// The loading view is hidden and takes no space once the reply parses.
			activity.loadingView.getLoadingView().setVisibility(View.GONE);
			// Both maps are keyed by id, so a later entry with a duplicate id replaces the earlier
			// one.
			for (int i = 0; i < activity.missions.size(); i++) {
				FinanceMission mission = activity.missions.get(i);
				activity.missionMap.put(mission.getId(), mission);
			}

			for (int i = 0; i < activity.processes.size(); i++) {
				FinanceProcess process = activity.processes.get(i);
				activity.processMap.put(process.getId(), process);
			}
			for (int i = 0; i < activity.schedules.size(); i++) {
				// One flag is appended per row at the same index i that the row's
				// ReasonClickListener and tag use, which holds as long as flags starts empty.
				activity.flags.add(Boolean.valueOf(false));
				FinanceScheduleInfo schedule = activity.schedules.get(i);
				LinearLayout row = (LinearLayout) LayoutInflater.from(activity.activityContext).inflate(R.layout.item_schedule, null);
				LinearLayout reasonLayout = (LinearLayout) row.findViewById(R.id.reason_layout);
				TextView periodView = (TextView) row.findViewById(R.id.schedule_period);
				TextView statusView = (TextView) row.findViewById(R.id.status_text);
				String key = schedule.getTask_process_id();
				FinanceProcess process = activity.processMap.get(key);
				// With no period the label reads 第N环节. Otherwise the needed period follows it. N
				// is toChineseNumber applied to the task_process_id key.
				if (process.getPeriod() == null)
					periodView.setText((new StringBuilder("第")).append(FinanceScheduleActivity.toChineseNumber(key)).append("环节 ").toString());
				else
					periodView.setText((new StringBuilder("第")).append(FinanceScheduleActivity.toChineseNumber(key)).append("环节   需").append(process.getPeriod()).toString());
				ImageView imageLeft = (ImageView) row.findViewById(R.id.back);
				ImageView imageRight = (ImageView) row.findViewById(R.id.schedule_status_img);
				String status = schedule.getStatus();
				// status: 0 pending, 1 done, 2 failed (failed rows can show their reasons)
				if (status.contains("0")) {
					statusView.setText("待办");
					imageLeft.setBackgroundResource(R.drawable.finance_todolist_wave);
					imageRight.setBackgroundResource(R.drawable.finance_todolist_wait);
				} else if (status.contains("1")) {
					statusView.setText("已完成");
					statusView.setTextColor(activity.getResources().getColor(R.color.secondary));
					imageLeft.setBackgroundResource(R.drawable.finance_todolist_wave_ok);
					imageRight.setBackgroundResource(R.drawable.finance_todolist_ok);
				} else if (status.contains("2")) {
					statusView.setText("未完成");
					statusView.setTextColor(activity.getResources().getColor(R.color.point));
					imageLeft.setBackgroundResource(R.drawable.finance_todolist_wave_not);
					imageRight.setBackgroundResource(R.drawable.finance_todolist_not);
					// Only failed rows are clickable. The listener receives the row index, the
					// row's reason_layout container and the schedule entry.
					row.setOnClickListener(new ReasonClickListener(this, i, reasonLayout, schedule));
				}
				TextView processText = (TextView) row.findViewById(R.id.schedule_stage);
				processText.setText(process.getName());
				TextView adminNameText = (TextView) row.findViewById(R.id.admin_name);
				adminNameText.setText((new StringBuilder("经办人：")).append(schedule.getAdmin_name()).toString());
				ImageView callImg = (ImageView) row.findViewById(R.id.call_img);
				TextView adminPhoneText = (TextView) row.findViewById(R.id.admin_phone);
				adminPhoneText.setText(schedule.getAdmin_phone());
				// The phone click handler is set on every row, including pending rows whose phone
				// is made invisible below.
				adminPhoneText.setOnClickListener(new AdminPhoneClickListener(this, schedule));
				// Pending rows overwrite the name set above with a placeholder. Phone and icon are
				// hidden with INVISIBLE, which keeps their space.
				if (status.contains("0")) {
					adminPhoneText.setVisibility(View.INVISIBLE);
					adminNameText.setText("待定");
					callImg.setVisibility(View.INVISIBLE);
				}
				// The tag holds the same index as the row's entry in flags.
				row.setTag(Integer.valueOf(i));
				activity.layout.addView(row);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			activity.loadingView.showError();
		}

	}

	

}
