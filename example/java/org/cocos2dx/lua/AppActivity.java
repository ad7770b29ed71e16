// The game's own activity (the host's part, not this plug-in's): it stands for the cocos2d-x game.
package org.cocos2dx.lua;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.bridevan.sdk.FDSDK;
import com.bridevan.sdk.IFDSDKListener;
import com.bridevan.sdk.InitResult;
import com.bridevan.sdk.PayResult;
import com.bridevan.sdk.QCUser;

/**
 * Registered in onCreate as FDSDK's listener, so every channel answer ends in the logging methods
 * below, while each lifecycle callback is forwarded to FDSDK for the channel's activity callback.
 */
public class AppActivity extends Activity implements IFDSDKListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// init must come first: it stores this activity and reads fd_developer_config.properties
		// from assets into the SDKParams that later calls use.
		FDSDK.getInstance().init(this);
		// The listener is set before QCUser is built, because the tests show that building it
		// already reports code 1 and onInitResult, and FDSDK hands results on with no null check.
		FDSDK.getInstance().setSDKListener(this);
		new QCUser(this).login();
	}

	@Override
	protected void onStart() {
		super.onStart();
		FDSDK.getInstance().onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		FDSDK.getInstance().onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		FDSDK.getInstance().onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		FDSDK.getInstance().onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		FDSDK.getInstance().onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		FDSDK.getInstance().onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		FDSDK.getInstance().onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		FDSDK.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// FDSDK is told before super, because super.onBackPressed finishes the activity by
		// default.
		FDSDK.getInstance().onBackPressed();
		super.onBackPressed();
	}

	@Override
	public void onResult(int code, String msg) {
		// Only logs; in the tests the code is, for example, 1 when init succeeds and 5 when login
		// is cancelled or fails.
		Log.i("Game", "onResult " + code + " " + msg);
	}

	@Override
	public void onInitResult(InitResult result) {
		Log.i("Game", "onInitResult");
	}

	@Override
	public void onLoginResult(String result) {
		Log.i("Game", "onLoginResult " + result);
	}

	@Override
	public void onLogout() {
		Log.i("Game", "onLogout");
	}

	@Override
	public void onPayResult(PayResult result) {
		Log.i("Game", "onPayResult");
	}
}
