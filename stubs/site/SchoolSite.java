/*
 * Stand-in for the school site's JSON API, which can't be reached here: posts.json on 127.0.0.1.
 */
package site;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;

/**
 * Serves the posts from posts.json over HTTP on a free loopback port picked at start, with each
 * thumbnail URL pointing back at this server; it answers paged category listings, single-post
 * lookups and device registrations, and the registered devices are kept in the devices map by
 * serial.
 */
public class SchoolSite {
    private final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    private final JsonArray posts = new Gson().fromJson(new FileReader("stubs/site/posts.json"), JsonArray.class);
    // registered devices by serial
    public final Map<String, JsonObject> devices = new HashMap<>();

    public SchoolSite() throws IOException {
        for (JsonElement p : posts) p.getAsJsonObject().addProperty("thumbnail", url() + "thumb.png");
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        if (ex.getRequestURI().getPath().endsWith(".png")) {
            send(ex, Files.readAllBytes(Paths.get("stubs/site/thumb.png")));
            return;
        }
        Map<String, String> q = new HashMap<>();
        for (String pair : ex.getRequestURI().getQuery().split("&")) {
            q.put(pair.split("=")[0], pair.substring(pair.indexOf('=') + 1));
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", "ok");
        if ("get_category_posts".equals(q.get("json"))) {
            int page = Integer.parseInt(q.getOrDefault("page", "1")), count = Integer.parseInt(q.get("count"));
            JsonArray all = new JsonArray(), some = new JsonArray();
            for (JsonElement p : posts) {
                if (p.getAsJsonObject().get("category").getAsString().equals(q.get("id"))) all.add(p);
            }
            for (int i = (page - 1) * count; i < Math.min(all.size(), page * count); i++) some.add(all.get(i));
            out.addProperty("count", some.size());
            out.addProperty("pages", (all.size() + count - 1) / count);
            out.add("posts", some);
        } else if ("get_post".equals(q.get("json"))) {
            for (JsonElement p : posts) {
                if (p.getAsJsonObject().get("id").getAsString().equals(q.get("id"))) out.add("post", p);
            }
            if (!out.has("post")) out.addProperty("status", "error");
        } else if ("register".equals(q.get("api-fcm"))) {
            JsonObject device = new Gson().fromJson(new InputStreamReader(ex.getRequestBody(), "UTF-8"), JsonObject.class);
            devices.put(device.get("serial").getAsString(), device);
            out.addProperty("status", "success");
            out.addProperty("message", "registered");
        }
        send(ex, out.toString().getBytes("UTF-8"));
    }

    private void send(HttpExchange ex, byte[] body) throws IOException {
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
