/*
 * Fills one failed schedule row with per-mission results when the reasons request returns. It
 * reaches FinanceScheduleActivity through owner.owner and reuses the activity's shared
 * missionList, errorList and errors. onSuccess first collects the missions whose process matches
 * the row. It then keeps the errors that match both a mission id and the row's task id. Finally it
 * adds one view per mission: a red reason line for the first matching error, or a completed line
 * otherwise.
 */
package com.gartetix.companyapp;

import android.app.ProgressDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartetix.companyapp.base.AppLog;
import com.gartetix.companyapp.base.DeviceInfo;
import com.gartetix.companyapp.pojo.FinanceError;
import com.gartetix.companyapp.pojo.FinanceMission;
import com.gartetix.companyapp.pojo.FinanceScheduleInfo;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

final class ReasonCallback extends RequestCallBack<String> {
	final ReasonClickListener owner;
	private final FinanceScheduleInfo info;
	private final LinearLayout layout;
	private final int position;

	ReasonCallback(ReasonClickListener owner,
			FinanceScheduleInfo info,
			LinearLayout layout, int position) {
		this.owner = owner;
		this.info = info;
		this.layout = layout;
		this.position = position;
	}

	@Override
	public final void onFailure(HttpException error,
			String msg) {
		owner.owner.activity.showToast("获取原因失败 请重试");
		owner.owner.activity.progressDialog.cancel();
	}

	@Override
	public final void onStart() {
		super.onStart();
		owner.owner.activity.progressDialog = new ProgressDialog(
				owner.owner.activity.activityContext);
		owner.owner.activity.progressDialog.setTitle("提示");
		owner.owner.activity.progressDialog.setMessage("正在获取,请稍候......");
		owner.owner.activity.progressDialog.setIndeterminate(true);
		owner.owner.activity.progressDialog.setCancelable(false);
		owner.owner.activity.progressDialog.show();
	}

	@Override
	public final void onSuccess(ResponseInfo<String> responseInfo) {
		String json = responseInfo.result;
		String unescapeJson = DeviceInfo.unescape(json.toCharArray(),
				0, json.length());
		AppLog.log("llll", "获取财税财税错误原因" + unescapeJson);
		// missionList and errorList are rebuilt for this row on every reply.
		if (owner.owner.activity.missionList != null
				&& owner.owner.activity.missionList.size() > 0)
			owner.owner.activity.missionList.clear();
		// errorList must already exist, because it is cleared without the null check applied to
		// missionList.
		owner.owner.activity.errorList.clear();
		// Missions are filtered before the JSON is parsed, so missionList is rebuilt even when
		// parsing then fails.
		for (int i = 0; i < owner.owner.activity.missions
				.size(); i++) {
			FinanceMission financemission = owner.owner.activity.missions
					.get(i);
			// A mission belongs to the row when its process id equals the row's task_process_id.
			if (financemission.getProcess_id().equals(
					info.getTask_process_id()))
				owner.owner.activity.missionList.add(financemission);
		}

		try {
			JSONObject jsonObject = new JSONObject(unescapeJson);
			String result = jsonObject.get("list").toString();
			Gson gson = new Gson();
			Type type = (new FinanceErrorListType(this)).getType();
			owner.owner.activity.errors = gson.fromJson(result,
					type);
			if (owner.owner.activity.errors != null
					&& owner.owner.activity.errors.size() > 0)
				for (int i = 0; i < owner.owner.activity.errors
						.size(); i++) {
					FinanceError financeerror = owner.owner.activity.errors
							.get(i);
					for (int j = 0; j < owner.owner.activity.missionList
							.size(); j++) {
						FinanceMission financemission = owner.owner.activity.missionList
								.get(j);
						// Both ids are trimmed before comparing, so ids with surrounding spaces
						// still match. An error is added once per matching mission, so two
						// missions sharing an id add it twice.
						if (financeerror
								.getMission_id()
								.trim()
								.equals(financemission.getId()
										.trim())
								&& financeerror
										.getBelong_task_id()
										.trim()
										.equals(info
												.getTask_id()
												.trim()))
							owner.owner.activity.errorList
									.add(financeerror);
					}

				}
			for (int i = 0; i < owner.owner.activity.missionList
					.size(); i++) {
				FinanceMission mission = owner.owner.activity.missionList
						.get(i);
				boolean flag = false;
				int j = 0;
				// The loop scans errorList for the first error with this mission's id. Only that
				// first reason is shown, even when several errors match.
				do {
					if (j >= owner.owner.activity.errorList
							.size())
						break;
					FinanceError error = owner.owner.activity.errorList
							.get(j);
					if (!error
							.getMission_id()
							.trim()
							.equals(mission.getId()
									.trim())) {
						j++;
						continue;
					}
					flag = true;
					View reasonView = LayoutInflater
							.from(owner.owner.activity.activityContext)
							.inflate(
									R.layout.item_schedule_reason,
									null);
					TextView missionNameText = (TextView) reasonView
							.findViewById(R.id.reason_name);
					missionNameText.setText(mission
							.getName());
					TextView reasonText = (TextView) reasonView
							.findViewById(R.id.reason);
					reasonText.setTextColor(owner.owner.activity
							.getResources().getColor(
									R.color.point));
					reasonText.setText(error.getReason());
					layout.addView(reasonView);
					break;
				} while (true);
				// Missions without a matching error get the ok view instead. Each mission in
				// missionList therefore yields exactly one view in the row's layout.
				if (!flag) {
					View okView = LayoutInflater
							.from(owner.owner.activity.activityContext)
							.inflate(
									R.layout.item_schedule_reason_ok,
									null);
					TextView missionNameText = (TextView) okView
							.findViewById(R.id.reason_ok_text);
					missionNameText.setText(mission
							.getName());
					layout.addView(okView);
				}
			}

			// reasons for this row are loaded; further clicks just toggle them
			owner.owner.activity.flags.set(position, true);
		} catch (JSONException e) {
			e.printStackTrace();
			owner.owner.activity.showToast("获取原因失败 请重试");

		}
		// The dialog closes after both success and a parse failure. After a failure the flag stays
		// false, so the next click requests again.
		owner.owner.activity.progressDialog.cancel();
	}

}
