/*
 * Stand-in for the StartApp interstitial ad: no network and no ad shown; it only logs the request.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

	public static void showAd(Context context) {
		Log.i("StartAppAd", "showAd");
	}
}
