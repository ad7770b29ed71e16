/*
 * The flag is private with no getter, so a listener only learns that init answered.
 */
package com.bridevan.sdk;

public class InitResult {

	private boolean result;

	public InitResult(boolean result) {
		this.result = result;
	}
}
