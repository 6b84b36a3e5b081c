/*
 * Serializable record of one message, with a type, title, company id and question. The two static
 * strings hold process-wide values shared by every instance, which getCopyStr reads. id stays null
 * until it is set.
 */
package com.miralor.bcssmgr.info;

import java.io.Serializable;

public class MicroMsgInfo implements Serializable {
	public static String comlan = "";
	public static String comlanurl = "";
	
	public final static String ID_DEFAULT = "1";
	
	String id = null;
	String type;
	String title;
	String companyId;
	String question;
	
	public String getCompanyId() {
		return companyId;
	}
	
	/**
	 * Yields the title, a CRLF, then the shared comlanurl; String.format ignores arguments beyond
	 * the two placeholders.
	 */
	public String getCopyStr() {
		return String.format("%s\r\n%s", title, comlanurl, comlan);
	}
	
	public String getId() {
		return id;
	}

	public String getQuestion() {
		return question;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}
}
