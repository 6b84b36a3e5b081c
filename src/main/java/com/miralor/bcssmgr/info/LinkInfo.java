/*
 * Serializable record of one saved link, including its URL and login credentials, matching the
 * linkinfo table's columns. userName and passwd default to empty strings rather than null. A
 * linkId of 0 marks the link as local.
 */
package com.miralor.bcssmgr.info;

import java.io.Serializable;

public class LinkInfo implements Serializable {
	long dbId;
	int linkId = 0;
	String name;
	String linkUrl;
	String userName = "";
	String passwd = "";
	boolean remember = false;
	
	public long getDbId() {
		return dbId;
	}
	
	public int getLinkId() {
		return linkId;
	}
	
	public String getLinkUrl() {
		return linkUrl;
	}
	
	public String getName() {
		return name;
	}
	
	public String getPasswd() {
		return passwd;
	}

	public String getUserName() {
		return userName;
	}
	
	/**
	 * True for the default linkId of 0, meaning no server-side id has been assigned.
	 */
	public boolean isLocal() {
		return (linkId == 0);
	}
	
	public boolean isRemember() {
		return remember;
	}
	
	public void setDbId(long dbId) {
		this.dbId = dbId;
	}
	
	public void setLinkId(int linkId) {
		this.linkId = linkId;
	}
	
	public void setLinkInfo(LinkInfo li) {
		
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setPasswd(String passwd) {
		this.passwd = passwd;
	}

	public void setRemember(boolean remember) {
		this.remember = remember;
	}
	
	public void setUserName(String userName) {
		this.userName = userName;
	}
	
}
