/*
 * Holds a username, pay password and amount. It round-trips through one string with the fields
 * joined by SEPERATOR: toString builds the joined form and parseString splits it back.
 */
package com.miralor.bcssmgr.info;

import java.io.Serializable;
import java.util.regex.Pattern;

public class PayInfo implements Serializable {
	public final static String SEPERATOR = "^$^";
	
	String username;
	String payPasswd;
	String payMoney;
	
	public PayInfo() {
		
	}
	
	public PayInfo(String username, String passwd, String pay) {
		this.username = username;
		this.payPasswd = passwd;
		this.payMoney = pay;
	}
	
	/**
	 * Example: "u^$^p^$^10" gives username u, password p and amount 10. Fewer than three parts, or
	 * null input, returns null, and parts after the third are ignored. Because split drops
	 * trailing empty strings, "u^$^p^$^" has only two parts and also returns null.
	 */
	public static PayInfo parseString(String str) {
		PayInfo pi = new PayInfo();
		
		if(str == null) {
			return null;
		}
		
		// the separator contains regex metacharacters, so split on it literally
		String[] strs = str.split(Pattern.quote(SEPERATOR));
		if(strs != null) {
			int len = strs.length;
			if(len >= 3) {
				pi.setUsername(strs[0]);
				pi.setPayPasswd(strs[1]);
				pi.setPayMoney(strs[2]);
				return pi;
			} else {
				return null;
			}
		} else {
			return null;
		}
	}
	
	public String getPayMoney() {
		return payMoney;
	}
	
	public String getPayPasswd() {
		return payPasswd;
	}
	
	public String getUsername() {
		return username;
	}
	
	public void setPayMoney(String payMoney) {
		this.payMoney = payMoney;
	}
	
	public void setPayPasswd(String payPasswd) {
		this.payPasswd = payPasswd;
	}
	
	public void setUsername(String username) {
		this.username = username;
	}

	/**
	 * Null fields are written as the text "null". A field that itself contains SEPERATOR shifts
	 * the fields when parsed back.
	 */
	@Override
	public String toString() {
		return this.username + SEPERATOR + this.payPasswd + SEPERATOR + this.payMoney;
	}

}
