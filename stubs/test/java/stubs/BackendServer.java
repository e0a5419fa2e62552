/*
 * Stand-in for the app's backend, which this code does not hold: a small HTTP server (the JDK's
 * HttpServer) on a free loopback port. Its data starts as stubs/backend.json and then lives in memory.
 * POST /api answers every call of wa.ApiService by the request's action; GET /images/NAME serves
 * stubs/images/NAME. signIn stands in for the sign-in that the app's code lacks.
 */
package stubs;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import za.UserPrefs;

public final class BackendServer {
    public final HttpServer server;
    public JsonObject data;
    public int requests;

    public BackendServer() throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api", this::api);
        server.createContext("/images/", this::image);
        server.start();
    }

    public String url() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    /** Takes the data back to stubs/backend.json. */
    public synchronized void reset() throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs", "backend.json"))) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        requests = 0;
    }

    public void stop() {
        server.stop(0);
    }

    public JsonObject user(int index) {
        return data.getAsJsonArray("users").get(index).getAsJsonObject();
    }

    /** Puts the first user into the app's preferences, as the app's sign-in would. */
    public void signIn(Context context) {
        JsonObject user = user(0);
        UserPrefs prefs = new UserPrefs(context);
        for (String key : new String[] {"token", "email", "name", "phone"}) {
            prefs.putString(key, user.get(key).getAsString());
        }
        prefs.putInt("wallet", user.get("wallet").getAsInt());
    }

    private void api(HttpExchange exchange) throws IOException {
        JsonElement answer;
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonObject request = new JsonParser().parse(reader).getAsJsonObject();
            synchronized (this) {
                requests++;
                answer = answer(request);
            }
        }
        send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private JsonElement answer(JsonObject request) {
        JsonObject user = find(data.getAsJsonArray("users"), "token", request.get("token"));
        if (user == null) {
            return status("error", "Unknown user");
        }
        int id = request.get("id").getAsInt();
        switch (request.get("action").getAsInt()) {
            case 5:
                return open(user, "offers");
            case 6:
                return open(user, "videos");
            case 11:
                return credit(user, "offers", id);
            case 12:
                return credit(user, "videos", id);
            case 13:
                return user.get("history");
            case 14:
                int wallet = user.get("wallet").getAsInt(), minimum = data.get("redeemMin").getAsInt();
                if (wallet < minimum) {
                    return status("error", "You need at least " + minimum + " coins to redeem");
                }
                return wallet(user, 0, wallet + " coins redeemed");
            case 15:
                data.getAsJsonArray("users").remove(user);
                return status("success", "Your account is deleted");
            default:
                return status("error", "Unknown action");
        }
    }

    /** The items of a kind ("offers", "videos") that the user has not been credited for. */
    private JsonArray open(JsonObject user, String kind) {
        JsonArray open = new JsonArray();
        for (JsonElement item : data.getAsJsonArray(kind)) {
            if (credited(user, kind, item.getAsJsonObject().get("id")) == null) {
                open.add(item);
            }
        }
        return open;
    }

    private JsonObject credit(JsonObject user, String kind, int id) {
        JsonObject item = find(data.getAsJsonArray(kind), "id", new JsonPrimitive(String.valueOf(id)));
        if (item == null) {
            return status("error", "No such item");
        }
        if (credited(user, kind, item.get("id")) != null) {
            return status("error", "Already credited");
        }
        int point = item.get("point").getAsInt();
        JsonObject entry = new JsonObject();
        entry.addProperty("kind", kind);
        entry.add("id", item.get("id"));
        entry.add("title", item.get("title"));
        entry.addProperty("point", point);
        user.getAsJsonArray("history").add(entry);
        return wallet(user, user.get("wallet").getAsInt() + point, "You earned " + point + " coins");
    }

    private static JsonObject credited(JsonObject user, String kind, JsonElement id) {
        for (JsonElement entry : user.getAsJsonArray("history")) {
            JsonObject each = entry.getAsJsonObject();
            if (each.get("kind").getAsString().equals(kind) && each.get("id").equals(id)) {
                return each;
            }
        }
        return null;
    }

    private static JsonObject find(JsonArray items, String key, JsonElement value) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get(key).equals(value)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject wallet(JsonObject user, int wallet, String message) {
        user.addProperty("wallet", wallet);
        JsonObject answer = status("success", message);
        answer.addProperty("wallet", wallet);
        return answer;
    }

    private static JsonObject status(String status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }

    private void image(HttpExchange exchange) throws IOException {
        Path file = Paths.get("stubs", exchange.getRequestURI().getPath());
        if (Files.isRegularFile(file)) {
            send(exchange, 200, Files.readAllBytes(file), "image/png");
        } else {
            send(exchange, 404, new byte[0], "text/plain");
        }
    }

    private static void send(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
