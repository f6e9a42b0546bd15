// Stand-in for the zxing barcode scanner screen: with no camera, the code's text is typed instead
// (field android.R.id.edit, button android.R.id.button1). A read text opens WebViewActivity with
// it as "url"; empty text opens nothing and a toast asks for it.
package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.gartetix.companyapp.WebViewActivity;

public class CaptureActivity extends Activity implements View.OnClickListener {

	private EditText input;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		input = new EditText(this);
		input.setId(android.R.id.edit);
		input.setHint("请输入条码内容");
		layout.addView(input);
		Button confirm = new Button(this);
		confirm.setId(android.R.id.button1);
		confirm.setText("确定");
		confirm.setOnClickListener(this);
		layout.addView(confirm);
		setContentView(layout);
	}

	@Override
	public void onClick(View v) {
		String text = input.getText().toString().trim();
		if (text.length() == 0) {
			Toast.makeText(this, "请输入条码内容", Toast.LENGTH_SHORT).show();
			return;
		}
		startActivity(new Intent(this, WebViewActivity.class).putExtra("url", text));
		finish();
	}
}
