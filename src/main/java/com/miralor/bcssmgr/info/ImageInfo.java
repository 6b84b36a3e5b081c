/*
 * Tracks one picture slot: its server metadata, its full and thumbnail bitmaps, and the
 * ImageButton that displays it. A status field records whether a real image is loaded. copy moves
 * another slot's image and metadata into this one and refreshes this slot's button. getImageStr
 * serialises the bitmap for upload only when the status is STATUS_IMAGE.
 */
package com.miralor.bcssmgr.info;

import android.graphics.Bitmap;
import android.util.Base64;
import android.widget.ImageButton;

import com.miralor.bcssmgr.utils.Utils;

public class ImageInfo {
	public final static int STATUS_NO = 0;
	public final static int STATUS_IMAGE = 1;
	public final static int STATUS_READY = 2;
	
	String id;
	String wiId;
	String imageName;
	String thumbName;
	String picPath;
	String picDomain;
	String postTimeStr;
	int fileSize;
	Bitmap bitmap;
	Bitmap thumbBitmap;
	ImageButton btnImg;
	/**
	 * New slots start as STATUS_READY, so getImageStr returns an empty string until copy or
	 * setStatus marks them STATUS_IMAGE.
	 */
	int status = STATUS_READY;
	
	/**
	 * Requires btnImg to be set beforehand, or the final setImageBitmap call throws. The bitmaps
	 * are shared by reference, and btnImg itself is not copied, so this slot keeps its own button.
	 */
	public void copy(ImageInfo ii) {
		this.bitmap = ii.getBitmap();
		this.thumbBitmap = ii.getThumbBitmap();
		this.imageName = ii.getImageName();
		
		this.id = ii.getId();
		this.wiId = ii.getWiId();
		this.picDomain = ii.getPicDomain();
		this.thumbName = ii.getThumbName();
		this.picPath = ii.getPicPath();
		this.fileSize = ii.getFileSize();
		this.postTimeStr = ii.getPostTimeStr();
		
		this.status = STATUS_IMAGE;
		this.btnImg.setImageBitmap(this.bitmap);
	}
	
	public Bitmap getBitmap() {
		return bitmap;
	}
	public ImageButton getBtnImg() {
		return btnImg;
	}
	public int getFileSize() {
		return fileSize;
	}
	
	public String getId() {
		return id;
	}
	public String getImageName() {
		return imageName;
	}
	/**
	 * Produces "name|base64" from the bitmap's bytes; Base64.DEFAULT inserts line breaks in long
	 * output. Any status other than STATUS_IMAGE yields "".
	 */
	public String getImageStr() {
		String str = "";
		if(status == STATUS_IMAGE) {
			str = this.imageName + "|" + 
					Base64.encodeToString(Utils.bitmap2Bytes(this.bitmap), Base64.DEFAULT);
		}
		return str;
	}
	public String getPicDomain() {
		return picDomain;
	}
	public String getPicPath() {
		return picPath;
	}
	public String getPostTimeStr() {
		return postTimeStr;
	}
	public int getStatus() {
		return status;
	}
	public Bitmap getThumbBitmap() {
		return thumbBitmap;
	}
	public String getThumbName() {
		return thumbName;
	}
	public String getWiId() {
		return wiId;
	}
	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
	public void setBtnImg(ImageButton btnImg) {
		this.btnImg = btnImg;
	}
	public void setFileSize(int fileSize) {
		this.fileSize = fileSize;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setImageName(String imageName) {
		this.imageName = imageName;
	}
	public void setPicDomain(String picDomain) {
		this.picDomain = picDomain;
	}
	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}
	public void setPostTimeStr(String postTimeStr) {
		this.postTimeStr = postTimeStr;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setThumbBitmap(Bitmap thumbBitmap) {
		this.thumbBitmap = thumbBitmap;
	}
	public void setThumbName(String thumbName) {
		this.thumbName = thumbName;
	}
	public void setWiId(String wiId) {
		this.wiId = wiId;
	}
}
