// Stand-in for QuickSDK, an outside SDK not to be had here.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

/** Signs in a guest, who keeps one uid; each login gives a fresh token. */
public class User {

	private static final User instance = new User();
	private final String guestUID = "guest-" + UUID.randomUUID().toString().substring(0, 8);

	public static User getInstance() {
		return instance;
	}

	/**
	 * Signs in at once with no login screen, unlike QuickSDK, which opens the channel's login.
	 */
	public void login(Activity activity) {
		Sdk.log("login " + guestUID);
		QuickSDK.getInstance().loginNotifier.onSuccess(new UserInfo(guestUID, UUID.randomUUID().toString()));
	}

	public void logout(Activity activity) {
		Sdk.log("logout");
		QuickSDK.getInstance().logoutNotifier.onSuccess();
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
		Sdk.log("setGameRoleInfo isCreateRole=" + isCreateRole + " " + roleInfo);
	}
}
