/*
 * Shows messages in one shared custom Toast that is built once from the widget_tst layout and then
 * reused, so later calls only replace the text. The first call sizes the view to the activity's
 * display width and places it near the bottom. Later calls ignore their activity and context
 * arguments.
 */
package com.gartetix.companyapp.base;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gartetix.companyapp.R;

public final class ToastHelper {

	private static TextView tv;
	private static Toast toast;

	public static void show(Activity activity, Context context, String message) {
		if (toast == null) {
			toast = new Toast(context);
			LayoutInflater inflater = LayoutInflater.from(context);
			View v = inflater.inflate(R.layout.widget_tst, null);
			LinearLayout layout = (LinearLayout) v.findViewById(R.id.toast_layout_root);
			tv = (TextView) layout.findViewById(R.id.TextViewInfo);
			tv.setText(message);
			layout.setLayoutParams(new LinearLayout.LayoutParams(
					(activity.getWindowManager().getDefaultDisplay()).getWidth(),
					LinearLayout.LayoutParams.WRAP_CONTENT));// 强制宽度充满手机屏幕
			// The y offset converts 50 dp to pixels with rounding and adds 5 px; at density 2.0
			// that is (int)(100 + 0.5) + 5 = 105.
			toast.setGravity(Gravity.BOTTOM, 0, (int) (50 * context.getResources().getDisplayMetrics().density + 0.5f) + 5);// 设置Toast的位置
			toast.setDuration(Toast.LENGTH_LONG);// 设置持续时间
			toast.setView(v);// 装入自定义的view
		} else {
			tv.setText(message);
		}
		toast.show();
	}
}
