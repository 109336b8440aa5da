// Stand-in for the app maker's data service and the weather service, which can't be had here.
// Every answer is looked up in stubs/server-data.json from the request.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class ReplacementServer {
    private final JsonObject data;
    private final HttpServer server;
    private final AtomicInteger count = new AtomicInteger();

    private ReplacementServer(JsonObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static ReplacementServer start() throws IOException {
        String json = new String(Files.readAllBytes(Paths.get("stubs/server-data.json")), StandardCharsets.UTF_8);
        return new ReplacementServer(JsonParser.parseString(json).getAsJsonObject());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public int requestCount() {
        return count.get();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] nameValue = pair.split("=", 2);
            query.put(nameValue[0], URLDecoder.decode(nameValue.length > 1 ? nameValue[1] : "", "UTF-8"));
        }
        JsonObject files = data.getAsJsonObject("files");
        JsonObject dataIds = data.getAsJsonObject("dataIds");
        JsonElement body = new JsonObject();
        int status = 200;
        if (path.equals("/app/list")) {
            body = result(10000, "", keysOf(query.get("types")));
        } else if (path.equals("/data/getOssUrlByDataId")) {
            String id = query.getOrDefault("dataId", "");
            body = dataIds.has(id) ? result(10000, "", dataIds.get(id)) : result(10001, "dataId不存在", null);
        } else if (files.has(path)) {
            body = files.get(path);
        } else if (path.equals("/v7/weather/now")) {
            JsonObject weather = data.getAsJsonObject("weather");
            String location = query.getOrDefault("location", "");
            JsonObject answer = (JsonObject) body;
            boolean known = false;
            for (JsonElement key : keysOf("vtb_weather_type_hefeng")) {
                known |= key.getAsJsonObject().get("key").getAsString().equals(query.get("key"));
            }
            if (!known) {
                answer.addProperty("code", "401");
            } else if (weather.has(location)) {
                answer.addProperty("code", "200");
                // The answer holds only code and now. The weather service's own answers also carry
                // fields such as updateTime, fxLink and refer.
                answer.add("now", weather.get(location));
            } else {
                answer.addProperty("code", "404");
            }
        } else {
            status = 404;
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        count.incrementAndGet();
    }

    private JsonArray keysOf(String type) {
        JsonArray keys = new JsonArray();
        for (JsonElement key : data.getAsJsonArray("keys")) {
            if (key.getAsJsonObject().get("type").getAsString().equals(type)) {
                keys.add(key);
            }
        }
        return keys;
    }

    private static JsonObject result(int code, String msg, JsonElement value) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("msg", msg);
        result.add("data", value);
        return result;
    }
}
