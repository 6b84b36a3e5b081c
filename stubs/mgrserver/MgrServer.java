/*
 * Stands in for the studio management server that the app talks to through MgrUtilDao: accounts
 * and login, registration, provinces and cities, merchant codes, message categories and their
 * messages, invitations with their images and templates, and the settings the app reads after
 * login (page addresses, download link, version, paid flags). Plain JDK, state kept in memory,
 * listening on 127.0.0.1 only. Paid features answer unpaid until setPaid(user, true) is called.
 * Run: java stubs/mgrserver/MgrServer.java [port]   (default 8080, 0 picks a free port)
 * Tests: MgrServer s = MgrServer.start(0); s.port(); s.setPaid("demo", true); s.stop();
 */
package mgrserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MgrServer {
	static final int PAGE_SIZE = 10;
	static final String UNPAID = "该功能收费，尚未开通";

	final HttpServer http;
	final Map<String, Map<String, Object>> accounts = new LinkedHashMap<>();
	final List<Map<String, Object>> links = new ArrayList<>();
	final List<Map<String, Object>> categories = new ArrayList<>();
	final List<Map<String, Object>> messages = new ArrayList<>();
	final List<Map<String, Object>> wxts = new ArrayList<>();
	final Map<Object, List<Map<String, Object>>> images = new LinkedHashMap<>();
	final List<Map<String, Object>> cities = new ArrayList<>();
	String version = "1.0";
	int seq = 1;

	public static MgrServer start(int port) throws IOException {
		return new MgrServer(port);
	}

	public static void main(String[] args) throws IOException {
		MgrServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("MgrServer listening on 127.0.0.1:" + s.port());
	}

	MgrServer(int port) throws IOException {
		String[][] provs = { { "11", "北京" }, { "31", "上海" }, { "44", "广东" } };
		String[][] towns = { { "1101", "东城区", "11" }, { "1102", "海淀区", "11" }, { "3101", "黄浦区", "31" },
				{ "3102", "浦东新区", "31" }, { "4401", "广州", "44" }, { "4403", "深圳", "44" }, { "4406", "佛山", "44" } };
		for (String[] p : provs)
			cities.add(m("code", p[0], "name", p[1], "pcode", "0"));
		for (String[] c : towns)
			cities.add(m("code", c[0], "name", c[1], "pcode", c[2]));
		int fest = addCategory("节日祝福", 0, 0), wed = addCategory("新婚祝福", 0, fest);
		addMessage(fest, 0, "新春快乐，万事如意！", "春节");
		addMessage(fest, 0, "中秋月圆，阖家团圆。", "中秋");
		addMessage(wed, 0, "百年好合，永结同心！", "新婚");
		Map<String, Object> demo = addAccount("demo", "123456", "示例影楼", "44", "4401", "13800000000", "张三");
		int own = (Integer) demo.get("id");
		addMessage((Integer) categories.get(categories.size() - 1).get("id"), own, "欢迎光临示例影楼", "问候");
		for (int i = 1; i <= 12; i++)
			wxts.add(m("id", seq++, "title", "喜帖" + i, "mid", "1", "time", "2030/05/" + (10 + i) + " 12:00:00",
					"tel", "1380000" + (1000 + i), "wineShop", "喜来酒店", "address", "幸福路" + i + "号", "companyId", own));
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** Marks an account paid (or unpaid); the paid features answer unpaid until then. */
	public synchronized void setPaid(String username, boolean paid) {
		accounts.get(username).put("paid", paid);
	}

	/** Sets the app version that login answers with. */
	public synchronized void setVersion(String version) {
		this.version = version;
	}

	Map<String, Object> addAccount(String user, String pass, String company, String prov, String city, String tel,
			String real) {
		Map<String, Object> a = m("id", seq++, "username", user, "passwd", pass, "companyname", company, "prov", prov,
				"city", city, "tel", tel, "realname", real, "paid", false);
		accounts.put(user, a);
		links.add(m("id", seq++, "name", company, "code", "BC" + a.get("id"), "companyId", a.get("id")));
		addCategory("我的微语录", (Integer) a.get("id"), 0);
		return a;
	}

	int addCategory(String title, int companyId, int parentId) {
		int id = seq++;
		categories.add(m("id", id, "title", title, "companyId", companyId, "parentId", parentId));
		return id;
	}

	Map<String, Object> addMessage(int type, int companyId, String title, String question) {
		Map<String, Object> mm = m("id", seq++, "type", type, "title", title, "companyId", companyId, "question", question);
		messages.add(mm);
		return mm;
	}

	void handle(HttpExchange ex) throws IOException {
		Object answer;
		String type = "application/json";
		try {
			Map<String, List<String>> p = new LinkedHashMap<>();
			parse(ex.getRequestURI().getRawQuery(), p);
			parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
			String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
			synchronized (this) {
				answer = route(ex.getRequestURI().getPath(), p, base);
			}
			if (answer instanceof String)
				type = "text/html";
		} catch (IllegalArgumentException e) {
			answer = m("ok", false, "msg", e.getMessage());
		}
		byte[] body = (answer instanceof String ? (String) answer : json(answer)).getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
		ex.sendResponseHeaders(answer == null ? 404 : 200, body.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(body);
		}
	}

	Object route(String path, Map<String, List<String>> p, String base) {
		if (path.startsWith("/page/"))
			return "<html><body><h3>" + path.substring(6) + "</h3>" + get(p, "u") + "</body></html>";
		switch (path) {
		case "/cities":
			return m("ok", true, "list", cities);
		case "/reg": {
			String user = get(p, "username");
			if (user.length() < 4 || get(p, "passwd").length() < 6)
				throw new IllegalArgumentException("账号或密码格式错误");
			if (accounts.containsKey(user))
				throw new IllegalArgumentException("账号已存在");
			addAccount(user, get(p, "passwd"), get(p, "companyname"), get(p, "prov"), get(p, "city"), get(p, "tel"),
					get(p, "realname"));
			return m("ok", true);
		}
		case "/wxt/view": {
			for (Map<String, Object> w : wxts)
				if (String.valueOf(w.get("id")).equals(get(p, "id")))
					return "<html><body><h2>" + w.get("title") + "</h2>" + w.get("time") + " " + w.get("wineShop")
							+ " " + w.get("address") + "</body></html>";
			return null;
		}
		}
		Map<String, Object> a = accounts.get(get(p, "username"));
		if (a == null)
			throw new IllegalArgumentException("账号不存在");
		if (!a.get("passwd").equals(get(p, "passwd")))
			throw new IllegalArgumentException("密码错误");
		Object cid = a.get("id");
		boolean paid = (Boolean) a.get("paid");
		switch (path) {
		case "/login": {
			String u = "?u=" + a.get("username");
			List<Object> mids = new ArrayList<>();
			String[] midNames = { "中式喜庆", "浪漫西式", "简约清新" };
			for (int i = 0; i < midNames.length; i++)
				mids.add(m("id", String.valueOf(i + 1), "title", midNames[i], "pic", base + "page/mid" + (i + 1),
						"path", "mid" + (i + 1)));
			Map<String, Object> r = m("ok", true, "version", version, "downloadlink", base + "page/download",
					"isAdd", paid, "isView", paid, "isEdit", paid, "comlan", a.get("companyname"), "comlanurl",
					base + "page/shop" + u, "mids", mids);
			for (String k : new String[] { "more_url", "qj_url", "yj_url", "lf_url", "moreurl", "customurl",
					"sklb_url", "ddlb_url", "lslb_url", "txxd_url" })
				r.put(k, base + "page/" + k + u);
			return r;
		}
		case "/links": {
			List<Object> list = new ArrayList<>();
			for (Map<String, Object> l : links)
				if (l.get("companyId").equals(cid))
					list.add(l);
			return m("ok", true, "list", list);
		}
		case "/mmc": {
			List<Object> list = new ArrayList<>();
			for (Map<String, Object> c : categories) {
				Object owner = c.get("companyId");
				if (!owner.equals(0) && !owner.equals(cid))
					continue;
				int flag = owner.equals(0) ? 2 : 1;
				List<Object> mms = new ArrayList<>();
				for (Map<String, Object> mm : messages)
					if (mm.get("type").equals(c.get("id")))
						mms.add(mm);
				Map<String, Object> r = new LinkedHashMap<>(c);
				r.putAll(m("system", owner.equals(0), "add", flag, "edit", flag, "mms", mms));
				list.add(r);
			}
			return m("ok", true, "list", list);
		}
		case "/mm/save": {
			if (!paid)
				throw new IllegalArgumentException(UNPAID);
			Map<String, Object> cat = find(categories, get(p, "type"), cid);
			Map<String, Object> mm = get(p, "id").isEmpty() ? addMessage((Integer) cat.get("id"), (Integer) cid, "", "")
					: find(messages, get(p, "id"), cid);
			mm.put("type", cat.get("id"));
			mm.put("title", get(p, "title"));
			mm.put("question", get(p, "question"));
			return m("ok", true, "mm", mm);
		}
		case "/wxt/list": {
			List<Object> list = new ArrayList<>();
			for (int i = wxts.size() - 1; i >= 0; i--)
				if (wxts.get(i).get("companyId").equals(cid))
					list.add(withUrl(wxts.get(i), base));
			int from = Math.min(list.size(), (Integer.parseInt(get(p, "page")) - 1) * PAGE_SIZE);
			return m("ok", true, "total", list.size(), "list", list.subList(from, Math.min(list.size(), from + PAGE_SIZE)));
		}
		case "/wxt/images": {
			Map<String, Object> w = find(wxts, get(p, "id"), cid);
			List<Map<String, Object>> imgs = images.get(w.get("id"));
			return m("ok", true, "list", imgs == null ? new ArrayList<>() : imgs);
		}
		case "/wxt/save": {
			Map<String, Object> w;
			if (get(p, "id").isEmpty())
				wxts.add(w = m("id", seq++, "companyId", cid));
			else
				w = find(wxts, get(p, "id"), cid);
			for (String k : new String[] { "title", "mid", "time", "tel", "wineShop", "address" })
				w.put(k, get(p, k));
			List<Map<String, Object>> imgs = new ArrayList<>();
			for (String s : p.getOrDefault("img", new ArrayList<>())) {
				int bar = s.indexOf('|');
				byte[] data = Base64.getMimeDecoder().decode(s.substring(bar + 1));
				imgs.add(m("id", seq++, "name", s.substring(0, bar), "data", Base64.getEncoder().encodeToString(data)));
			}
			images.put(w.get("id"), imgs);
			return m("ok", true, "wxt", withUrl(w, base));
		}
		}
		return null;
	}

	Map<String, Object> withUrl(Map<String, Object> w, String base) {
		Map<String, Object> r = new LinkedHashMap<>(w);
		r.put("url", base + "wxt/view?id=" + w.get("id"));
		return r;
	}

	/** The record with that id, which must be the account's own (companyId). */
	static Map<String, Object> find(List<Map<String, Object>> list, String id, Object companyId) {
		for (Map<String, Object> r : list)
			if (String.valueOf(r.get("id")).equals(id))
				if (r.get("companyId").equals(companyId))
					return r;
				else
					throw new IllegalArgumentException("无权修改该记录");
		throw new IllegalArgumentException("记录不存在");
	}

	static String get(Map<String, List<String>> p, String key) {
		List<String> v = p.get(key);
		return v == null ? "" : v.get(0);
	}

	static void parse(String s, Map<String, List<String>> p) {
		if (s == null || s.isEmpty())
			return;
		for (String pair : s.split("&")) {
			int eq = pair.indexOf('=');
			String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
			String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
			p.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
		}
	}

	static Map<String, Object> m(Object... kv) {
		Map<String, Object> r = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2)
			r.put((String) kv[i], kv[i + 1]);
		return r;
	}

	static String json(Object o) {
		StringBuilder b = new StringBuilder();
		if (o instanceof Map) {
			for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet())
				b.append(b.length() == 0 ? "{" : ",").append(json(String.valueOf(e.getKey()))).append(':')
						.append(json(e.getValue()));
			return b.length() == 0 ? "{}" : b.append('}').toString();
		}
		if (o instanceof Collection) {
			for (Object x : (Collection<?>) o)
				b.append(b.length() == 0 ? "[" : ",").append(json(x));
			return b.length() == 0 ? "[]" : b.append(']').toString();
		}
		if (o == null || o instanceof Number || o instanceof Boolean)
			return String.valueOf(o);
		b.append('"');
		for (char c : o.toString().toCharArray())
			if (c == '"' || c == '\\')
				b.append('\\').append(c);
			else if (c < 0x20)
				b.append(String.format("\\u%04x", (int) c));
			else
				b.append(c);
		return b.append('"').toString();
	}
}
