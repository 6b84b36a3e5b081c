/*
 * Keeps the app's state in one object per application: login data and flags, the account settings
 * of the last login answer, in-memory lists and SQLite tables keyed by username. The constructor
 * loads the login data and flags from the preferences, and saveSetting writes them back. Server
 * requests go through call, which posts a form and accepts only a JSON answer with ok true; ask
 * adds the stored credentials. Most query methods fill a field that the matching getter returns
 * afterwards. A getter therefore shows only what the last query, or login for the settings, put
 * there.
 */
package com.miralor.bcssmgr.dao;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import com.miralor.bcssmgr.info.CityInfo;
import com.miralor.bcssmgr.info.ImageInfo;
import com.miralor.bcssmgr.info.LinkInfo;
import com.miralor.bcssmgr.info.MMCInfo;
import com.miralor.bcssmgr.info.MicroMsgInfo;
import com.miralor.bcssmgr.info.RegInfo;
import com.miralor.bcssmgr.info.WxtInfo;
import com.miralor.bcssmgr.info.WxtMidInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/**
 * Settings (SharedPreferences "setting", written by saveSetting()), the local cache in the tables
 * of MgrDBHelper, and the calls to the management server. The server address is the setting
 * "server" (setServer), "http://127.0.0.1:8080/" until one is set.
 */
public class MgrUtilDao {
	/** The free trial account (login type 1). */
	public static final String default_username = "demo";
	public static final String default_passwd = "123456";
	public static boolean useMyListView = true;
	/**
	 * Rows per invitation page, used for the SQL limit and for the server's page count.
	 */
	static final int PAGE_SIZE = 10;
	/**
	 * Replaced when asked for with a different application context.
	 */
	private static MgrUtilDao instance;

	public boolean useCodeList = true;
	/** Page addresses of the account, taken from the login answer. */
	public String sklb_url, ddlb_url, lslb_url, txxd_url;

	private final Context context;
	private final SharedPreferences prefs;
	private final MgrDBHelper dbHelper;
	/**
	 * Login state, saved together by saveSetting.
	 */
	private String server, username, passwd, code;
	/**
	 * hasMoreWxt tells whether another invitation page may exist; it starts true and is reset when
	 * the account changes.
	 */
	private boolean remember, offline, hasMoreWxt = true;
	private int loginType;
	/**
	 * -1 until a code id is set.
	 */
	private long codeId;
	/** The settings of the last login answer, kept in the setting "info". */
	private JSONObject info = new JSONObject();
	private List<LinkInfo> linkList = new Vector<LinkInfo>();
	private List<CityInfo> cityList = new Vector<CityInfo>();
	/**
	 * mmcList and wxtList stay null until first read or set, so callers must allow null.
	 */
	private List<MMCInfo> mmcList;
	private List<WxtInfo> wxtList;
	private List<WxtMidInfo> wxtMidList;

	private MgrUtilDao(Context context) {
		this.context = context;
		dbHelper = new MgrDBHelper(context);
		prefs = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
		server = prefs.getString("server", "http://127.0.0.1:8080/");
		username = prefs.getString("username", "");
		passwd = prefs.getString("passwd", "");
		remember = prefs.getBoolean("remember", false);
		loginType = prefs.getInt("loginType", 0);
		offline = prefs.getBoolean("offline", false);
		code = prefs.getString("code", "");
		codeId = prefs.getLong("codeId", -1);
		try {
			// A stored value that cannot be parsed is only logged, so the object is still built.
			applyInfo(new JSONObject(prefs.getString("info", "{}")));
		} catch (Exception e) {
			LogWriter.log("bad stored settings: " + e.getMessage());
		}
	}

	public static synchronized MgrUtilDao getInstance(Context context) {
		Context app = context.getApplicationContext();
		// Comparing application contexts rebuilds the instance if it was made for another one.
		if (instance == null || instance.context != app) {
			instance = new MgrUtilDao(app);
		}
		return instance;
	}

