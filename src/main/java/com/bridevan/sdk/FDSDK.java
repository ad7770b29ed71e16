/*
 * Keeps one shared instance holding the game's activity, the params read from
 * fd_developer_config.properties, the game's listener and the channel's activity callback. The
 * game calls init and setSDKListener; the channel side calls setActivityCallback and reports
 * through the result methods, which go straight to the listener, while the lifecycle methods go
 * straight to the callback. Neither path checks for null, so a result before setSDKListener or a
 * lifecycle call before setActivityCallback throws NullPointerException.
 */
package com.bridevan.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * The framework the game calls: it keeps the game's activity and the params, hands each result to
 * the game's listener and each lifecycle call to the channel's activity callback.
 */
public class FDSDK {

	/**
	 * Built lazily by getInstance; nothing here resets it, so the tests null it by reflection.
	 */
	private static FDSDK instance;
	private Activity context;
	private SDKParams sdkParams;
	private IFDSDKListener listener;
	private IActivityCallback activityCallback;

	public static FDSDK getInstance() {
		if (instance == null) {
			instance = new FDSDK();
		}
		return instance;
	}

	public void init(Activity context) {
		this.context = context;
		Properties properties = new Properties();
		// If the file is missing or unreadable the exception is only printed and the params wrap
		// empty Properties, so every getString gives null and every getBoolean false.
		try (InputStream in = context.getAssets().open("fd_developer_config.properties")) {
			// A UTF-8 reader is used because load(InputStream) would decode the file as
			// ISO-8859-1.
			properties.load(new InputStreamReader(in, "UTF-8"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		sdkParams = new SDKParams(properties);
	}

	public Activity getContext() {
		return context;
	}

	public SDKParams getSDKParams() {
		return sdkParams;
	}

	public void setSDKListener(IFDSDKListener listener) {
		this.listener = listener;
	}

	public void setActivityCallback(IActivityCallback callback) {
		this.activityCallback = callback;
	}

	/**
	 * A new Handler per call; the runnable is always queued on the main looper, never run inline,
	 * even when called from the main thread.
	 */
	public void runOnMainThread(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	public void onResult(int code, String msg) {
		listener.onResult(code, msg);
	}

	public void onInitResult(InitResult result) {
		listener.onInitResult(result);
	}

	public void onLoginResult(String result) {
		listener.onLoginResult(result);
	}

	public void onLogout() {
		listener.onLogout();
	}

	public void onPayResult(PayResult result) {
		listener.onPayResult(result);
	}

	public void onCreate() {
		activityCallback.onCreate();
	}

	public void onStart() {
		activityCallback.onStart();
	}

	public void onRestart() {
		activityCallback.onRestart();
	}

	public void onResume() {
		activityCallback.onResume();
	}

	public void onPause() {
		activityCallback.onPause();
	}

	public void onStop() {
		activityCallback.onStop();
	}

	public void onDestroy() {
		activityCallback.onDestroy();
	}

	public void onNewIntent(Intent newIntent) {
		activityCallback.onNewIntent(newIntent);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		activityCallback.onActivityResult(requestCode, resultCode, data);
	}

	public void onBackPressed() {
		activityCallback.onBackPressed();
	}
}
