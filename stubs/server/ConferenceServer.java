package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the conference server, which can't be had; written from the app's requests. It
 * listens on an ephemeral loopback port. A form POST to /NAME answers {"code":"1","list":[...]}
 * with the records of the data file's collection NAME whose fields equal every posted parameter,
 * or {"code":"0","message":"..."} when none match or the Token header is missing. Files under
 * upload/ and uploads/ beside the data file are served as they are. Every path asked for is
 * kept in paths.
 */
public class ConferenceServer {

    public final List<String> paths = Collections.synchronizedList(new ArrayList<String>());
    public final String url;
    private final JSONObject data;
    private final File root;

    public ConferenceServer(File file) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(file.toPath()), UTF_8));
        root = file.getAbsoluteFile().getParentFile();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        paths.add(path);
        File file = new File(root, path);
        byte[] body = null;
        if (path.matches("/uploads?/.*")) {
            body = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
        } else {
            try {
                String form = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
                body = answer(file.getName(), exchange.getRequestHeaders().getFirst("Token"), form).toString().getBytes(UTF_8);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }

    private JSONObject answer(String collection, String token, String form) throws JSONException {
        JSONArray records = data.optJSONArray(collection);
        JSONArray list = new JSONArray();
        for (int i = 0; token != null && records != null && i < records.length(); i++) {
            boolean match = true;
            for (String pair : form.split("&")) {
                String[] param = pair.split("=", 2);
                match &= param.length < 2 || URLDecoder.decode(param[1], UTF_8)
                        .equals(records.getJSONObject(i).optString(URLDecoder.decode(param[0], UTF_8), null));
            }
            if (match) {
                list.put(records.getJSONObject(i));
            }
        }
        if (list.length() == 0) {
            return new JSONObject().put("code", "0").put("message", token == null ? "Token missing" : "No record found");
        }
        return new JSONObject().put("code", "1").put("list", list);
    }
}
