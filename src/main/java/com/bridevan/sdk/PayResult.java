/*
 * Carries no data; the tests expect onPayResult only right after code 10.
 */
package com.bridevan.sdk;

public class PayResult {
}
