/*
 * Stand-in for the app's remote servers (the names in stubs/hosts, which point them at this
 * machine). An HTTP server on 127.0.0.1 port 80 that answers the api/ paths the app calls from a
 * plain JSON data file (system property backend.data, default stubs/backend/data.json), keeps what
 * is posted to the record paths, and serves a placeholder PNG for image paths. Anything else: 404.
 * With system property backend.keystore (a PKCS12 file, password "backend", that the build makes
 * and the test JVM trusts), the same answers come over HTTPS on port 443 too.
 */
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackendServer implements HttpHandler {

	// paths whose posted forms are kept (and answered "success", employ_add "1" or "0")
	static final List<String> KEEP = Arrays.asList("employ_add", "add_tel_building_click",
			"add_tel_building_click_cache", "add_tel_detail_info", "add_tel_detail_info_cache",
			"add_tel_app_error_info", "add_tel_seek_info", "app_unload_feedback");
	static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
	static final Map<String, List<Map<String, String>>> POSTED = new HashMap<String, List<Map<String, String>>>();
	static boolean started;
	static JsonObject data;
	static byte[] png;

	/** Starts the server once; later calls do nothing. */
	public static synchronized void ensureStarted() {
		if (started) {
			return;
		}
		try {
			String file = System.getProperty("backend.data", "stubs/backend/data.json");
			InputStreamReader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8);
			data = JsonParser.parseReader(in).getAsJsonObject();
			in.close();
			// placeholder picture: a plain grey square
			BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
			java.awt.Graphics g = image.getGraphics();
			g.setColor(Color.LIGHT_GRAY);
			g.fillRect(0, 0, 16, 16);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(image, "png", out);
			png = out.toByteArray();
			serve(HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0));
			String keystore = System.getProperty("backend.keystore");
			if (keystore != null) {
				KeyStore keys = KeyStore.getInstance("PKCS12");
				InputStream stored = new FileInputStream(keystore);
				keys.load(stored, "backend".toCharArray());
				stored.close();
				KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
				kmf.init(keys, "backend".toCharArray());
				SSLContext tls = SSLContext.getInstance("TLS");
				tls.init(kmf.getKeyManagers(), null, null);
				HttpsServer secure = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
				secure.setHttpsConfigurator(new HttpsConfigurator(tls));
				serve(secure);
			}
		} catch (BindException e) {
			// another copy (another class loader or the runner) already serves the port
			System.err.println("backend: port 80 or 443 already in use, " + e.getMessage());
		} catch (IOException | GeneralSecurityException e) {
			throw new RuntimeException(e);
		}
		started = true;
	}

	/** Answers every path of the server with this handler, on threads of its own. */
	static void serve(HttpServer server) {
		server.createContext("/", new BackendServer());
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
	}

	public static void main(String[] args) {
		ensureStarted();
		System.out.println("backend listening on 127.0.0.1:80");
	}

	/** The forms posted to a record path ("employ_add", "api/employ_add" or "/api/employ_add"), oldest first. */
	public static List<Map<String, String>> posted(String path) {
		String name = path.substring(path.lastIndexOf('/') + 1);
		synchronized (POSTED) {
			List<Map<String, String>> list = POSTED.get(name);
			return list == null ? new ArrayList<Map<String, String>>() : new ArrayList<Map<String, String>>(list);
		}
	}

	public static void clearPosted() {
		synchronized (POSTED) {
			POSTED.clear();
		}
	}

	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> params = new HashMap<String, String>();
		parse(exchange.getRequestURI().getRawQuery(), params);
		parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
		String name = path.substring(path.lastIndexOf('/') + 1);
		byte[] body;
		String type;
		int code = 200;
		if (path.matches("(?i).*\\.(png|jpe?g|gif)")) {
			body = png;
			type = "image/png";
		} else {
			String reply = path.startsWith("/api/") ? answer(name, params) : null;
			if (reply == null) {
				code = 404;
				reply = "not found";
			}
			body = reply.getBytes(StandardCharsets.UTF_8);
			type = reply.startsWith("{") ? "application/json" : reply.startsWith("<") ? "text/html" : "text/plain";
			type += "; charset=UTF-8";
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	static void parse(String form, Map<String, String> params) {
		if (form == null || form.length() == 0) {
			return;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
	}

	/** The reply to api/name, or null for an unknown path. */
	static String answer(String name, Map<String, String> p) {
		if (KEEP.contains(name)) {
			synchronized (POSTED) {
				if (!POSTED.containsKey(name)) {
					POSTED.put(name, new ArrayList<Map<String, String>>());
				}
				POSTED.get(name).add(p);
			}
			if (name.equals("app_unload_feedback")) {
				return "<html><body><p>感谢使用，欢迎留下卸载原因。</p></body></html>";
			}
			if (name.equals("employ_add")) {
				for (String key : new String[] { "name", "phone", "position", "summary" }) {
					if (p.get(key) == null || p.get(key).length() == 0) {
						return "0";
					}
				}
				return "1";
			}
			return "success";
		}
		JsonObject reply = new JsonObject();
		if (name.equals("return_sub")) {
			return page(list("companies"), p.get("index"), p.get("PageSize"), "id", "name", "img");
		} else if (name.equals("sub_show") || name.equals("sub_show_by_phone")) {
			JsonObject company = name.equals("sub_show") ? find("companies", "id", p.get("id"))
					: find("companies", "phone", p.get("phone"));
			if (company == null) {
				return "no";
			}
			reply = company.deepCopy();
			reply.add("url", reply.remove("img"));
		} else if (name.equals("check_fiscal")) {
			JsonObject task = find("tasks", "phone", p.get("phone"));
			JsonObject company = find("companies", "phone", p.get("phone"));
			reply.addProperty("check_value", task != null ? "cms" + text(task, "id")
					: company != null ? "sub" + text(company, "id") : "-1");
		} else if (name.equals("return_schedule_info")) {
			JsonArray stages = new JsonArray();
			JsonObject task = find("tasks", "id", p.get("id"));
			if (task != null) {
				for (JsonElement e : task.getAsJsonArray("stages")) {
					JsonObject stage = e.getAsJsonObject().deepCopy();
					JsonObject process = find("processes", "id", text(stage, "task_process_id"));
					stage.addProperty("task_id", text(task, "id"));
					stage.addProperty("process_name", process == null ? "" : text(process, "name"));
					stages.add(stage);
				}
			}
			reply.add("schedule_info", stages);
		} else if (name.equals("return_process_mission")) {
			reply.add("process", list("processes"));
			reply.add("mission", list("missions"));
		} else if (name.equals("return_failed_mission")) {
			reply.add("list", list("failed"));
		} else if (name.equals("jobs")) {
			reply.add("positions_e", list("positions_e"));
			reply.add("positions", list("positions"));
		} else if (name.equals("job_list")) {
			JsonArray jobs = new JsonArray();
			for (JsonElement e : list("jobs")) {
				JsonObject job = e.getAsJsonObject();
				if (text(job, "sort").equals(p.get("sort")) && text(job, "type").equals(p.get("type"))) {
					jobs.add(job);
				}
			}
			return page(jobs, p.get("index"), p.get("PageSize"), "title", "company", "create_time", "content");
		} else if (name.equals("return_building_list")) {
			JsonArray houses = new JsonArray();
			for (JsonElement e : list("houses")) {
				if (matches(e.getAsJsonObject(), p)) {
					houses.add(e);
				}
			}
			return page(houses, p.get("Page"), p.get("PageSize"), "id", "title", "sort", "region", "area",
					"addr", "rent", "square", "image", "isdecorate", "isfurniture", "isac", "issubway");
		} else if (name.equals("return_building_detail")) {
			JsonObject house = find("houses", "id", p.get("id"));
			if (house == null) {
				return "no";
			}
			JsonArray one = new JsonArray();
			one.add(detail(house));
			reply.addProperty("baseurl", "http://www.estate.example");
			reply.add("list", one);
			reply.add("new_files", house.get("images"));
		} else if (name.equals("return_similar_building")) {
			JsonArray similar = new JsonArray();
			for (JsonElement e : list("houses")) {
				String build = text(e.getAsJsonObject(), "build");
				if (build.length() > 0 && build.equals(p.get("build"))) {
					similar.add(detail(e.getAsJsonObject()));
				}
			}
			reply.add("list", similar);
		} else if (name.equals("return_news")) {
			return page(list("news"), p.get("page"), p.get("PageSize"), "id", "title", "image");
		} else if (name.equals("return_news_detail")) {
			JsonObject news = find("news", "id", p.get("id"));
			if (news == null) {
				return "no";
			}
			reply.add("content", news.get("content"));
		} else if (name.equals("return_company_info")) {
			JsonArray items = new JsonArray();
			for (JsonElement e : list("info")) {
				if (text(e.getAsJsonObject(), "type").equals(p.get("type"))) {
					items.add(pick(e.getAsJsonObject(), "infotitle", "infocontent", "infoimg"));
				}
			}
			reply.add("company_info", items);
		} else {
			return null;
		}
		return GSON.toJson(reply);
	}

	// a house passes the type, region, rent band ("low_high") and d/fui/ac/sub filters; "all" or none passes
	static boolean matches(JsonObject house, Map<String, String> p) {
		String type = p.get("type"), region = p.get("region"), rent = p.get("rent");
		if (type != null && !type.equals("all") && !type.equals(text(house, "sort"))) {
			return false;
		}
		if (region != null && !region.equals("all") && !text(house, "region").startsWith(region)) {
			return false;
		}
		if (rent != null && !rent.equals("all")) {
			String[] band = rent.split("_");
			int value = Integer.parseInt(text(house, "rent"));
			if (value < Integer.parseInt(band[0]) || value >= Integer.parseInt(band[1])) {
				return false;
			}
		}
		String[][] flags = { { "d", "isdecorate" }, { "fui", "isfurniture" }, { "ac", "isac" }, { "sub", "issubway" } };
		for (String[] flag : flags) {
			if ("1".equals(p.get(flag[0])) && !"1".equals(text(house, flag[1]))) {
				return false;
			}
		}
		return true;
	}

	static JsonObject detail(JsonObject house) {
		JsonObject copy = house.deepCopy();
		copy.remove("images");
		return copy;
	}

	// PageInfo: page index (from 1) of size items, each with the given fields
	static String page(JsonArray all, String index, String size, String... fields) {
		int n = number(size, 10), i = number(index, 1);
		JsonArray items = new JsonArray();
		for (int k = (i - 1) * n; k < Math.min(all.size(), i * n); k++) {
			items.add(pick(all.get(k).getAsJsonObject(), fields));
		}
		JsonObject reply = new JsonObject();
		reply.addProperty("CurrPageIndex", i);
		reply.addProperty("PageSize", n);
		reply.addProperty("TotalPage", (all.size() + n - 1) / n);
		reply.addProperty("TotalRec", all.size());
		reply.add("list", items);
		return GSON.toJson(reply);
	}

	static JsonObject pick(JsonObject o, String... fields) {
		JsonObject copy = new JsonObject();
		for (String f : fields) {
			if (o.has(f)) {
				copy.add(f, o.get(f));
			}
		}
		return copy;
	}

	static int number(String s, int fallback) {
		try {
			int n = Integer.parseInt(s);
			return n > 0 ? n : fallback;
		} catch (NumberFormatException e) {
			return fallback;
		}
	}

	static JsonArray list(String key) {
		return data.has(key) ? data.getAsJsonArray(key) : new JsonArray();
	}

	static JsonObject find(String key, String field, String value) {
		for (JsonElement e : list(key)) {
			if (text(e.getAsJsonObject(), field).equals(value)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	static String text(JsonObject o, String field) {
		return o.has(field) ? o.get(field).getAsString() : "";
	}
}
