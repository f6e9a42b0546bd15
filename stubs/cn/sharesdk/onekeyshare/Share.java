// Stand-in for the ShareSDK one-key share: opens the system share chooser with the title and link.
// A plain-text share carries no picture, so the image address is not sent.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;

public final class Share {

	private Share() {
	}

	public static void showShare(Context context, String title, String url, String imageUrl) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		send.putExtra(Intent.EXTRA_TEXT, title + " " + url);
		context.startActivity(Intent.createChooser(send, title));
	}
}
