/*
 * Stand-in for the app's API server, which can't be had here: a small HTTP server on loopback that
 * speaks the app's protocol. It serves POST /pubapi/{first}/{second}/{third}. Of its form fields,
 * b_abc111 is a 16-character iv followed by Base64(AES/CBC/PKCS5Padding(request JSON)) under the key
 * of the app's config.properties, and g_abc111 names the call by that file's values. It answers
 * {"r_data": fresh iv + Base64(AES(reply))}, a reply being {"code":100000,"message":…,"data":{…}} on
 * success and another code with a message otherwise. A request that it can't decrypt or doesn't
 * know gets an HTTP error status. The home products come from products.tsv beside this file.
 */
package apistub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiStub {
    /** Read by the tests: how many requests reached the API, and the User-Agent of the last one. */
    public static final AtomicInteger requests = new AtomicInteger();
    public static volatile String userAgent;

    private static final Properties CONFIG = new Properties();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static HttpServer server;
    private static String base;

    /**
     * Starts the server once, on a free loopback port, and points the app's setting api.url at it.
     *
     * @return the server's address
     */
    public static synchronized String start() throws IOException {
        if (server == null) {
            try (InputStream in = ApiStub.class.getResourceAsStream("/config.properties")) {
                CONFIG.load(in);
            }
            InetAddress loopback = InetAddress.getLoopbackAddress();
            server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
            server.createContext("/pubapi/", ApiStub::handle);
            server.start();
            base = "http://" + loopback.getHostAddress() + ":" + server.getAddress().getPort();
            System.setProperty("api.url", base + "/pubapi/");
        }
        return base;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            requests.incrementAndGet();
            userAgent = exchange.getRequestHeaders().getFirst("User-Agent");
            Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            String key = CONFIG.getProperty("secret_key");
            String b = form.get("b_abc111");
            JSONObject reply = null;
            if (exchange.getRequestMethod().equals("POST") && exchange.getRequestURI().getPath().split("/").length == 5) {
                reply = reply(form.get("g_abc111"), JSON.parseObject(decrypt(b.substring(16), key, b.substring(0, 16))));
            }
            if (reply == null) {
                status = 404;
                body = "unknown call";
            } else {
                String iv = iv();
                body = new JSONObject().fluentPut("r_data", iv + encrypt(reply.toJSONString(), key, iv)).toJSONString();
            }
        } catch (RuntimeException | GeneralSecurityException e) {
            status = 400;
            body = String.valueOf(e);
        }
        byte[] bytes = body.getBytes(UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The reply to a call, or null for a call it doesn't know. */
    private static JSONObject reply(String call, JSONObject request) throws IOException {
        if (CONFIG.getProperty("a_a_0").equals(call)) {
            JSONObject links = new JSONObject();
            for (String page : new String[]{"login_protocol", "share", "feedback", "about_us"}) {
                links.put("loan_" + page + "_url", base + "/page/" + page);
            }
            return success(links);
        }
        if (CONFIG.getProperty("c_a_0").equals(call)) {
            String mobile = request.getString("mobile");
            if (mobile == null || !mobile.matches("\\d{7,12}")) {
                return failure(100001, "Silakan masukkan angka 7-12digit");
            }
            return success(new JSONObject()
                    .fluentPut("uid", UUID.nameUUIDFromBytes(mobile.getBytes(UTF_8)).toString())
                    .fluentPut("mobile", mobile)
                    .fluentPut("realName", "Pengguna " + mobile.substring(mobile.length() - 4)));
        }
        if (CONFIG.getProperty("c_a_2").equals(call)) {
            String uid = request.getString("uid");
            if (uid == null || uid.isEmpty()) {
                return failure(100002, "Silakan masuk terlebih dahulu");
            }
            return success(home(request.getString("plateKey")));
        }
        return null;
    }

    /** Home data in HomeBean's shape, from the product table. */
    private static JSONObject home(String plateKey) throws IOException {
        JSONArray products = new JSONArray();
        JSONArray banners = new JSONArray();
        for (String line : Files.readAllLines(Paths.get("stubs/apistub/products.tsv"), UTF_8)) {
            if (line.startsWith("#")) {
                continue;
            }
            String[] column = line.split("\t");
            String url = base + "/product/" + column[0];
            products.add(new JSONObject()
                    .fluentPut("productCode", column[0])
                    .fluentPut("title", column[1])
                    .fluentPut("maxBorrowAmt", Integer.parseInt(column[2]))
                    .fluentPut("dayRate", column[3])
                    .fluentPut("directUrl", url));
            banners.add(new JSONObject().fluentPut("productBasicInfo", new JSONObject()
                    .fluentPut("productName", column[1])
                    .fluentPut("bannerUrl", url + "/banner")
                    .fluentPut("directUrl", url)));
        }
        return new JSONObject()
                .fluentPut("filterProductsNew", new JSONObject().fluentPut("content", products))
                .fluentPut("plateProductBasicInfo", new JSONObject().fluentPut("content", banners))
                .fluentPut("plateInfo", new JSONArray().fluentAdd(new JSONObject()
                        .fluentPut("plateKey", plateKey)
                        .fluentPut("plateTitle", "Pinjaman")
                        .fluentPut("iconUrl", base + "/plate/" + plateKey)));
    }

    private static JSONObject success(JSONObject data) {
        return new JSONObject().fluentPut("code", 100000).fluentPut("message", "sukses").fluentPut("data", data);
    }

    private static JSONObject failure(int code, String message) {
        return new JSONObject().fluentPut("code", code).fluentPut("message", message);
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            form.put(URLDecoder.decode(pair.substring(0, equals), UTF_8), URLDecoder.decode(pair.substring(equals + 1), UTF_8));
        }
        return form;
    }

    private static String iv() {
        StringBuilder iv = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            iv.append((char) ('a' + RANDOM.nextInt(26)));
        }
        return iv.toString();
    }

    private static String encrypt(String text, String key, String iv) throws GeneralSecurityException {
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(text.getBytes(UTF_8)));
    }

    private static String decrypt(String base64, String key, String iv) throws GeneralSecurityException {
        return new String(cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.getDecoder().decode(base64)), UTF_8);
    }

    private static Cipher cipher(int mode, String key, String iv) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(UTF_8), "AES"), new IvParameterSpec(iv.getBytes(UTF_8)));
        return cipher;
    }
}
