/*
 * Holds app-wide constants: a service base address, a marker string and an int code.
 */
package com.fennedex.util;

public class AppConstatnts {

	static public final String BASE_URL = " http://app-host.example:7001/service";
	static public final String FROM_SPLASH	= "FROM_SPLASH";

	static public final int PLEASE_WAIT = 0;
}
