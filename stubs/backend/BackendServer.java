/*
 * Stand-in for the app's backend server (com.sun.net.httpserver), on 127.0.0.1. It answers the
 * three requests the app sends:
 *   POST /login  (form: cid = device id, ...)  finds or registers the device's user; LoginBean,
 *                with Set-Cookie "verification" and "session_id".
 *   GET  /index  (cookie)  the session's user as IndexInfoBean; the menu comes from menu.json
 *                beside this file ("{base}" is replaced by the page base URL).
 *   POST /bind   (cookie; form: id, type)  type 1 with the numeric id of another existing user,
 *                or type 0 with id "0", binds the user (a red packet of 2 or 1 yuan) and renews
 *                the session (new Set-Cookie pair; the old session ends); anything else is
 *                refused with a ResultBean error message.
 * Users live in memory for the server's lifetime. Pages are addressed under /page/.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BackendServer implements HttpHandler {

    private final HttpServer server;
    private final String base;
    private final List<User> users = new ArrayList<User>();
    private final Map<String, User> sessions = new HashMap<String, User>();

    private static class User {
        int id;
        String device;
        String name;
        int bound;
        int income;
        int deposit;
        int sons;
        float todayEarn;
    }

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        base = "http://127.0.0.1:" + port + "/page/";
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = parseForm(exchange.getRequestBody());
        User user = sessions.get(cookie(exchange, "session_id"));
        JsonObject answer;
        if (path.equals("/login") && exchange.getRequestMethod().equals("POST")) {
            answer = login(exchange, form);
        } else if (path.equals("/index")) {
            answer = user == null ? result(1, "Please log in") : dashboard(user);
        } else if (path.equals("/bind") && exchange.getRequestMethod().equals("POST")) {
            answer = user == null ? result(1, "Please log in") : bind(exchange, user, form);
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private JsonObject login(HttpExchange exchange, Map<String, String> form) {
        String device = form.get("cid");
        if (device == null || device.isEmpty()) {
            return result(1, "Unknown device");
        }
        User user = null;
        for (User u : users) {
            if (u.device.equals(device)) {
                user = u;
            }
        }
        if (user == null) {
            user = new User();
            user.id = 10001 + users.size();
            user.device = device;
            user.name = form.get("un") == null || form.get("un").isEmpty() ? "user" + user.id : form.get("un");
            users.add(user);
        }
        JsonObject data = new JsonObject();
        data.addProperty("ssid", newSession(exchange, user));
        data.addProperty("base", base);
        data.addProperty("headimg", base + "avatar/" + user.id + ".png");
        data.addProperty("name", user.name);
        data.addProperty("id", user.id);
        return answer(data);
    }

    /** Starts a session for the user, sent as the "verification" and "session_id" cookies. */
    private String newSession(HttpExchange exchange, User user) {
        String session = UUID.randomUUID().toString();
        sessions.put(session, user);
        exchange.getResponseHeaders().add("Set-Cookie", "verification=" + Integer.toHexString(session.hashCode()) + "; Path=/");
        exchange.getResponseHeaders().add("Set-Cookie", "session_id=" + session + "; Path=/");
        return session;
    }

    private JsonObject dashboard(User user) throws IOException {
        JsonObject data = new JsonObject();
        data.addProperty("base", base);
        JsonObject act = new JsonObject();
        act.addProperty("open", 1);
        act.addProperty("url", "activity.html");
        data.add("act", act);
        data.addProperty("todayEarn", user.todayEarn);
        data.addProperty("hasDynamic", user.sons > 0 ? 1 : 0);
        data.addProperty("bound", user.bound);
        data.addProperty("headimg", base + "avatar/" + user.id + ".png");
        String menu = new String(Files.readAllBytes(Paths.get("stubs/backend/menu.json")), StandardCharsets.UTF_8);
        data.add("menu", JsonParser.parseString(menu.replace("{base}", base)));
        data.addProperty("income", user.income);
        data.addProperty("sons", user.sons);
        data.addProperty("deposit", user.deposit);
        data.addProperty("name", user.name);
        data.addProperty("id", user.id);
        return answer(data);
    }

    private JsonObject bind(HttpExchange exchange, User user, Map<String, String> form) {
        String id = form.get("id");
        String type = form.get("type");
        User inviter = null;
        if ("1".equals(type) && id != null && id.matches("[0-9]+")) {
            for (User u : users) {
                if (u != user && String.valueOf(u.id).equals(id)) {
                    inviter = u;
                }
            }
            if (inviter == null) {
                return result(1, "No user with the id " + id);
            }
        } else if (!("0".equals(type) && "0".equals(id))) {
            return result(1, "Invalid bind request");
        }
        if (user.bound == 1) {
            return result(1, "Already bound");
        }
        int packet = inviter == null ? 100 : 200;
        user.bound = 1;
        user.income += packet;
        user.todayEarn += packet / 100f;
        if (inviter != null) {
            inviter.sons++;
        }
        sessions.remove(cookie(exchange, "session_id"));
        newSession(exchange, user);
        return result(0, null);
    }

    private static JsonObject answer(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("c", 0);
        answer.add("d", data);
        return answer;
    }

    private static JsonObject result(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("c", code);
        if (message != null) {
            JsonObject err = new JsonObject();
            err.addProperty("msg", message);
            answer.add("err", err);
        }
        return answer;
    }

    private static String cookie(HttpExchange exchange, String name) {
        String header = exchange.getRequestHeaders().getFirst("Cookie");
        if (header != null) {
            for (String pair : header.split(";")) {
                String[] parts = pair.trim().split("=", 2);
                if (parts.length == 2 && parts[0].equals(name)) {
                    return parts[1];
                }
            }
        }
        return null;
    }

    private static Map<String, String> parseForm(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : bytes.toString("UTF-8").split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2) {
                form.put(URLDecoder.decode(parts[0], "UTF-8"), URLDecoder.decode(parts[1], "UTF-8"));
            }
        }
        return form;
    }
}
