/*
 * Three compile-time constant strings; code that reads them gets the values copied in when it is
 * compiled.
 */
package com.miralor.bcssmgr.printer;

/**
 * Texts shown while connecting to the printer and for the connect result.
 */
public class Global {
	public static final String toast_connecting = "正在连接";
	public static final String toast_success = "连接成功";
	public static final String toast_fail = "连接失败";
}
