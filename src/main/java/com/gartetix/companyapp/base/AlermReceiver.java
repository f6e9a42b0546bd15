package com.gartetix.companyapp.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gartetix.companyapp.service.SDCardListenSer;

/**
 * Starts SDCardListenSer on any broadcast it receives. The action is only logged, never checked.
 */
public class AlermReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		AppLog.debug("llll", "AlermReceiver 被调用。。。。  action"+intent.getAction());
		
		Intent i=new Intent();
		i.setClass(context, SDCardListenSer.class);
		context.startService(i);
		AppLog.debug("llll", "开启SDCardListenSer");
	}

}
