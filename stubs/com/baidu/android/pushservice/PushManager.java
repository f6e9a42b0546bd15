// Stand-in for the Baidu push service, which is not rebuilt: starting it does nothing.
package com.baidu.android.pushservice;

import android.content.Context;

public final class PushManager {

	private PushManager() {
	}

	public static void startWork(Context context, int loginType, String apiKey) {
	}

	public static void setNotificationBuilder(Context context, int id,
			CustomPushNotificationBuilder builder) {
	}
}
