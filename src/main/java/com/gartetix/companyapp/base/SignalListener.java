/*
 * Listens for phone signal-strength changes and publishes one value, as a string, through
 * App.getInstance().setSignalStrength.
 */
package com.gartetix.companyapp.base;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

public final class SignalListener extends PhoneStateListener {

	@Override
	public final void onSignalStrengthsChanged(
			SignalStrength signalStrength) {
		super.onSignalStrengthsChanged(signalStrength);
		// CDMA
		int cdmaDbm = signalStrength.getCdmaDbm();// cdma信号强度
		int cdmaEcio = signalStrength.getCdmaEcio();// cdma信号强度有效值
		int evdoDbm = signalStrength.getEvdoDbm();
		int evdoEcio = signalStrength.getEvdoEcio();
		int evdoSnr = signalStrength.getEvdoSnr();

		// gsm下的值：
		int gsmBitErrorRate = signalStrength.getGsmBitErrorRate();
		int gsmSignalStrength = signalStrength.getGsmSignalStrength();// gsm信号强度

		if (signalStrength.isGsm()) {
			int asu = signalStrength.getGsmSignalStrength();
			// Converts the GSM ASU reading into dBm: an asu of 31 gives 2*31-113 = -51, and an asu
			// of 0 gives -113.
			int lev = 2 * asu - 113;
			// The signal value is kept through setSignalStrength; non-GSM phones store raw getCdmaDbm
			// instead.
			App.getInstance().setSignalStrength(String.valueOf(lev));
		}else {
			// CDMA readings are already in dBm, so they are stored unchanged.
			App.getInstance().setSignalStrength(String.valueOf(signalStrength.getCdmaDbm()));
			
		}

	}
}
