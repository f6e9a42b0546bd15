package com.gartetix.companyapp.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.FileObserver;
import android.os.IBinder;

import com.gartetix.companyapp.base.AppLog;
import com.gartetix.companyapp.base.DeviceInfo;

/**
 * Watches the app's data directory; when it is deleted (the app is uninstalled), opens the
 * app_unload_feedback page in a browser. MainActivity starts it and AlermReceiver starts it again.
 */
public class SDCardListenSer extends Service {

	FileObserver observer;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (observer == null) {
			String dataDir = getApplicationInfo().dataDir;
			observer = new DataDirObserver(dataDir);
			observer.startWatching();
			AppLog.debug("llll", "SDCardListenSer watching " + dataDir);
		}
		return START_STICKY;
	}

	/** The page MainActivity gives the native watcher. */
	final String feedbackUrl() {
		return "https://www.companyapp.example/api/app_unload_feedback?imei="
				+ DeviceInfo.getImei(this) + "&appversion=" + DeviceInfo.getAppVersionName(this);
	}

	@Override
	public void onDestroy() {
		if (observer != null) {
			observer.stopWatching();
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	final class DataDirObserver extends FileObserver {

		DataDirObserver(String path) {
			super(path, FileObserver.DELETE_SELF);
		}

		@Override
		public void onEvent(int event, String path) {
			if ((event & FileObserver.DELETE_SELF) != 0) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(feedbackUrl()));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				stopWatching();
			}
		}
	}
}
