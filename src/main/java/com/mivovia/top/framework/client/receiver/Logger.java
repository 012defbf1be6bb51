/*
 * Offers static w, e, i, v and d methods that take a tag and a message, but each body is empty, so
 * calls have no effect.
 */
package com.mivovia.top.framework.client.receiver;

public class Logger {
	
	private static final boolean enabled = true;
	
	public static void w(String tag, String info){
	}

	
	public static void e(String tag, String info){
	}
	
	public static void i(String tag, String info){
	}
	
	public static void v(String tag, String info){
	}
	
	public static void d(String tag, String info){
	}
}
