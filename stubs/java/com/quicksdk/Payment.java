// Stand-in for QuickSDK, an outside SDK not to be had here.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

/** Logs the order and answers that it was not paid. */
public class Payment {

	private static final Payment instance = new Payment();

	public static Payment getInstance() {
		return instance;
	}

	/**
	 * QuickSDK's pay runs the channel's payment; this stub only logs and at once reports failure.
	 */
	public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
		Sdk.log("pay " + orderInfo + " " + roleInfo);
		QuickSDK.getInstance().payNotifier.onFailed(orderInfo.getCpOrderID(), "not paid", "");
	}
}
