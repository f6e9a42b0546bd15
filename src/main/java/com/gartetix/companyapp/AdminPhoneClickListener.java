/*
 * Click handler that starts an ACTION_CALL intent through the owner's activity, dialing the
 * admin_phone of the FinanceScheduleInfo it was built with.
 */
package com.gartetix.companyapp;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.gartetix.companyapp.pojo.FinanceScheduleInfo;

/**
 * Tap on an officer's phone: dials that stage's admin_phone.
 */
final class AdminPhoneClickListener implements View.OnClickListener {

	final FinanceScheduleCallback owner;
	private final FinanceScheduleInfo info;

	AdminPhoneClickListener(FinanceScheduleCallback owner, FinanceScheduleInfo info) {
		this.owner = owner;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		// ACTION_CALL places the call straight away instead of opening the dialer.
		owner.activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
				+ info.getAdmin_phone())));
	}
}
