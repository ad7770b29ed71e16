/*
 * User calls a channel carries out; isSupportMethod takes a method name such as "login" and tells
 * whether it is supported.
 */
package com.bridevan.sdk;

/**
 * The user calls that a channel carries out for the game.
 */
public abstract class FDUserAdapter {

	public abstract void login();

	public abstract void logout();

	public abstract void submitExtraData(UserExtraData extraData);

	public abstract void exit();

	public abstract boolean isSupportMethod(String methodName);
}
