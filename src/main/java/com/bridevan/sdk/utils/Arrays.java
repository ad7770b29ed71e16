/*
 * Linear search by equals; a null array, or a null element before a match, throws
 * NullPointerException.
 */
package com.bridevan.sdk.utils;

public class Arrays {

	public static <T> boolean contain(T[] array, T value) {
		for (T item : array) {
			if (item.equals(value)) {
				return true;
			}
		}
		return false;
	}
}
