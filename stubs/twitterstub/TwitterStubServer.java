// Stand-in for Twitter's OAuth and REST servers (api.twitter.com), which can't be reached here: answers
// what twitter4j-core 4.0.7 asks for TwitterService (oauth/request_token, oauth/authenticate or authorize,
// oauth/access_token, 1.1/account/verify_credentials.json, 1.1/statuses/update_with_media.json) and
// serves one picture at /pic.png. Tokens, verifiers and ids are made per call; tokens are checked,
// OAuth signatures are not. Listens on 127.0.0.1, a free port.
package twitterstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TwitterStubServer {

	/** A stored status: its id, the poster's screen name, its text, the media's file name and bytes. */
	public static final class Tweet {
		public final long id;
		public final String screenName, text, mediaName;
		public final byte[] media;

		Tweet(long id, String screenName, String text, String mediaName, byte[] media) {
			this.id = id; this.screenName = screenName; this.text = text; this.mediaName = mediaName; this.media = media;
		}
	}

	private final HttpServer server;
	private final byte[] picture;
	private final SecureRandom rnd = new SecureRandom();
	private final Map<String, String> callbacks = new ConcurrentHashMap<>(); // request token -> callback
	private final Map<String, String> verifiers = new ConcurrentHashMap<>(); // request token -> verifier
	private final Map<String, String[]> users = new ConcurrentHashMap<>(); // access token -> {id, screen name}
	private final List<Tweet> tweets = Collections.synchronizedList(new ArrayList<>());
	private final List<String> calls = Collections.synchronizedList(new ArrayList<>());

	public TwitterStubServer(byte[] picture) throws IOException {
		this.picture = picture.clone();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** http://127.0.0.1:port/ ; OAuth lives under oauth/, the REST API under 1.1/. */
	public String baseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public List<Tweet> tweets() {
		synchronized (tweets) { return new ArrayList<>(tweets); }
	}

	/** Every request answered, as "METHOD /path status". */
	public List<String> calls() {
		synchronized (calls) { return new ArrayList<>(calls); }
	}

	public void stop() {
		server.stop(0);
	}

	private String fresh() {
		return Long.toString(Math.abs(rnd.nextLong()), 36) + Long.toString(Math.abs(rnd.nextLong()), 36);
	}

	private long freshId() { // below 2^53, like Twitter's ids
		return 1 + (rnd.nextLong() >>> 11);
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
			byte[] body = ex.getRequestBody().readAllBytes();
			Map<String, String> p = oauthParams(ex.getRequestHeaders().getFirst("Authorization"));
			String ctype = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
			if (ctype.startsWith("application/x-www-form-urlencoded")) p.putAll(query(new String(body, StandardCharsets.UTF_8)));
			String token = p.get("oauth_token");
			if (method.equals("GET") && path.equals("/pic.png")) {
				send(ex, 200, "image/png", picture);
			} else if (method.equals("POST") && path.equals("/oauth/request_token") && p.get("oauth_consumer_key") != null
					&& p.get("oauth_callback") != null) {
				// Any consumer key passes here as long as one is present, whereas Twitter refuses
				// keys of apps it has not registered.
				String t = fresh();
				callbacks.put(t, p.get("oauth_callback"));
				text(ex, 200, "oauth_token=" + t + "&oauth_token_secret=" + fresh() + "&oauth_callback_confirmed=true");
			} else if (method.equals("GET") && path.matches("/oauth/(authenticate|authorize)")) {
				String t = query(ex.getRequestURI().getRawQuery()).get("oauth_token");
				String cb = t == null ? null : callbacks.get(t);
				if (cb == null) { text(ex, 401, "unknown request token"); return; }
				// The verifier is issued and the browser is sent straight back to the callback,
				// with no sign-in or approval page; on authorize, Twitter shows the user such a
				// page before redirecting.
				String v = fresh();
				verifiers.put(t, v);
				ex.getResponseHeaders().set("Location", cb + (cb.contains("?") ? "&" : "?") + "oauth_token=" + t + "&oauth_verifier=" + v);
				send(ex, 302, "text/plain", new byte[0]);
			} else if (method.equals("POST") && path.equals("/oauth/access_token")) {
				String v = token == null ? null : verifiers.get(token);
				if (v == null || !v.equals(p.get("oauth_verifier")) || !verifiers.remove(token, v)) {
					text(ex, 401, "invalid request token or verifier"); return;
				}
				callbacks.remove(token);
				long uid = freshId();
				String at = uid + "-" + fresh(), name = "player" + uid;
				users.put(at, new String[] {Long.toString(uid), name});
				text(ex, 200, "oauth_token=" + at + "&oauth_token_secret=" + fresh() + "&user_id=" + uid + "&screen_name=" + name);
			} else if (path.startsWith("/1.1/") && (token == null || !users.containsKey(token))) {
				text(ex, 401, "{\"errors\":[{\"code\":89,\"message\":\"Invalid or expired token.\"}]}");
			} else if (method.equals("GET") && path.equals("/1.1/account/verify_credentials.json")) {
				json(ex, user(users.get(token)));
			} else if (method.equals("POST") && path.equals("/1.1/statuses/update_with_media.json") && ctype.contains("boundary=")) {
				String text = null, mediaName = null;
				byte[] media = null;
				String all = new String(body, StandardCharsets.ISO_8859_1); // one char per byte
				for (String part : all.split(Pattern.quote("--" + ctype.substring(ctype.indexOf("boundary=") + 9)))) {
					int h = part.indexOf("\r\n\r\n");
					Matcher m = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part.substring(0, Math.max(h, 0)));
					if (!m.find()) continue;
					byte[] data = part.substring(h + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
					if (m.group(1).equals("status")) text = new String(data, StandardCharsets.UTF_8);
					else if (m.group(1).equals("media[]")) { mediaName = m.group(3); media = data; }
				}
				if (text == null || media == null) { text(ex, 400, "status and media[] are needed"); return; }
				String[] u = users.get(token);
				long id = freshId();
				tweets.add(new Tweet(id, u[1], text, mediaName, media));
				json(ex, "{\"id\":" + id + ",\"id_str\":\"" + id + "\",\"text\":\"" + esc(text) + "\",\"user\":" + user(u) + "}");
			} else {
				text(ex, 404, "not found");
			}
		} finally {
			ex.close();
		}
	}

	/**
	 * Users carry only id, id_str, name and screen_name, with name set to the screen name, while
	 * Twitter's user objects hold many more fields.
	 */
	private static String user(String[] u) {
		return "{\"id\":" + u[0] + ",\"id_str\":\"" + u[0] + "\",\"name\":\"" + u[1] + "\",\"screen_name\":\"" + u[1] + "\"}";
	}

	private static Map<String, String> oauthParams(String header) {
		Map<String, String> m = new HashMap<>();
		Matcher x = Pattern.compile("(\\w+)=\"([^\"]*)\"").matcher(header == null ? "" : header);
		while (x.find()) m.put(x.group(1), URLDecoder.decode(x.group(2), StandardCharsets.UTF_8));
		return m;
	}

	private static Map<String, String> query(String q) {
		Map<String, String> m = new HashMap<>();
		if (q != null) for (String kv : q.split("&")) {
			int i = kv.indexOf('=');
			if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
		}
		return m;
	}

	private static String esc(String s) {
		StringBuilder sb = new StringBuilder();
		for (char c : s.toCharArray()) sb.append(c < 0x20 || c == '"' || c == '\\' ? String.format("\\u%04x", (int) c) : c);
		return sb.toString();
	}

	private void json(HttpExchange ex, String s) throws IOException {
		send(ex, 200, "application/json;charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
	}

	private void text(HttpExchange ex, int code, String s) throws IOException {
		send(ex, code, "text/plain;charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
	}

	private void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
		calls.add(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " " + code);
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
		if (b.length > 0) ex.getResponseBody().write(b);
	}
}
