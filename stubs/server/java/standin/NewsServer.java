/*
 * Stand-in news server: the app's real servers can't be had, so this small HTTP server on
 * 127.0.0.1 answers every call the app makes, computing each answer from the request and from
 * the rows, users and files in stubs/server/data.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class NewsServer {
    private static final int PAGE_SIZE = 4;

    private final HttpServer http;
    private final File dataDir;
    private final JsonObject data;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    // phone -> {password, nick}
    private final Map<String, String[]> users = new ConcurrentHashMap<>();

    /** Starts on 127.0.0.1 at the given port, 0 for a free one. */
    public NewsServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        try (InputStreamReader reader = new InputStreamReader(
                Files.newInputStream(new File(dataDir, "news.json").toPath()), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        for (JsonElement user : data.getAsJsonArray("users")) {
            JsonObject u = user.getAsJsonObject();
            users.put(str(u, "phone"), new String[]{str(u, "password"), str(u, "nick")});
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "news-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
    }

    /** The scheme, host and port to point the app's server-address setting at. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            boolean get = "GET".equals(exchange.getRequestMethod());
            Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
            params.putAll(form(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8)));
            File file = new File(dataDir, path);
            if ((path.startsWith("/img/") || path.startsWith("/video/")) && file.isFile()) {
                send(exchange, 200, path.endsWith(".png") ? "image/png" : "video/mp4", Files.readAllBytes(file.toPath()));
                return;
            }
            Object answer = answer(path.toLowerCase(Locale.ROOT), get, params);
            if (answer == null) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json;charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private Object answer(String path, boolean get, Map<String, String> p) {
        switch (path) {
            case "/index.php/home/user/login":
                return login(p.get("phone"), p.get("password"));
            case "/index.php/home/user/register":
                return register(p.get("phone"), p.get("code"), p.get("password"));
            case "/index.php/home/user/change":
                return change(p.get("phone"), p.get("pwd"), p.get("new_pwd"));
            case "/index.php/home/interface/title":
                return titles(p.get("channel"), number(p.get("maxid")));
            case "/index.php/home/interface2/caijing_turns_img":
                List<Object> banners = new ArrayList<>();
                for (JsonElement img : data.getAsJsonArray("banners")) {
                    banners.add(map("img", url() + "/" + img.getAsString()));
                }
                return ok("data", banners);
            case "/index.php/home/interface5/qwsp":
                List<Object> shows = new ArrayList<>();
                for (JsonElement video : data.getAsJsonArray("videos")) {
                    JsonObject v = video.getAsJsonObject();
                    shows.add(map("cover", url() + "/" + str(v, "cover"), "knowledgeList",
                            list(map("title", str(v, "title"), "videoID", url() + "/" + str(v, "video")))));
                }
                return ok("data", shows);
            case "/index.php/home/interface4/fx168_acticle":
                return article("title-", p.get("id"));
            case "/index.php/home/interface4/sina_acticle":
                return article("futures", p.get("url"));
            case "/index.php/home/interface5/fx678_whjjs":
                return get ? article("channel-", p.get("id")) : pageOf("channel-" + p.get("channel"), p);
            case "/index.php/home/interface5/hexun_xh":
                return get ? article("spots", p.get("url")) : pageOf("spots", p);
            case "/index.php/home/interface5/fhw_rdnews":
                return get ? article("hot", p.get("url")) : pageOf("hot", p);
            case "/index.php/home/interface2/qh_news":
                return pageOf("futures", p);
            case "/index.php/home/interface11/fx678_hydx":
                return get ? shortMsgDetail(p.get("time")) : shortMsgs(p.get("time"));
            default:
                return null;
        }
    }

    private Object login(String phone, String password) {
        String[] user = phone == null ? null : users.get(phone);
        if (user == null || !user[0].equals(password)) {
            return fail("帐号或密码错误");
        }
        Map<String, Object> answer = ok("msg", "登录成功");
        answer.put("user_user", user[1]);
        return answer;
    }

    private Object register(String phone, String code, String password) {
        if (blank(phone) || blank(password)) {
            return fail("请输入帐号和密码");
        }
        if (blank(code)) {
            return fail("请输入验证码");
        }
        String nick = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        if (users.putIfAbsent(phone, new String[]{password, nick}) != null) {
            return fail("该手机号已注册");
        }
        return ok("msg", "注册成功");
    }

    private Object change(String phone, String pwd, String newPwd) {
        String[] user = phone == null ? null : users.get(phone);
        if (user == null || !user[0].equals(pwd)) {
            return fail("原密码错误");
        }
        if (blank(newPwd)) {
            return fail("请输入新密码");
        }
        users.put(phone, new String[]{newPwd, user[1]});
        return ok("msg", "修改成功");
    }

    /** Rows older than maxid (all when it is 0); data.id is the next maxid. */
    private Object titles(String channel, int maxId) {
        List<Object> rows = new ArrayList<>();
        int nextId = maxId;
        for (JsonObject row : rows("title-" + channel)) {
            int id = number(str(row, "id"));
            if ((maxId <= 0 || id < maxId) && rows.size() < PAGE_SIZE) {
                rows.add(map("id", str(row, "id"), "newsTitle", str(row, "title"),
                        "publishTime", str(row, "time"), "image", image(row)));
                nextId = id;
            }
        }
        return ok("data", map("id", nextId, "list", rows));
    }

    /** One page (from 1; missing or 0 is the first) of a list, in the shape its bean reads. */
    private Object pageOf(String list, Map<String, String> p) {
        List<JsonObject> all = rows(list);
        int from = (Math.max(1, number(p.get("page"))) - 1) * PAGE_SIZE;
        List<Object> rows = new ArrayList<>();
        for (JsonObject row : all.subList(Math.min(from, all.size()), Math.min(from + PAGE_SIZE, all.size()))) {
            rows.add(shape(list, row));
        }
        return ok("data", rows);
    }

    private Object shape(String list, JsonObject row) {
        String id = str(row, "id"), title = str(row, "title"), time = str(row, "time");
        switch (list) {
            case "hot":
                return map("title", title, "i_thumbnail", image(row).replaceFirst("^http://", ""), "pageUrl", id);
            case "futures":
                return map("title", title, "cdateTime", time, "URL", id,
                        "allPics", map("pics", list(map("imgurl", image(row)))));
            case "spots":
                return map("title", title, "entitytime", time, "entityurl", id);
            default:
                return map("newsid", id, "news_title", title, "publish_time", time, "news_image", image(row),
                        "news_summary", str(row, "text"));
        }
    }

    /** Short messages older than the given time (the newest when blank); time is the next one. */
    private Object shortMsgs(String time) {
        List<Object> rows = new ArrayList<>();
        String next = time;
        for (JsonObject row : rows("short")) {
            if ((blank(time) || str(row, "time").compareTo(time.trim()) < 0) && rows.size() < PAGE_SIZE) {
                rows.add(shape("short", row));
                next = str(row, "time");
            }
        }
        Map<String, Object> answer = ok("data", rows);
        answer.put("time", next);
        return answer;
    }

    private Object shortMsgDetail(String time) {
        List<Object> rows = new ArrayList<>();
        for (JsonObject row : rows("short")) {
            if (str(row, "time").equals(time)) {
                rows.add(shape("short", row));
            }
        }
        return rows.isEmpty() ? fail("快讯不存在") : ok("data", rows);
    }

    /** The article whose id or url is key, from the lists whose name starts with prefix. */
    private Object article(String prefix, String key) {
        for (Map.Entry<String, JsonElement> list : data.getAsJsonObject("lists").entrySet()) {
            if (!list.getKey().startsWith(prefix)) {
                continue;
            }
            for (JsonObject row : rows(list.getKey())) {
                if (str(row, "id").equals(key)) {
                    return ok("data", "<h3>" + str(row, "title") + "</h3><p>" + str(row, "time") + "</p><p>"
                            + str(row, "text") + "</p><img src=\"" + image(row) + "\"/>");
                }
            }
        }
        return fail("文章不存在");
    }

    private List<JsonObject> rows(String list) {
        List<JsonObject> rows = new ArrayList<>();
        JsonArray array = data.getAsJsonObject("lists").getAsJsonArray(list);
        if (array != null) {
            for (JsonElement row : array) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    private String image(JsonObject row) {
        return url() + "/" + str(row, "image");
    }

    private static Map<String, Object> ok(String key, Object value) {
        Map<String, Object> answer = map("code", 200);
        answer.put(key, value);
        return answer;
    }

    private static Map<String, Object> fail(String msg) {
        return map("code", 400, "msg", msg);
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static List<Object> list(Object item) {
        List<Object> list = new ArrayList<>();
        list.add(item);
        return list;
    }

    private static String str(JsonObject object, String key) {
        return object.get(key).getAsString();
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static int number(String text) {
        try {
            return blank(text) ? 0 : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, String> form(String encoded) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
