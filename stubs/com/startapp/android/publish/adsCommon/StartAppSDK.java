/*
 * Stand-in for the StartApp ad SDK's initialisation: no network and no ads; it only logs the call.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {

	/**
	 * returnAds is ignored here, while the real StartApp SDK uses it to turn return ads on or off.
	 */
	public static void init(Context context, String appId, boolean returnAds) {
		Log.i("StartAppSDK", "init " + appId);
	}
}
