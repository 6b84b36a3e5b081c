/*
 * Serializable holder of an id, title, pic and path string for a wxt mid entry; id is null until
 * set.
 */
package com.miralor.bcssmgr.info;

import java.io.Serializable;

public class WxtMidInfo implements Serializable {
	String id = null;
	String title;
	String pic;
	String path;
	
	public String getId() {
		return id;
	}

	public String getPath() {
		return path;
	}
	public String getPic() {
		return pic;
	}
	public String getTitle() {
		return title;
	}
	public void setId(String id) {
		this.id = id;
	}

	public void setPath(String path) {
		this.path = path;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
