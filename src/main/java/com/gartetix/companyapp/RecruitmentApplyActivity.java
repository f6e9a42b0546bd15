/*
 * Job application form. initListeners fills the position, department and time labels from the
 * "title", "name" and "time" extras that RecruitmentDetail.apply puts in its intent. submit checks
 * the inputs in a fixed order and stops at the first failure with a toast. Only a fully valid form
 * is posted to employ_add, and ApplyCallback receives the reply.
 */
package com.gartetix.companyapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gartetix.companyapp.base.BaseActivity;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class RecruitmentApplyActivity extends BaseActivity {

	@ViewInject(R.id.title)
	private TextView titleView;
	@ViewInject(R.id.apply_detail_text_limit_hint)
	private TextView limitHintView;
	@ViewInject(R.id.apply_detail_edit_name)
	private EditText nameInput;
	@ViewInject(R.id.apply_detail_edit_phone)
	private EditText phoneInput;
	@ViewInject(R.id.apply_detail_edit_summary)
	private EditText summaryInput;
	@ViewInject(R.id.apply_detail_position)
	private TextView positionView;
	@ViewInject(R.id.apply_detail_department)
	private TextView nameView;
	@ViewInject(R.id.apply_detail_time)
	private TextView timeView;

	ProgressDialog progressDialog;

	Handler resultHandler = new ApplyHandler(this);

	@Override
	protected final void initViews() {
		setContentView(R.layout.activity_apply_detail);
		ViewUtils.inject(this); // 注入view和事件
		titleView.setText("招聘信息");
		// The 300 in this hint matches the summary length limit in submit; change both together.
		limitHintView.setText(Html.fromHtml("可输入<font  color=\"red\">" + "300"
				+ "</font>字"));
	}

	@Override
	protected final void initData() {
	}

	@OnClick(value = { R.id.imageView_back })
	public void back(View view) {
		finish();
	}

	@Override
	protected final void initListeners() {
		Intent intent = getIntent();
		String title = intent.getStringExtra("title");
		String name = intent.getStringExtra("name");
		String time = intent.getStringExtra("time");
		positionView.setText(title);
		nameView.setText(name);
		timeView.setText(time);
	}

	/**
	 * 点击提交
	 * 
	 * @param view
	 */
	@OnClick(value = { R.id.apply_detail_submit })
	public void submit(View view) {
		// Checks run in order and report only the first failure: empty name, empty phone, phone
		// not a long, phone not exactly 11 characters, empty summary, summary over 300 characters.
		if ("".equals(nameInput.getText().toString())) {
			showToast("请输入姓名");
		} else if ("".equals(phoneInput.getText().toString())) {
			showToast("请输入电话");
		} else {
			try {
				Long.parseLong(phoneInput.getText().toString());
			} catch (Exception e) {
				showToast("请输入合法的电话号码");
				return;
			}
			// Parsing alone accepts shorter numbers, so length is checked separately: "1234567890"
			// parses but has 10 characters and is rejected.
			if (phoneInput.getText().toString().length() != 11) {
				showToast("请输入合法的电话号码");
			} else if ("".equals(summaryInput.getText().toString())) {
				showToast("请输入自我介绍");
			} else {
				if (summaryInput.getText().toString().length() > 300) {
					showToast("自我介绍字数过多");
					return;
				}
				HttpUtils http = new HttpUtils();
				RequestParams params = new RequestParams();
				params.addBodyParameter("entp", "YOUR_ENTP_KEY");
				params.addBodyParameter("name", nameInput.getText().toString());
				params.addBodyParameter("phone", phoneInput.getText()
						.toString());
				// The position comes from the label filled by the "title" extra, not from user
				// input.
				params.addBodyParameter("position", positionView.getText()
						.toString());
				params.addBodyParameter("summary", summaryInput.getText()
						.toString());
				http.send(HttpMethod.POST, "http://www.companyapp.example/api/employ_add", params,
						new ApplyCallback(this));
			}
		}
	}
}
