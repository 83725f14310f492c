/*
 * Downloads the app list from a given URL on a new background thread and passes the whole body,
 * decoded as UTF-8, to the listener. Each execute call starts its own thread and nothing is
 * cached. A failure is only logged, so the listener is not called for it.
 */
package applist;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Fetches the app list in the background and hands its body to the listener.
 */
public class AppConfig {
    /** Read by StringDecryptor.decrypt. */
    public static int mode;

    public final ActionListener listener;

    public AppConfig(ActionListener listener) {
        this.listener = listener;
    }

    public void execute(String url) {
        // One plain thread per call: overlapping calls run in parallel, and the listener is never
        // called on the main thread.
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    // Reads until end of stream, 8 KB at a time, so the body can be any length.
                    for (int n; (n = in.read(buffer)) != -1; ) body.write(buffer, 0, n);
                    // The listener runs inside the try, before disconnect. An exception it throws
                    // is caught below and logged like a network failure.
                    listener.onListLoaded(body.toString(StandardCharsets.UTF_8.name()));
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                // An unreachable or unreadable list leaves the stored one as it was.
                Log.e("AppConfig", "app list not loaded: " + e);
            }
        }).start();
    }
}
