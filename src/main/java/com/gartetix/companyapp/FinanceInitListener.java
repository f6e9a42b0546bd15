/*
 * Reports a failed speech-engine initialization for FinanceActivity by showing the nonzero error
 * code in a toast; code 0 means success and shows nothing.
 */
package com.gartetix.companyapp;

import com.iflytek.cloud.InitListener;

final class FinanceInitListener implements InitListener {
    final FinanceActivity activity;

    FinanceInitListener(FinanceActivity financeActivity) {
        this.activity = financeActivity;
    }

    @Override
    public final void onInit(int code) {
	if (code != 0) {
	    this.activity.showToast(new StringBuilder("初始化失败,错误码：").append(code).toString());
	}
    }
}
