/*
 * Shows the app's store page in a WebView that fills the screen, built in code with no layout; the
 * URL ends with the installed package name.
 */
package com.coloringbook.drareria.drawweapons;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * The app's page online, in a WebView.
 */
public class DrareriaOnline extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.loadUrl("https://play.google.com/store/apps/details?id="
				+ getPackageName());
	}
}
