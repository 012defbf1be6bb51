/*
 * Holds custom permission names as string constants in a nested permission class, so code can
 * refer to each one by constant instead of repeating the literal.
 */
package com.mivovia.top.framework.client;

public final class Manifest {
	public static final class permission {
		public static final String PROCESS_PUSH_MSG = "com.mivovia.top.framework.client.permission.PROCESS_PUSH_MSG";
		public static final String PUSH_PROVIDER = "com.mivovia.top.framework.client.permission.PUSH_PROVIDER";
		public static final String JPUSH_MESSAGE = "com.mivovia.top.framework.client.permission.JPUSH_MESSAGE";
		public static final String MIPUSH_RECEIVE = "com.mivovia.top.framework.client.permission.MIPUSH_RECEIVE";
		public static final String PUSH_WRITE_PROVIDER = "com.mivovia.top.framework.client.permission.PUSH_WRITE_PROVIDER";
	}
}
