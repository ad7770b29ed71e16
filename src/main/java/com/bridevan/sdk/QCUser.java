/*
 * Adapts the FD user interface to QCSDK: the constructor initialises QCSDK with FDSDK's params,
 * and each call here delegates to the singleton using the stored activity.
 */
package com.bridevan.sdk;

import android.app.Activity;

import com.bridevan.sdk.utils.Arrays;

public class QCUser extends FDUserAdapter {
	private Activity context;
	private String[] supportedMethods = { "login", "logout", "exit", "submitExtraData" };
	
	public QCUser(Activity context) {
		this.context = context;
		QCSDK.getInstance().initSDK(this.context, FDSDK.getInstance().getSDKParams());
	}
	
	@Override
	public void login() {
		QCSDK.getInstance().login(context);
	}
	
	@Override
	public void logout() {
		QCSDK.getInstance().logout();
	}
	
	@Override
	public void submitExtraData(final UserExtraData extraData) {
		// Posted through FDSDK.runOnMainThread; extraData is final so the Runnable can capture it.
		FDSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				QCSDK.getInstance().submitExtraData(context, extraData);
			}
		});
	}
	
	@Override
	public void exit() {
		QCSDK.getInstance().exit();
	}
	
	@Override
	public boolean isSupportMethod(String methodName) {
		// Returns the Arrays.contain result for the four names in supportedMethods.
		return Arrays.contain(supportedMethods, methodName);
	}
}
