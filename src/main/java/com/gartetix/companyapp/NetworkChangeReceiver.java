/*
 * Shows a toast whenever a broadcast arrives, reporting either no connection or the network type
 * named by DeviceInfo.
 */
package com.gartetix.companyapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gartetix.companyapp.base.DeviceInfo;
import com.gartetix.companyapp.base.ToastHelper;

final class NetworkChangeReceiver extends BroadcastReceiver{
	final MainActivity activity;
	NetworkChangeReceiver(MainActivity activity) {
		this.activity = activity;
	}
	@Override
    public final void onReceive(Context context, Intent intent) {  
		String netType = DeviceInfo.getNetworkType(context);
		// Only the exact string "UNKNOW" is treated as disconnected; any other value is shown as
		// the connected network type.
		if ("UNKNOW".equals(netType)) { // 网络断开
			ToastHelper.show(this.activity, context, "当前网络状态：无连接 ");
        }else{
        	ToastHelper.show(this.activity, context, "当前网络已连接至 : " + netType);
        }
    }  
}
