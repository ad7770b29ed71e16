// Stand-in for QuickSDK, an outside SDK not to be had here.
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

/** Init, exit and the activity's lifecycle, each logged under the tag QuickSDK. */
public class Sdk {

	private static final Sdk instance = new Sdk();

	public static Sdk getInstance() {
		return instance;
	}

	static void log(String msg) {
		Log.i("QuickSDK", msg);
	}

	public void init(Activity activity, String productCode, String productKey) {
		log("init productCode=" + productCode);
		if (TextUtils.isEmpty(productCode) || TextUtils.isEmpty(productKey)) {
			QuickSDK.getInstance().initNotifier.onFailed("productCode and productKey are needed", "");
		} else {
			QuickSDK.getInstance().initNotifier.onSuccess();
		}
	}

	public void exit(Activity activity) {
		log("exit");
		QuickSDK.getInstance().exitNotifier.onSuccess();
	}

	/**
	 * These lifecycle methods only log here, while QuickSDK passes them on to the channel's SDK.
	 */
	public void onCreate(Activity activity) {
		log("onCreate");
	}

	public void onStart(Activity activity) {
		log("onStart");
	}

	public void onRestart(Activity activity) {
		log("onRestart");
	}

	public void onResume(Activity activity) {
		log("onResume");
	}

	public void onPause(Activity activity) {
		log("onPause");
	}

	public void onStop(Activity activity) {
		log("onStop");
	}

	public void onDestroy(Activity activity) {
		log("onDestroy");
	}

	public void onNewIntent(Intent intent) {
		log("onNewIntent " + intent);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		log("onActivityResult requestCode=" + requestCode + ", resultCode=" + resultCode);
	}
}
