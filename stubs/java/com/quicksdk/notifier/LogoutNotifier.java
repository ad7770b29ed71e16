// Stand-in for QuickSDK, an outside SDK not to be had here.
package com.quicksdk.notifier;

public interface LogoutNotifier {

	void onSuccess();

	void onFailed(String message, String trace);
}
