package com.gartetix.companyapp.crash;

public abstract interface CrashListener {
	public abstract void onCrash(Throwable throwable);
}
