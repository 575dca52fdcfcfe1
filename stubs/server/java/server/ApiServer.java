// Stand-in for the app's web API server (https://<host>/api/<Area>/<Name>) and the pages and media it links to.
package server;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ApiServer {
    private static HttpsServer server;
    /** Uploaded pictures by path. */
    static final Map<String, byte[]> FILES = new HashMap<>();

    public static synchronized void start() {
        if (server != null) {
            return;
        }
        try {
            load();
            char[] pw = "changeit".toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream("target/stub.p12")) {
                ks.load(in, pw);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(ks, pw);
            SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            s.setHttpsConfigurator(new HttpsConfigurator(ssl));
            s.createContext("/", ApiServer::handle);
            s.setExecutor(Executors.newCachedThreadPool());
            s.start();
            server = s;
            System.out.println("API server stand-in on https://127.0.0.1:443");
        } catch (Exception e) {
            throw new IllegalStateException("API server stand-in did not start", e);
        }
    }

    private static void load() throws IOException {
        Db.load();
        Account.register();
        Attendance.register();
        Course.register();
        Evaluation.register();
        Exam.register();
        Lecture.register();
        Live.register();
        Message.register();
        Point.register();
        Setting.register();
        Sys.register();
        TestPaper.register();
        Training.register();
        User.register();
        Video.register();
    }

    /** For tests: the seed data again, as at the start of a run. */
    public static synchronized void reset() throws IOException {
        Account.CODES.clear();
        Db.TOKENS.clear();
        load();
    }

    /** For tests: stops answering, as when the server can't be reached. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) {
        start();
    }

    /** The last code GetPhoneIdentifyCode "sent" to phone (the SMS gateway's stand-in). */
    public static synchronized String smsCode(String phone) {
        return Account.CODES.get(phone);
    }

    /** For tests: the rows the server holds in a table of its data. */
    public static synchronized List<JSONObject> rows(String table) {
        return Db.all(table);
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String type = "text/html; charset=utf-8";
        String range = ex.getRequestHeaders().getFirst("Range");
        int status = 200;
        byte[] out;
        synchronized (ApiServer.class) {
            String json = Api.answer(path, body);
            if (json != null) {
                type = "application/json; charset=utf-8";
                out = json.getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/media/")) {
                type = "video/mp4";
                out = media();
                if (range != null) {
                    // "bytes=N-": the rest from N, for a download that goes on
                    int from = Integer.parseInt(range.replaceAll("\\D", ""));
                    ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (out.length - 1) + "/" + out.length);
                    out = Arrays.copyOfRange(out, from, out.length);
                    status = 206;
                }
            } else if (path.startsWith("/img/")) {
                type = path.endsWith(".jpg") ? "image/jpeg" : "image/png";
                out = FILES.containsKey(path) ? FILES.get(path) : png(path.hashCode());
            } else if (path.equals("/examTest")) {
                out = Files.readAllBytes(Paths.get("stubs/server/exam.html"));
            } else {
                String html = page(path, q);
                out = html == null ? null : html.getBytes(StandardCharsets.UTF_8);
            }
        }
        if (out == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }

    /** The handout page (/lecture?SectionId=), a share page (/share?SectionId= or LiveId=) and /about. */
    private static String page(String path, Map<String, String> q) {
        String title, text;
        if (path.equals("/about")) {
            title = "关于我们";
            text = Db.data.getJSONObject("AboutUs").getString("ProductDescription");
        } else if (path.equals("/share") && q.containsKey("LiveId")) {
            JSONObject live = Db.find("Lives", "LiveId", Integer.parseInt(q.get("LiveId")));
            if (live == null) {
                return null;
            }
            title = live.getString("LiveName");
            text = live.getString("Content");
        } else if ((path.equals("/lecture") || path.equals("/share")) && q.containsKey("SectionId")) {
            JSONObject s = Db.find("Sections", "SectionId", Integer.parseInt(q.get("SectionId")));
            if (s == null || path.equals("/lecture") && !s.containsKey("Lecture")) {
                return null;
            }
            title = s.getString("SectionName");
            text = path.equals("/lecture") ? s.getString("Lecture") : "";
        } else {
            return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h2>" + title + "</h2>" + text + "</body></html>";
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) {
                    m.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return m;
    }

    /** Some bytes of an MP4 file: its ftyp box, then zeros. */
    private static byte[] media() {
        byte[] b = new byte[4096];
        byte[] head = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
        System.arraycopy(head, 0, b, 0, head.length);
        return b;
    }

    /** A small one-colour PNG. */
    private static byte[] png(int seed) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(seed & 0x7f | 0x40, seed >> 8 & 0x7f | 0x40, seed >> 16 & 0x7f | 0x80).getRGB();
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
