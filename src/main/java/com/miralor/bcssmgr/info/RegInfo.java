/*
 * Plain serializable holder for registration details: username, company name, password, province,
 * city, phone and real name, each with a getter and setter and null until set.
 */
package com.miralor.bcssmgr.info;

import java.io.Serializable;

public class RegInfo implements Serializable {
	String username;
	String companyname;
	String passwd;
	String prov;
	String city;
	String tel;
	String realname;
	
	public String getCity() {
		return city;
	}
	public String getCompanyname() {
		return companyname;
	}
	public String getPasswd() {
		return passwd;
	}
	public String getProv() {
		return prov;
	}
	public String getRealname() {
		return realname;
	}
	public String getTel() {
		return tel;
	}
	public String getUsername() {
		return username;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setCompanyname(String companyname) {
		this.companyname = companyname;
	}
	public void setPasswd(String passwd) {
		this.passwd = passwd;
	}
	public void setProv(String prov) {
		this.prov = prov;
	}
	public void setRealname(String realname) {
		this.realname = realname;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public void setUsername(String username) {
		this.username = username;
	}
}
