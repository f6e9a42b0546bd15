package com.gartetix.companyapp;

import com.handmark.pulltorefresh.library.f;

/**
 * Listener for the company list; a() is empty.
 */
final class CompanyRefreshListener implements f {

	final CompanyActivity activity;

	CompanyRefreshListener(CompanyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {

	}

}