	public void saveSetting() {
		// apply updates the preferences in memory at once and writes to disk in the background.
		prefs.edit().putString("server", server).putString("username", username).putString("passwd", passwd)
				.putBoolean("remember", remember).putInt("loginType", loginType).putBoolean("offline", offline)
				.putString("code", code).putLong("codeId", codeId).putString("info", info.toString()).apply();
	}

	/** Points the app at a management server, e.g. "http://127.0.0.1:8080/", and saves it. */
	public void setServer(String url) {
		// Ensures a trailing slash, since call appends paths such as login directly.
		server = url.endsWith("/") ? url : url + "/";
		saveSetting();
	}

	private void applyInfo(JSONObject o) throws Exception {
		// Kept whole so getters such as getQj_url can read any key later, and so saveSetting can
		// store it.
		info = o;
		// optString gives an empty string for a missing key.
		sklb_url = o.optString("sklb_url");
		ddlb_url = o.optString("ddlb_url");
		lslb_url = o.optString("lslb_url");
		txxd_url = o.optString("txxd_url");
		// Written into static fields of MicroMsgInfo, shared by all its instances.
		MicroMsgInfo.comlan = o.optString("comlan");
		MicroMsgInfo.comlanurl = o.optString("comlanurl");
		JSONArray mids = o.optJSONArray("mids");
		// Reset first so an answer without mids leaves the list null rather than holding the
		// previous templates.
		wxtMidList = null;
		for (int i = 0; mids != null && i < mids.length(); i++) {
			JSONObject m = mids.getJSONObject(i);
			WxtMidInfo mid = new WxtMidInfo();
			mid.setId(m.optString("id"));
			mid.setTitle(m.optString("title"));
			mid.setPic(m.optString("pic"));
			mid.setPath(m.optString("path"));
			if (wxtMidList == null) {
				wxtMidList = new Vector<WxtMidInfo>();
			}
			wxtMidList.add(mid);
		}
	}

	// ---- server ----

