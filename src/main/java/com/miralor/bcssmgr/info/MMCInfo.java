/*
 * Describes a message class and the MicroMsgInfo entries it contains. Its kind is derived from
 * companyId and parentId: both 0 is an industry class, companyId 0 with a positive parent is a
 * default class, and a positive companyId is user-defined. The add and edit flags are three-state
 * ints built from the STATUS_* values.
 */
package com.miralor.bcssmgr.info;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

public class MMCInfo implements Serializable {
	/**
	 * These constants are static but not final, so any code can reassign them and change the
	 * values the flags are compared against.
	 */
	public static int STATUS_NO = 0;
	public static int STATUS_TRUE = 1;
	public static int STATUS_FALSE = 2;
	
	String id;
	String title;
	int companyId = 0;
	int parentId = 0;
	boolean system;
	int addFlag = STATUS_NO;
	int editFlag = STATUS_NO;
	/**
	 * A Vector is used, so individual list calls are synchronized; setMmList replaces the
	 * reference entirely.
	 */
	List<MicroMsgInfo> mmList = new Vector<MicroMsgInfo>();
	
	public MMCInfo() {
		addFlag = STATUS_NO;
		editFlag = STATUS_NO;
	}
	
	public int getCompanyId() {
		return companyId;
	}

	public String getId() {
		return id;
	}

	public List<MicroMsgInfo> getMmList() {
		return mmList;
	}

	public int getParentId() {
		return parentId;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * A negative companyId, or companyId 0 with a negative parentId, satisfies none of the three
	 * class predicates.
	 */
	public boolean isDefaultClass() {
		return (companyId == 0) && (parentId > 0);
	}

	/**
	 * Returns STATUS_NO, STATUS_TRUE or STATUS_FALSE rather than a boolean.
	 */
	public int isAdd() {
		return addFlag;
	}

	public int isEdit() {
		return editFlag;
	}

	public boolean isIndustry() {
		return (companyId == 0) && (parentId == 0);
	}
	
	public boolean isSystem() {
		return system;
	}
	
	public boolean isUserDefineClass() {
		return companyId > 0;
	}
	
	public void setAdd(int addFlag) {
		this.addFlag = addFlag;
	}

	public void setCompanyId(int companyId) {
		this.companyId = companyId;
	}

	public void setEdit(int editFlag) {
		this.editFlag = editFlag;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMmList(List<MicroMsgInfo> mmList) {
		this.mmList = mmList;
	}

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}
	
	public void setSystem(boolean system) {
		this.system = system;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
