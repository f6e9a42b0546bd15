// Stand-in for the Baidu location SDK's options. The stand-in client hands on the system's own fix
// as it is (no coordinate conversion, no address look-up), so the options change nothing.
package com.baidu.location;

public class LocationClientOption {

	public enum LocationMode {
		Hight_Accuracy
	}

	public void setLocationMode(LocationMode mode) {
	}

	public void setCoorType(String coorType) {
	}

	public void setIsNeedAddress(boolean needAddress) {
	}
}
