/*
 * onResult carries a status code, for example 1 before onInitResult or 8 before onLogout in the
 * tests.
 */
package com.bridevan.sdk;

/**
 * The game's listener: FDSDK hands it every answer of the channel.
 */
public interface IFDSDKListener {

	void onResult(int code, String msg);

	void onInitResult(InitResult result);

	void onLoginResult(String result);

	void onLogout();

	void onPayResult(PayResult result);
}
