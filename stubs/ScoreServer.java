package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game's score server, on the JDK's own HTTP server. It keeps each player's best
 * score per game in memory and answers the two requests the game makes:
 * /backend/scoresubmission.asp?game=&name=&email=&score= and
 * /backend/globalhighscore1.asp?game=&name=&email=, the game's best ten, each row ended by "~~".
 * Run it by itself as: java stubs/ScoreServer.java PORT
 */
public class ScoreServer {
	private final HttpServer server;
	/** game, then "name\nemail", to the player's best score */
	private final Map<String, Map<String, Integer>> best = new HashMap<>();

	public ScoreServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/backend/scoresubmission.asp", this::submit);
		server.createContext("/backend/globalhighscore1.asp", this::top);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private synchronized void submit(HttpExchange ex) throws IOException {
		Map<String, String> q = query(ex);
		Map<String, Integer> game = best.computeIfAbsent(q.getOrDefault("game", ""), g -> new HashMap<>());
		try {
			game.merge(q.getOrDefault("name", "") + "\n" + q.getOrDefault("email", ""),
					Integer.parseInt(q.getOrDefault("score", "")), Math::max);
			answer(ex, 200, "OK");
		} catch (NumberFormatException e) {
			answer(ex, 400, "bad score");
		}
	}

	/** Ten rows, best first, as "rank. name score"; a rank with no score is "rank.". */
	private synchronized void top(HttpExchange ex) throws IOException {
		List<Map.Entry<String, Integer>> rows = new ArrayList<>(
				best.getOrDefault(query(ex).getOrDefault("game", ""), new HashMap<>()).entrySet());
		rows.sort((a, b) -> b.getValue() - a.getValue());
		StringBuilder body = new StringBuilder();
		for (int i = 0; i < 10; i++) {
			body.append(i + 1).append('.');
			if (i < rows.size())
				body.append(' ').append(rows.get(i).getKey().split("\n")[0]).append(' ')
						.append(rows.get(i).getValue());
			body.append("~~");
		}
		answer(ex, 200, body.toString());
	}

	private static Map<String, String> query(HttpExchange ex) {
		Map<String, String> q = new HashMap<>();
		String raw = ex.getRequestURI().getRawQuery();
		if (raw != null)
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0)
					q.put(pair.substring(0, eq),
							URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		return q;
	}

	private static void answer(HttpExchange ex, int code, String text) throws IOException {
		byte[] body = text.getBytes(StandardCharsets.UTF_8);
		ex.sendResponseHeaders(code, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		ScoreServer s = new ScoreServer(Integer.parseInt(args[0]));
		System.out.println("score server on http://127.0.0.1:" + s.port());
	}
}
