// Stand-in for the services web service (http://services.example/getservices.php), not the real server: a loopback HTTP
// server that answers from the CSV data file services.csv beside it (columns id, area, category, city, then the fields
// that it sends: name, category, address, phone numbers, "Collection ...", "Called By: ...").
package services;

import anywheresoftware.b4a.objects.StringUtils;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;

public class ServicesServer {
	public static final String HEADER = "name,category,address,phones,collection,calledby";

	/** Starts the server on the loopback port (0 for any free one) and returns it. */
	public static HttpServer start(int port, final File data) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/getservices.php", exchange -> {
			byte[] body;
			try {
				body = answer(data, query(exchange.getRequestURI().getRawQuery())).getBytes(StandardCharsets.UTF_8);
			} catch (Exception e) {
				body = new byte[0];
			}
			exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}
	private static HashMap<String, String> query(String raw) {
		HashMap<String, String> params = new HashMap<String, String>();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return params;
	}
	/** The header and the matching rows: by id, or by area, category and city (an empty one matches all); nothing when none match. */
	static String answer(File data, HashMap<String, String> params) throws Exception {
		@SuppressWarnings("unchecked")
		List<Object> rows = new StringUtils().LoadCSV(data.getParent(), data.getName(), ',').getObject();
		StringBuilder out = new StringBuilder();
		String[] keys = params.containsKey("id") ? new String[] {"id"} : new String[] {"area", "cat", "city"};
		for (Object o : rows.subList(1, rows.size())) {
			String[] row = (String[]) o;
			boolean match = true;
			for (int k = 0; k < keys.length; k++) {
				String want = params.getOrDefault(keys[k], "");
				int column = keys[k].equals("id") ? 0 : k + 1;
				match &= want.isEmpty() ? !keys[k].equals("id") : want.equalsIgnoreCase(row[column]);
			}
			if (!match)
				continue;
			for (int i = 4; i < row.length; i++)
				out.append(i > 4 ? "," : "").append(quote(row[i]));
			out.append('\n');
		}
		return out.length() == 0 ? "" : HEADER + "\n" + out;
	}
	private static String quote(String field) {
		return field.matches("(?s).*[,\"\\n].*") ? "\"" + field.replace("\"", "\"\"") + "\"" : field;
	}
}
