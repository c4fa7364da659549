/*
 * A private constructor leaves the public instance field as the only object.
 */
package com.welravia.mainapp.core.utils;

public final class SingletonHolder {

	public static final SingletonHolder instance = new SingletonHolder();
	
	private SingletonHolder() {
	}
}
