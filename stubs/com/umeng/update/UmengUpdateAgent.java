// Stand-in for the Umeng update service, which is not rebuilt: the check does nothing.
package com.umeng.update;

import android.content.Context;

public final class UmengUpdateAgent {

	private UmengUpdateAgent() {
	}

	public static void update(Context context) {
	}
}
