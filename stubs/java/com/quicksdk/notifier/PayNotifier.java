// Stand-in for QuickSDK, an outside SDK not to be had here.
package com.quicksdk.notifier;

public interface PayNotifier {

	void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);

	void onCancel(String cpOrderID);

	void onFailed(String cpOrderID, String message, String trace);
}
