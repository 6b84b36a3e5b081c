/*
 * Holds a code, name and pcode string triple with plain accessors.
 */
package com.miralor.bcssmgr.info;

public class CityInfo {
	String code;
	String name;
	String pcode;
	
	public String getCode() {
		return code;
	}
	public String getName() {
		return name;
	}
	public String getPcode() {
		return pcode;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPcode(String pcode) {
		this.pcode = pcode;
	}
}
