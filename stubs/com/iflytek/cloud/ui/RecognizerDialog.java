// Stand-in for the iFlytek voice input dialog: with no microphone, the words are typed instead.
// Confirming hands them to the listener as one final result in the recognizer's JSON form;
// confirming nothing reports an error. The field and button carry the ids android.R.id.edit and
// android.R.id.button1.
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecognizerDialog extends Dialog implements View.OnClickListener {

	private final EditText input;
	private RecognizerDialogListener listener;

	public RecognizerDialog(Context context, InitListener initListener) {
		super(context);
		setTitle("请输入语音内容");
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		input = new EditText(context);
		input.setId(android.R.id.edit);
		layout.addView(input);
		Button confirm = new Button(context);
		confirm.setId(android.R.id.button1);
		confirm.setText("确定");
		confirm.setOnClickListener(this);
		layout.addView(confirm);
		setContentView(layout);
		initListener.onInit(0);
	}

	public void setListener(RecognizerDialogListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		String text = input.getText().toString();
		dismiss();
		if (text.trim().length() == 0) {
			listener.onError(new SpeechError(1, "没有输入内容"));
			return;
		}
		try {
			JSONObject word = new JSONObject().put("w", text);
			JSONObject segment = new JSONObject().put("cw", new JSONArray().put(word));
			JSONObject json = new JSONObject().put("ws", new JSONArray().put(segment));
			listener.onResult(new RecognizerResult(json.toString()), true);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
