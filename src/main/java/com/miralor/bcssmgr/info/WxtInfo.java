/*
 * Serializable record of one wxt entry, holding its title, contact details, share URL and a Vector
 * of ImageInfo slots. Its time is stored as a Date: setTimeStr parses a slash-separated server
 * format, and three getters render the date with dashes. If time is null, each of the string
 * getters first assigns the current moment, so the first rendering call fixes the time, and
 * getTime returns null only before any such call.
 */
package com.miralor.bcssmgr.info;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Vector;

public class WxtInfo implements Serializable {
	String id = null;
	String title;
	String mid;
	String companyId;
	Date time = null;
	String tel;
	String wineShop;
	String address;
	String url;
	private List<ImageInfo> imageList = new Vector<ImageInfo>();
	
	public String getAddress() {
		return address;
	}
	
	public String getCompanyId() {
		return companyId;
	}
	
	/**
	 * Example: a time parsed from "2020/01/02 03:04:05" renders as "2020-01-02".
	 */
	public String getDateStr() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		if(time == null) {
			time = new Date();
		}
		return sdf.format(time);
	}
	
	public String getDateTimeStr() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		if(time == null) {
			time = new Date();
		}
		return sdf.format(time);
	}
	
	public String getId() {
		return id;
	}

	public List<ImageInfo> getImageList() {
		return imageList;
	}

	public String getMid() {
		return mid;
	}
	
	/**
	 * Builds an HTML anchor from url and title, then a fixed prompt line, then the bare url again,
	 * with CRLF between the parts.
	 */
	public String getShareMsg() {
		return String.format("<a href=\"%s\">%s</a>\r\n请您关注，点击即可查看\r\n%s", url, title, url);
	}
	
	public String getTel() {
		return tel;
	}
	
	public Date getTime() {
		return time;
	}
	
	public String getTimeStr() {
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		if(time == null) {
			time = new Date();
		}
		return sdf.format(time);
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public String getWineShop() {
		return wineShop;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}
	public void setId(String id) {
		this.id = id;
	}

	public void setImageList(List<ImageInfo> imageList) {
		this.imageList = imageList;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public void setTime(Date time) {
		this.time = time;
	}
	
	/**
	 * Expects "yyyy/MM/dd HH:mm:ss". A null or unparseable string throws inside parse, which is
	 * caught, and the current time is used instead.
	 */
	public void setTimeStr(String timeStr) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		try {
			this.time = sdf.parse(timeStr);
		} catch(Exception ex) {
			this.time  = new Date();
		}
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setWineShop(String wineShop) {
		this.wineShop = wineShop;
	}
}
