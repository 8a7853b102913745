/*
 * Fetches a JSON object over HTTP on a shared cached thread pool and hands the result or the
 * failure back on the main thread. get joins the server_url string resource with the path, and
 * read does the blocking request. Exactly one of the callback's two methods is posted per call.
 * Any exception on the way, including a non-200 status or a body that is not a JSON object, is
 * logged and becomes onFailure.
 */
package com.lorrotix.shoppingguide.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dataoke.shoppingguide.app559507.R;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Asks the goods server (the server_url setting) off the main thread and answers on it.
 */
public class HttpUtil {

    /**
     * Threads are made as requests need them and reused when idle, so concurrent gets don't wait
     * on each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public interface Callback {
        void onSuccess(JSONObject json);

        void onFailure(Exception e);
    }

    public static void get(Context context, String path, final Callback callback) {
        final String url = context.getString(R.string.server_url) + path;
        // Bound to the main looper, so the callback methods run on the UI thread whatever thread
        // called get.
        final Handler handler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final JSONObject json = new JSONObject(read(url));
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(json);
                        }
                    });
                } catch (final Exception e) {
                    LogUtil.log("HttpUtil", url + " failed: " + e);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e);
                        }
                    });
                }
            }
        });
    }

    private static String read(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        try {
            // Any status but 200 fails, and the message carries the code, such as "HTTP 404".
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // The body is decoded as UTF-8 whatever charset the response declares.
            return out.toString("UTF-8");
        } finally {
            // Runs on success and on every throw, so the connection is released either way.
            connection.disconnect();
        }
    }
}
