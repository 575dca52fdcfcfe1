/*
 * Each call copies the headers and JSON body, runs send on a shared thread pool, and posts one of
 * the two callbacks to the main thread. send treats any status outside 200-299, a timeout or an
 * I/O error as failure. A failure becomes requestJsonOnError unless the call asked for the cache
 * and an answer for the same URL and body was stored earlier. The cache and the pool are static,
 * so every instance shares them.
 */
package org.yuwei.com.cn.httputils;

import android.os.Handler;
import android.os.Looper;

import org.kymjs.kjframe.http.HttpParams;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP on a background thread; the answer body (or the failure) reaches the callback on the main
 * thread with the request code of the call.
 */
public class WebHttpConnection {
    /**
     * Threads are created as needed and reused, so concurrent requests do not wait for each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * A plain HashMap shared across threads, so every access synchronizes on it; each new success
     * replaces its entry, and entries are never removed.
     */
    private static final Map<String, String> CACHE = new HashMap<>();
    private final ICallBackJson callBack;

    public WebHttpConnection(ICallBackJson callBack) {
        this.callBack = callBack;
    }

    public void jsonPostValueRemoveCache(String url, HttpParams params, int requestCode) {
        // Neither reads nor writes the cache.
        request("POST", url, params, requestCode, false);
    }

    /** As jsonPostValueRemoveCache, but a failed request is answered with the last good answer for the same URL and body. */
    public void jsonPostValue(String url, HttpParams params, int requestCode) {
        request("POST", url, params, requestCode, true);
    }

    public void getValue(String url, HttpParams params, int requestCode) {
        // send writes a body only for POST, so any JSON in params is left out of a GET; only the
        // headers go.
        request("GET", url, params, requestCode, false);
    }

    private void request(String method, String url, HttpParams params, int requestCode, boolean cache) {
        // Headers and body are copied here on the caller's thread, so changing params after the
        // call does not alter the request.
        final Map<String, String> headers = params == null ? new HashMap<>() : new HashMap<>(params.getHeaders());
        final String body = params == null || params.getJsonParams() == null ? "" : params.getJsonParams();
        // The newline keeps URL and body apart in the key, e.g. URL u with body {} gives "u\n{}".
        final String key = url + "\n" + body;
        EXECUTOR.execute(() -> {
            String answer = null;
            try {
                answer = send(method, url, headers, body);
                if (cache) {
                    synchronized (CACHE) {
                        CACHE.put(key, answer);
                    }
                }
            } catch (Exception e) {
                if (cache) {
                    synchronized (CACHE) {
                        // A cache miss leaves answer null, which becomes the error callback.
                        answer = CACHE.get(key);
                    }
                }
            }
            final String json = answer;
            // A new Handler on the main looper moves the callback onto the UI thread.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (json == null) {
                    callBack.requestJsonOnError(requestCode);
                } else {
                    callBack.requestJsonOnSucceed(json, requestCode);
                }
            });
        });
    }

    private static String send(String method, String url, Map<String, String> headers, String body) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Allows 15 s to connect and 20 s between reads before the call throws.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(20000);
            conn.setRequestMethod(method);
            for (Map.Entry<String, String> h : headers.entrySet()) {
                conn.setRequestProperty(h.getKey(), h.getValue());
            }
            if ("POST".equals(method)) {
                // Set after the caller's headers, so it overrides any Content-Type among them.
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = conn.getResponseCode();
            // e.g. 201 succeeds, while 304 or 404 fails.
            if (code < 200 || code > 299) {
                throw new Exception("HTTP " + code);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    bytes.write(buf, 0, n);
                }
            }
            // Always decoded as UTF-8, whatever charset the server names.
            return bytes.toString("UTF-8");
        } finally {
            // In finally, so the connection is closed on failure too.
            conn.disconnect();
        }
    }
}