	private JSONObject call(String path, String... kv) throws Exception {
		StringBuilder body = new StringBuilder();
		// kv alternates names and values, and a null value is sent empty. Example: "username", "a
		// b", "passwd", "x" becomes "username=a+b&passwd=x".
		for (int i = 0; i < kv.length; i += 2) {
			body.append(i == 0 ? "" : "&").append(URLEncoder.encode(kv[i], "UTF-8")).append('=')
					.append(URLEncoder.encode(kv[i + 1] == null ? "" : kv[i + 1], "UTF-8"));
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(server + path).openConnection();
		try {
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(30000);
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream os = conn.getOutputStream();
			os.write(body.toString().getBytes("UTF-8"));
			os.close();
			// Any status other than 200 fails before the body is read.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new Exception("服务器错误" + conn.getResponseCode());
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			// The whole body is collected before decoding, so multi-byte UTF-8 characters are not
			// split across buffers.
			for (int n; (n = in.read(buf)) > 0;) {
				bytes.write(buf, 0, n);
			}
			in.close();
			JSONObject o = new JSONObject(bytes.toString("UTF-8"));
			// An answer without ok true throws with the server's msg, so callers only receive
			// successful answers.
			if (!o.optBoolean("ok")) {
				throw new Exception(o.optString("msg"));
			}
			return o;
		} finally {
			// disconnect runs even when writing, reading or parsing fails.
			conn.disconnect();
		}
	}

	/** A call in the name of the logged-in account. */
	private JSONObject ask(String path, String... kv) throws Exception {
		// Credentials go first, then the caller's pairs, keeping the name-value alternation that
		// call expects.
		List<String> all = new ArrayList<String>(Arrays.asList("username", username, "passwd", passwd));
		all.addAll(Arrays.asList(kv));
		return call(path, all.toArray(new String[0]));
	}

	/**
	 * Logs in and keeps the credentials; with init the account's settings of the answer are taken
	 * over. The cached lists of another account are dropped.
	 */
	public void login(String username, String passwd, boolean init) throws Exception {
		// call throws on failure, so nothing below changes unless the login succeeded.
		JSONObject o = call("login", "username", username, "passwd", passwd);
		if (init) {
			applyInfo(o);
		}
		// Compared before this.username is overwritten; lists cached for a different account are
		// cleared so the next query reloads them.
		if (!username.equals(this.username)) {
			mmcList = null;
			wxtList = null;
			hasMoreWxt = true;
		}
		this.username = username;
		this.passwd = passwd;
		remember = true;
		// The trial account sets login type 1; other accounts leave the stored type as it was.
		if (username.equals(default_username)) {
			loginType = 1;
		}
		saveSetting();
	}

	public void reg(RegInfo r) throws Exception {
		// Sent without stored credentials; a null field goes as an empty value.
		call("reg", "username", r.getUsername(), "passwd", r.getPasswd(), "companyname", r.getCompanyname(),
				"prov", r.getProv(), "city", r.getCity(), "tel", r.getTel(), "realname", r.getRealname());
	}

	/** Opens an address in the browser; null opens the account's shop page. */
	public void openUrl(String url) {
		// getMoreurl comes from the login settings and is empty before any login with init.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url == null ? getMoreurl() : url));
		// Needed because context is the application context, not an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	// ---- settings ----

	public String getUsername() {
		return username;
	}

	public String getPasswd() {
		return passwd;
	}

	public boolean isRemember() {
		return remember;
	}

	public int getLoginType() {
		return loginType;
	}

	/**
	 * This and the other setters change memory only; saveSetting stores them.
	 */
	public void setLoginType(int loginType) {
		this.loginType = loginType;
	}

	public boolean isOffline() {
		return offline;
	}

	public void setOffline(boolean offline) {
		this.offline = offline;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public long getCodeId() {
		return codeId;
	}

	public void setCodeId(long codeId) {
		this.codeId = codeId;
	}

	/**
	 * These read the last login settings and give an empty string for a missing key.
	 */
	public String getVersion() {
		return info.optString("version");
	}

	public String getDownloadlink() {
		return info.optString("downloadlink");
	}

	public String getMore_url() {
		return info.optString("more_url");
	}

	public String getQj_url() {
		return info.optString("qj_url");
	}

	public String getYj_url() {
		return info.optString("yj_url");
	}

	public String getLf_url() {
		return info.optString("lf_url");
	}

	public String getMoreurl() {
		return info.optString("moreurl");
	}

	public String getCustomurl() {
		return info.optString("customurl");
	}

	/** Paid features, as the server answered at login. */
	public boolean isAdd() {
		// optBoolean is false for a missing key, so a feature stays off until a login answer
		// grants it.
		return info.optBoolean("isAdd");
	}

	public boolean isView() {
		return info.optBoolean("isView");
	}

	public boolean isEdit() {
		return info.optBoolean("isEdit");
	}

	// ---- merchant codes ----

	private SQLiteDatabase db() {
		// The helper keeps the database open between calls, so asking each time is cheap.
		return dbHelper.getWritableDatabase();
	}

	private static String[] args(Object... values) {
		String[] s = new String[values.length];
		for (int i = 0; i < values.length; i++) {
			// String.valueOf turns numbers into text for bound SQL arguments.
			s[i] = String.valueOf(values[i]);
		}
		return s;
	}

	private static ContentValues linkValues(LinkInfo li) {
		ContentValues v = new ContentValues();
		v.put("linkId", li.getLinkId());
		v.put("name", li.getName());
		v.put("linkUrl", li.getLinkUrl());
		v.put("userName", li.getUserName());
		v.put("passwd", li.getPasswd());
		// Stored as 1 or 0; queryLinks reads 1 as true.
		v.put("isRemember", li.isRemember() ? 1 : 0);
		return v;
	}

	private List<LinkInfo> queryLinks(String where, String[] whereArgs) {
		List<LinkInfo> list = new Vector<LinkInfo>();
		// Ordered by dbId, so codes appear in insertion order.
		Cursor c = db().query("linkinfo", null, where, whereArgs, null, null, "dbId");
		while (c.moveToNext()) {
			LinkInfo li = new LinkInfo();
			// getColumnIndexOrThrow fails on a missing column rather than reading a wrong one.
			li.setDbId(c.getLong(c.getColumnIndexOrThrow("dbId")));
			li.setLinkId(c.getInt(c.getColumnIndexOrThrow("linkId")));
			li.setName(c.getString(c.getColumnIndexOrThrow("name")));
			li.setLinkUrl(c.getString(c.getColumnIndexOrThrow("linkUrl")));
			li.setUserName(c.getString(c.getColumnIndexOrThrow("userName")));
			li.setPasswd(c.getString(c.getColumnIndexOrThrow("passwd")));
			li.setRemember(c.getInt(c.getColumnIndexOrThrow("isRemember")) == 1);
			list.add(li);
		}
		c.close();
		return list;
	}

	/** Reads the stored codes, which then are the list of getLinkList(). */
	public List<LinkInfo> queryLinkListFromDB() {
		linkList = queryLinks(null, null);
		return linkList;
	}

	public LinkInfo queryLinkListFromDBById(long dbId) {
		List<LinkInfo> list = queryLinks("dbId=?", args(dbId));
		// dbId is the row key, so at most one row matches; no match gives null.
		return list.isEmpty() ? null : list.get(0);
	}

	public void insertLinkInfo(LinkInfo li) {
		// insertOrThrow throws instead of returning -1, and the new row id is written back into
		// li.
		li.setDbId(db().insertOrThrow("linkinfo", null, linkValues(li)));
	}

	public void updateLinkInfo(LinkInfo li) {
		// Matched by dbId, so li must come from an insert or a read of this table.
		db().update("linkinfo", linkValues(li), "dbId=?", args(li.getDbId()));
	}

	public void deleteLinkInfoByDbId(long dbId) {
		db().delete("linkinfo", "dbId=?", args(dbId));
	}

	/**
	 * Fetches the account's codes from the server. With save they are stored (matched by their
	 * server id) and getLinkList() lists all stored codes, else only the server's.
	 */
	public void queryLinkList(boolean save) throws Exception {
		// The server id goes to linkId and the code to linkUrl; dbId stays unset until the row is
		// stored.
		JSONArray links = ask("links").getJSONArray("list");
		List<LinkInfo> list = new Vector<LinkInfo>();
		for (int i = 0; i < links.length(); i++) {
			JSONObject o = links.getJSONObject(i);
			LinkInfo li = new LinkInfo();
			li.setLinkId(o.getInt("id"));
			li.setName(o.optString("name"));
			li.setLinkUrl(o.optString("code"));
			list.add(li);
			// Updates by linkId first; zero changed rows means the code is new and is inserted.
			// Stored codes missing from the answer are kept.
			if (save && db().update("linkinfo", linkValues(li), "linkId=?", args(li.getLinkId())) == 0) {
				insertLinkInfo(li);
			}
		}
		// With save, the list is read back from the table and carries dbIds; without save, the
		// entries have none.
		linkList = save ? queryLinkListFromDB() : list;
	}

	public List<LinkInfo> getLinkList() {
		return linkList;
	}

	public List<String> getLinkNameList() {
		List<String> names = new Vector<String>();
		for (LinkInfo li : linkList) {
			names.add(li.getName());
		}
		return names;
	}

	public int getLinkListIndex(LinkInfo li) {
		for (int i = 0; i < linkList.size(); i++) {
			// Matched by dbId; -1 when no entry has it.
			if (linkList.get(i).getDbId() == li.getDbId()) {
				return i;
			}
		}
		return -1;
	}

	// ---- provinces and cities ----

	public void queryCityListFromServer() throws Exception {
		// No credentials are sent; cityList changes only if the whole answer parses.
		JSONArray cities = call("cities").getJSONArray("list");
		List<CityInfo> list = new Vector<CityInfo>();
		for (int i = 0; i < cities.length(); i++) {
			JSONObject o = cities.getJSONObject(i);
			CityInfo ci = new CityInfo();
			ci.setCode(o.optString("code"));
			ci.setName(o.optString("name"));
			ci.setPcode(o.optString("pcode"));
			list.add(ci);
		}
		cityList = list;
	}

	/** Provinces are the entries under pcode "0". */
	public List<CityInfo> getProvList() {
		return getCityListByPcode("0");
	}

	public List<String> getProvStrList() {
		return getCityStrListByPcode("0");
	}

	public List<CityInfo> getCityListByPcode(String pcode) {
		List<CityInfo> list = new Vector<CityInfo>();
		for (CityInfo ci : cityList) {
			// A province's cities carry its code as their pcode.
			if (ci.getPcode().equals(pcode)) {
				list.add(ci);
			}
		}
		return list;
	}

	public List<String> getCityStrListByPcode(String pcode) {
		List<String> names = new Vector<String>();
		for (CityInfo ci : getCityListByPcode(pcode)) {
			names.add(ci.getName());
		}
		return names;
	}

	// ---- message categories and messages ----

	/** The categories read last, or null before any were read. */
	public List<MMCInfo> getMmcList() {
		return mmcList;
	}

	public void setMmcList(List<MMCInfo> list) {
		mmcList = list;
	}

	/** The system or the account's own categories. */
	public List<MMCInfo> getMmcList(boolean system) {
		List<MMCInfo> list = new Vector<MMCInfo>();
		// A null mmcList gives an empty list.
		for (int i = 0; mmcList != null && i < mmcList.size(); i++) {
			if (mmcList.get(i).isSystem() == system) {
				list.add(mmcList.get(i));
			}
		}
		return list;
	}

	public static List<String> getMmcTitleList(List<MMCInfo> list) {
		List<String> titles = new Vector<String>();
		for (int i = 0; list != null && i < list.size(); i++) {
			titles.add(list.get(i).getTitle());
		}
		return titles;
	}

	public MMCInfo getMMCInfoByTypeId(String typeId) {
		for (int i = 0; mmcList != null && i < mmcList.size(); i++) {
			// First match wins; null when none matches or before categories were read.
			if (mmcList.get(i).getId().equals(typeId)) {
				return mmcList.get(i);
			}
		}
		return null;
	}

	/** Categories stored for the account; column, if given, must hold MMCInfo.STATUS_TRUE. */
	private List<MMCInfo> readMmcList(String column) {
		List<MMCInfo> list = new Vector<MMCInfo>();
		// column is placed in the SQL text, so it must be a column name; only the value is bound.
		// Example: "isAdd" queries username=? AND isAdd=? with the account and
		// MMCInfo.STATUS_TRUE.
		Cursor c = db().query("mmcinfo", null, "username=?" + (column == null ? "" : " AND " + column + "=?"),
				column == null ? args(username) : args(username, MMCInfo.STATUS_TRUE), null, null, "id");
		while (c.moveToNext()) {
			MMCInfo m = new MMCInfo();
			m.setId(c.getString(c.getColumnIndexOrThrow("mmcid")));
			m.setTitle(c.getString(c.getColumnIndexOrThrow("title")));
			m.setCompanyId(c.getInt(c.getColumnIndexOrThrow("companyId")));
			m.setParentId(c.getInt(c.getColumnIndexOrThrow("parentId")));
			m.setSystem(c.getInt(c.getColumnIndexOrThrow("isSystem")) == 1);
			m.setAdd(c.getInt(c.getColumnIndexOrThrow("isAdd")));
			m.setEdit(c.getInt(c.getColumnIndexOrThrow("isEdit")));
			// Each category loads its messages with one more query.
			m.setMmList(queryMMListByTypeId(m.getId()));
			list.add(m);
		}
		c.close();
		return list;
	}

	/** Reads the stored categories; with none stored, and online, they come from the server. */
	public void queryMmcList() throws Exception {
		mmcList = readMmcList(null);
		// An empty result falls back to the server when online; offline it stays empty.
		if (mmcList.isEmpty() && !offline) {
			queryMMCListFromServer();
		}
	}

	/** Fetches the categories and their messages and replaces the stored ones of the account. */
	public void queryMMCListFromServer() throws Exception {
		JSONArray categories = ask("mmc").getJSONArray("list");
		SQLiteDatabase db = db();
		// Both tables are cleared and refilled in one transaction, so a failure partway leaves the
		// old rows in place.
		db.beginTransaction();
		try {
			db.delete("mmcinfo", "username=?", args(username));
			db.delete("mminfo", "username=?", args(username));
			for (int i = 0; i < categories.length(); i++) {
				JSONObject o = categories.getJSONObject(i);
				ContentValues v = new ContentValues();
				v.put("mmcid", o.optString("id"));
				v.put("title", o.optString("title"));
				v.put("companyId", o.optInt("companyId"));
				v.put("parentId", o.optInt("parentId"));
				v.put("isSystem", o.optBoolean("system") ? 1 : 0);
				v.put("isAdd", o.optInt("add"));
				v.put("isEdit", o.optInt("edit"));
				v.put("username", username);
				db.insert("mmcinfo", null, v);
				// getJSONArray throws for a category without mms, which rolls back the whole
				// refresh.
				JSONArray mms = o.getJSONArray("mms");
				for (int j = 0; j < mms.length(); j++) {
					// saveMM writes through the same helper's database, so its rows join this
					// transaction.
					saveMM(mms.getJSONObject(j));
				}
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
		// Read back from the table so each category carries its stored messages.
		mmcList = readMmcList(null);
	}

	/** Stored categories open to adding (add) or editing (else). */
	public List<MMCInfo> queryMMCListDBByAction(boolean add) {
		return readMmcList(add ? "isAdd" : "isEdit");
	}

	/**
	 * Always refreshes from the server first, so an unreachable server makes it throw.
	 */
	public List<MMCInfo> queryMMCListByAction(boolean add) throws Exception {
		queryMMCListFromServer();
		return queryMMCListDBByAction(add);
	}

	public List<MicroMsgInfo> queryMMListByTypeId(String type) {
		List<MicroMsgInfo> list = new Vector<MicroMsgInfo>();
		// Reads the table only; an unknown type gives an empty list.
		Cursor c = db().query("mminfo", null, "username=? AND type=?", args(username, type), null, null, "id");
		while (c.moveToNext()) {
			MicroMsgInfo mi = new MicroMsgInfo();
			mi.setId(c.getString(c.getColumnIndexOrThrow("mmid")));
			mi.setType(c.getString(c.getColumnIndexOrThrow("type")));
			mi.setTitle(c.getString(c.getColumnIndexOrThrow("title")));
			mi.setCompanyId(c.getString(c.getColumnIndexOrThrow("companyId")));
			mi.setQuestion(c.getString(c.getColumnIndexOrThrow("question")));
			list.add(mi);
		}
		c.close();
		return list;
	}

	/** Updates the message in its place, or adds it at the end. */
	private void saveMM(JSONObject o) {
		ContentValues v = new ContentValues();
		v.put("mmid", o.optString("id"));
		v.put("type", o.optString("type"));
		v.put("title", o.optString("title"));
		v.put("companyId", o.optString("companyId"));
		v.put("question", o.optString("question"));
		v.put("username", username);
		// Update-then-insert keeps a message's row id, so its place in id order stays.
		if (db().update("mminfo", v, "username=? AND mmid=?", args(username, o.optString("id"))) == 0) {
			db().insert("mminfo", null, v);
		}
	}

	/** Adds (id null) or edits a message on the server, then stores it. */
	public void addUpdateMMInfo(MicroMsgInfo mi) throws Exception {
		// The answer's mm supplies the id and companyId the server assigned; both are copied into
		// mi before storing.
		JSONObject o = ask("mm/save", "id", mi.getId(), "type", mi.getType(), "title", mi.getTitle(), "question",
				mi.getQuestion()).getJSONObject("mm");
		mi.setId(o.optString("id"));
		mi.setCompanyId(o.optString("companyId"));
		saveMM(o);
	}

	// ---- invitations ----

	public List<WxtInfo> getWxtList() {
		return wxtList;
	}

	public void setWxtList(List<WxtInfo> list) {
		wxtList = list;
	}

	public boolean hasMoreWxtList() {
		return hasMoreWxt;
	}

	/**
	 * A new list of the pages before page and then rows; it becomes getWxtList(). The list that a
	 * screen shows is left as it is.
	 */
	private List<WxtInfo> addWxtPage(int page, List<WxtInfo> rows) {
		List<WxtInfo> list = new Vector<WxtInfo>();
		if (wxtList != null) {
			// Keeps only the entries of earlier pages. Example: page 3 keeps the first 20 entries,
			// or fewer if fewer are cached, then appends rows.
			list.addAll(wxtList.subList(0, Math.min(wxtList.size(), (page - 1) * PAGE_SIZE)));
		}
		list.addAll(rows);
		wxtList = list;
		return list;
	}

	/** Pages 1 to page from the stored invitations, or null when that page is not stored whole. */
	public List<WxtInfo> queryWxtListFromDB(int page) {
		List<WxtInfo> rows = new Vector<WxtInfo>();
		// The limit is "offset,count", so page 2 gives "10,10". Ids sort as numbers, so "10" comes
		// before "9".
		Cursor c = db().query("wxtinfo", null, "username=?", args(username), null, null,
				"CAST(wxtid AS INTEGER) DESC", (page - 1) * PAGE_SIZE + "," + PAGE_SIZE);
		while (c.moveToNext()) {
			WxtInfo w = new WxtInfo();
			w.setId(c.getString(c.getColumnIndexOrThrow("wxtid")));
			w.setTitle(c.getString(c.getColumnIndexOrThrow("title")));
			w.setMid(c.getString(c.getColumnIndexOrThrow("mid")));
			w.setTimeStr(c.getString(c.getColumnIndexOrThrow("time")));
			w.setTel(c.getString(c.getColumnIndexOrThrow("tel")));
			w.setWineShop(c.getString(c.getColumnIndexOrThrow("wineShop")));
			w.setAddress(c.getString(c.getColumnIndexOrThrow("address")));
			w.setCompanyId(c.getString(c.getColumnIndexOrThrow("companyId")));
			w.setUrl(c.getString(c.getColumnIndexOrThrow("url")));
			rows.add(w);
		}
		c.close();
		// a part page may lack rows that only the server has; offline it is all there is
		if (rows.isEmpty() || (rows.size() < PAGE_SIZE && !offline)) {
			// Example: online, 7 stored rows for a page give null and the caller goes to the
			// server; offline the 7 rows are returned and hasMoreWxt becomes false.
			return null;
		}
		hasMoreWxt = rows.size() == PAGE_SIZE;
		return addWxtPage(page, rows);
	}

	/** Pages 1 to page, the last one fetched from the server and stored. */
	public List<WxtInfo> queryWxtListFromServer(int page) throws Exception {
		JSONObject answer = ask("wxt/list", "page", String.valueOf(page));
		JSONArray items = answer.getJSONArray("list");
		List<WxtInfo> rows = new Vector<WxtInfo>();
		for (int i = 0; i < items.length(); i++) {
			JSONObject o = items.getJSONObject(i);
			WxtInfo w = new WxtInfo();
			w.setId(o.optString("id"));
			w.setTitle(o.optString("title"));
			w.setMid(o.optString("mid"));
			w.setTimeStr(o.optString("time"));
			w.setTel(o.optString("tel"));
			w.setWineShop(o.optString("wineShop"));
			w.setAddress(o.optString("address"));
			w.setCompanyId(o.optString("companyId"));
			w.setUrl(o.optString("url"));
			// Each row is stored as it is read, so paging online fills the table.
			saveWxt(w);
			rows.add(w);
		}
		// Example: with total 25, pages 1 and 2 leave more (10 and 20 are below 25), and page 3
		// does not (30).
		hasMoreWxt = page * PAGE_SIZE < answer.optInt("total");
		return addWxtPage(page, rows);
	}

	private void saveWxt(WxtInfo w) {
		// Delete then insert replaces a stored invitation with the same id.
		db().delete("wxtinfo", "username=? AND wxtid=?", args(username, w.getId()));
		ContentValues v = new ContentValues();
		v.put("wxtid", w.getId());
		v.put("title", w.getTitle());
		v.put("mid", w.getMid());
		// Dashes in the date text become slashes, as in addUpdateWxtInfo.
		v.put("time", w.getDateTimeStr().replace('-', '/'));
		v.put("tel", w.getTel());
		v.put("wineShop", w.getWineShop());
		v.put("address", w.getAddress());
		v.put("companyId", w.getCompanyId());
		v.put("url", w.getUrl());
		v.put("username", username);
		db().insert("wxtinfo", null, v);
	}

	/** Adds (id null) or edits an invitation with its images on the server, then stores it. */
	public void addUpdateWxtInfo(WxtInfo w) throws Exception {
		List<String> kv = new ArrayList<String>(Arrays.asList("id", w.getId(), "title", w.getTitle(), "mid",
				w.getMid(), "time", w.getDateTimeStr().replace('-', '/'), "tel", w.getTel(), "wineShop",
				w.getWineShop(), "address", w.getAddress()));
		// Each non-empty image goes as its own img field, so the server gets repeated img keys in
		// list order.
		for (ImageInfo ii : w.getImageList()) {
			String s = ii.getImageStr();
			if (s.length() > 0) {
				kv.add("img");
				kv.add(s);
			}
		}
		JSONObject o = ask("wxt/save", kv.toArray(new String[0])).getJSONObject("wxt");
		w.setId(o.optString("id"));
		w.setCompanyId(o.optString("companyId"));
		w.setUrl(o.optString("url"));
		saveWxt(w);
		// the list has changed, so it may be read again from page 1
		hasMoreWxt = true;
	}

	public List<ImageInfo> queryWxtImageListById(String id) throws Exception {
		JSONArray images = ask("wxt/images", "id", id).getJSONArray("list");
		List<ImageInfo> list = new Vector<ImageInfo>();
		for (int i = 0; i < images.length(); i++) {
			JSONObject o = images.getJSONObject(i);
			// Image data arrives base64-encoded. fileSize is the decoded byte count, and
			// decodeByteArray gives a null bitmap for bytes that are not an image.
			byte[] data = Base64.decode(o.optString("data"), Base64.DEFAULT);
			ImageInfo ii = new ImageInfo();
			ii.setId(o.optString("id"));
			ii.setWiId(id);
			ii.setImageName(o.optString("name"));
			ii.setFileSize(data.length);
			ii.setBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));
			list.add(ii);
		}
		return list;
	}

	/** The invitation templates of the last login, or null when there are none. */
	public List<WxtMidInfo> getWxtMidList() {
		return wxtMidList;
	}

	public List<String> getWxtMidTitleList() {
		List<String> titles = new Vector<String>();
		// A null template list gives an empty title list.
		for (int i = 0; wxtMidList != null && i < wxtMidList.size(); i++) {
			titles.add(wxtMidList.get(i).getTitle());
		}
		return titles;
	}
}
