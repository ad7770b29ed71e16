/*
 * Receives the host activity's lifecycle calls from FDSDK one for one; only onNewIntent and
 * onActivityResult carry Android's arguments on.
 */
package com.bridevan.sdk;

import android.content.Intent;

public interface IActivityCallback {

	void onCreate();

	void onStart();

	void onRestart();

	void onResume();

	void onPause();

	void onStop();

	void onDestroy();

	void onNewIntent(Intent newIntent);

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void onBackPressed();
}
