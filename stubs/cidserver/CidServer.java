// Stand-in for the CID server that starter._serverurl names: a small HTTP server on 127.0.0.1 that
// answers the action SelectListaCIDs from cids.tsv beside this file.
package cidserver;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class CidServer {
	/** Starts the server at a free port; it refuses any other token. Returns the address to post to. */
	public static String start(String token) throws IOException {
		List<String[]> rows = new ArrayList<>();
		for (String line : Files.readAllLines(Paths.get("stubs/cidserver/cids.tsv"), UTF_8))
			rows.add(line.split("\t", 2));
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/cid", exchange -> {
			Map<String, String> form = new HashMap<>();
			for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
				String[] nameValue = pair.split("=", 2);
				form.put(URLDecoder.decode(nameValue[0], UTF_8), nameValue.length > 1 ? URLDecoder.decode(nameValue[1], UTF_8) : "");
			}
			int status = 200;
			String body;
			try {
				if (!token.equals(form.get("token"))) {
					status = 403;
					body = "token recusado";
				} else if (!"SelectListaCIDs".equals(form.get("action"))) {
					status = 400;
					body = "ação desconhecida";
				} else {
					Pattern codigo = like(form.get("Codigo")), descricao = like(form.get("Descricao"));
					JSONArray found = new JSONArray();
					for (String[] row : rows)
						if (codigo.matcher(row[0]).matches() || descricao.matcher(row[1]).matches())
							found.put(new JSONObject().put("Codigo", row[0]).put("Descricao", row[1]));
					body = new JSONObject().put("query_return", found).toString();
				}
			} catch (Exception e) {
				status = 500;
				body = e.toString();
			}
			byte[] bytes = body.getBytes(UTF_8);
			exchange.sendResponseHeaders(status, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/cid";
	}

	/** SQL's LIKE: % any run, _ one character, not case-sensitive. */
	static Pattern like(String pattern) {
		StringBuilder regex = new StringBuilder();
		for (char c : (pattern == null ? "" : pattern).toCharArray())
			regex.append(c == '%' ? ".*" : c == '_' ? "." : Pattern.quote(String.valueOf(c)));
		return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE | Pattern.DOTALL);
	}
}
