// Stand-in for the app's own backend (network.UserApiClient: auth/..., payment/...) and for the GST lookup API
// (network.ApiClient: search, type), which can't be had here. A local HTTP server on 127.0.0.1 that keeps users,
// tokens, device ids, profiles, statistics and orders in memory and answers GSTIN lookups from taxpayers.json.
// It is the licence authority and always refuses: every trial has expired (expiryInDays <= 0, proUser "false") and
// nothing grants time. payment/afterPay answers unpaid unless a test's own call markPaid(orderId) marked the order.
// auth/getCompanyProfile returns a profile with no portal script entry ("500"): the script is hidden on the real server.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class BackendStandIn {
    private static final Set<String> FIXED = Set.of("_id", "id", "userEmail", "created_at", "expiryDate", "proUser", "deviceToken");
    private final HttpServer server;
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();   // by userEmail
    private final Map<String, String> tokens = new ConcurrentHashMap<>();      // token -> userEmail
    private final Map<String, String> orders = new ConcurrentHashMap<>();      // orderId -> userEmail
    private final Set<String> paid = ConcurrentHashMap.newKeySet();
    private final Map<String, JsonObject> taxpayers = new ConcurrentHashMap<>(); // by gstin
    private final AtomicInteger seq = new AtomicInteger();

    private BackendStandIn(int port) throws IOException {
        try (Reader r = Files.newBufferedReader(new File("stubs/backend/taxpayers.json").toPath())) {
            for (JsonElement e : JsonParser.parseReader(r).getAsJsonArray()) {
                taxpayers.put(e.getAsJsonObject().get("gstin").getAsString(), e.getAsJsonObject());
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static BackendStandIn start(int port) throws IOException {
        BackendStandIn b = new BackendStandIn(port);
        b.server.start();
        return b;
    }

    public void stop() {
        server.stop(0);
    }

    /** A test's own call: the payment of this order went through. Grants no time. */
    public void markPaid(String orderId) {
        paid.add(orderId);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject in = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            if (path.startsWith("/auth/getUser/")) {
                getUser(ex, path.substring("/auth/getUser/".length()));
            } else if (path.equals("/auth/newUser")) {
                newUser(ex, in);
            } else if (path.equals("/search") || path.equals("/type")) {
                lookup(ex, path.equals("/type"));
            } else {
                JsonObject user = caller(ex);
                if (user == null) {
                    send(ex, 401, status("401", "Unauthorized"));
                } else if (path.equals("/auth/updateUser")) {
                    updateUser(ex, user, in);
                } else if (path.equals("/auth/updateToken")) {
                    updateToken(ex, user, in);
                } else if (path.equals("/auth/getCompanyProfile")) {
                    send(ex, 200, JsonParser.parseString("{\"status\":200,\"results\":[{}]}").getAsJsonObject());
                } else if (path.equals("/payment/pay")) {
                    pay(ex, user, in);
                } else if (path.equals("/payment/afterPay")) {
                    afterPay(ex, user, in);
                } else {
                    send(ex, 404, status("404", "Not found"));
                }
            }
        } catch (RuntimeException e) {
            send(ex, 400, status("400", "Bad request: " + e.getMessage()));
        }
    }

    private void getUser(HttpExchange ex, String email) throws IOException {
        JsonObject user = users.get(email);
        if (user == null) {
            send(ex, 400, status("400", "User not found"));
            return;
        }
        // the trial ended when the account was made: expiryInDays is 0 on that day and below 0 after it
        long days = Duration.between(Instant.parse(user.get("expiryDate").getAsString()), Instant.now()).toDays();
        JsonObject results = new JsonObject();
        results.add("output", user.deepCopy());
        results.addProperty("expiryInDays", String.valueOf(-Math.max(0, days)));
        for (Map.Entry<String, String> t : tokens.entrySet()) {
            if (t.getValue().equals(email)) results.addProperty("token", t.getKey());
        }
        JsonObject out = status("200", "User found");
        out.add("results", results);
        send(ex, 200, out);
    }

    private void newUser(HttpExchange ex, JsonObject in) throws IOException {
        String email = text(in, "userEmail");
        if (email.isEmpty() || text(in, "deviceId").isEmpty()) {
            send(ex, 200, status("400", "userEmail and deviceId are required"));
        } else if (users.containsKey(email)) {
            send(ex, 200, status("409", "User already exists"));
        } else {
            String now = Instant.now().truncatedTo(ChronoUnit.MILLIS).toString();
            JsonObject user = in.deepCopy();
            user.addProperty("_id", "u" + seq.incrementAndGet());
            user.addProperty("created_at", now);
            user.addProperty("expiryDate", now);
            user.addProperty("proUser", "false");
            users.put(email, user);
            tokens.put(UUID.randomUUID().toString(), email);
            send(ex, 200, status("200", "User created"));
        }
    }

    // device switch, statistics, device details and profile fields; never the licence
    private void updateUser(HttpExchange ex, JsonObject user, JsonObject in) throws IOException {
        if (!text(in, "id").equals(user.get("_id").getAsString())) {
            send(ex, 200, status("403", "Not your account"));
            return;
        }
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            if (!FIXED.contains(e.getKey())) user.add(e.getKey(), e.getValue());
        }
        send(ex, 200, status("200", "User updated"));
    }

    private void updateToken(HttpExchange ex, JsonObject user, JsonObject in) throws IOException {
        if (!text(in, "email").equals(user.get("userEmail").getAsString()) || text(in, "deviceToken").isEmpty()) {
            send(ex, 200, status("400", "Wrong email or deviceToken"));
            return;
        }
        user.addProperty("deviceToken", text(in, "deviceToken"));
        send(ex, 200, status("200", "Token updated"));
    }

    private void pay(HttpExchange ex, JsonObject user, JsonObject in) throws IOException {
        double amount;
        try {
            amount = Double.parseDouble(text(in, "amount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (!(amount > 0)) {
            send(ex, 200, status("400", "Invalid amount"));
            return;
        }
        JsonObject out = status("200", "Order created");
        out.addProperty("orderId", "order_" + seq.incrementAndGet());
        out.addProperty("amount", text(in, "amount"));
        out.addProperty("currency", "INR");
        orders.put(out.get("orderId").getAsString(), user.get("userEmail").getAsString());
        send(ex, 200, out);
    }

    private void afterPay(HttpExchange ex, JsonObject user, JsonObject in) throws IOException {
        String orderId = text(in, "orderId");
        if (!user.get("userEmail").getAsString().equals(orders.get(orderId))) {
            send(ex, 200, status("404", "Order not found"));
        } else if (!paid.contains(orderId)) {
            send(ex, 200, status("402", "Payment not received for order " + orderId));
        } else {
            send(ex, 200, status("200", "Payment received for order " + orderId));
        }
    }

    private void lookup(HttpExchange ex, boolean type) throws IOException {
        String gstin = "";
        String query = ex.getRequestURI().getRawQuery();
        for (String kv : query == null ? new String[0] : query.split("&")) {
            if (kv.startsWith("gstin=")) gstin = URLDecoder.decode(kv.substring(6), StandardCharsets.UTF_8).toUpperCase();
        }
        JsonObject t = taxpayers.get(gstin);
        JsonObject out = new JsonObject();
        if (t == null) {
            out.addProperty("status_code", "0");
            out.addProperty("message", "GSTIN not found");
        } else if (type) {
            out.addProperty("status_code", "1");
            out.addProperty("gstin", gstin);
            out.add("type", t.get("type"));
        } else {
            out = t.deepCopy();
            out.remove("type");
            out.addProperty("status_code", "1");
        }
        send(ex, 200, out);
    }

    private JsonObject caller(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");   // "bearer <token> <secret>"
        String[] parts = auth == null ? new String[0] : auth.split(" ");
        String email = parts.length > 1 && parts[0].equalsIgnoreCase("bearer") ? tokens.get(parts[1]) : null;
        return email == null ? null : users.get(email);
    }

    private static String text(JsonObject in, String key) {
        JsonElement e = in.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject status(String status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    private static void send(HttpExchange ex, int code, JsonObject o) throws IOException {
        byte[] b = o.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }
}
