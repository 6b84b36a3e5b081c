/*
 * Creates and versions the app's SQLite database, which holds four tables: links, message classes,
 * messages and the wxt records. SQLiteOpenHelper calls onCreate when the file is absent and
 * onUpgrade when the stored version is lower than the one passed here. onUpgrade drops every table
 * and then reuses onCreate, so an upgrade discards all stored rows rather than migrating them.
 */
package com.miralor.bcssmgr.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class MgrDBHelper extends SQLiteOpenHelper {
	private final Context context;
	
	public MgrDBHelper(Context context) {
		// Raising this version number is what triggers onUpgrade on existing installs.
		super(context, "zgbbxmgr.db", null, 8);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.d(LogWriter.TAG, "create database start");
		
		// Columns mirror LinkInfo's fields; isRemember stores the boolean as an INTEGER.
		String sql = "CREATE TABLE linkinfo (" +
				"dbId INTEGER NOT NULL PRIMARY KEY, " +
				"linkId INTEGER, " +
				"name TEXT, " +
				"linkUrl TEXT, " +
				"userName TEXT, " +
				"passwd TEXT, " +
				"isRemember INTEGER);";
		db.execSQL(sql);
		
		
		// The integer companyId and parentId columns match MMCInfo's int fields, whose values
		// decide the industry, default or user-defined classification.
		sql = "CREATE TABLE mmcinfo (" +
				"id INTEGER NOT NULL PRIMARY KEY, " +
				"mmcid TEXT, " +
				"title TEXT, " +
				"companyId INTEGER, " +
				"parentId INTEGER, " +
				"isSystem INTEGER, " +
				"isAdd INTEGER, " + 
				"isEdit INTEGER, " + 
				"username TEXT);";
		db.execSQL(sql);
		
		// companyId is TEXT here, unlike mmcinfo, which matches MicroMsgInfo storing it as a
		// String.
		sql = "CREATE TABLE mminfo (" +
				"id INTEGER NOT NULL PRIMARY KEY, " +
				"mmid TEXT, " +
				"type TEXT, " +
				"title TEXT, " +
				"companyId TEXT, " +
				"question TEXT, " + 
				"username TEXT);";
		db.execSQL(sql);
		
		// time is declared TIMESTAMP, which SQLite treats only as a type affinity, so the stored
		// format depends on whoever writes the rows.
		sql = "CREATE TABLE wxtinfo (" +
				"id INTEGER NOT NULL PRIMARY KEY, " +
				"wxtid TEXT, " +
				"title TEXT, " +
				"mid TEXT, " +
				"time TIMESTAMP, " + 
				"tel TEXT, " + 
				"wineShop TEXT, " +
				"address TEXT, " +
				"companyId TEXT, " +
				"url TEXT, " +
				"username TEXT);";
		db.execSQL(sql);
		
		Log.d(LogWriter.TAG, "create database success");
	}
	
	/**
	 * The oldV and newV values are ignored: every version change takes the same drop-and-recreate
	 * path.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldV, int newV) {
		// IF EXISTS lets this run even when a table from an older schema was never created.
		String sql = "DROP TABLE IF EXISTS linkinfo";
		db.execSQL(sql);
		
		sql = "DROP TABLE IF EXISTS mminfo";
		db.execSQL(sql);
		
		sql = "DROP TABLE IF EXISTS mmcinfo";
		db.execSQL(sql);
		
		sql = "DROP TABLE IF EXISTS wxtinfo";
		db.execSQL(sql);
		
		onCreate(db);
		Log.d(LogWriter.TAG, "update database success");
	}
}
