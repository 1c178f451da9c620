/*
 * Every load runs in order on one background thread, so two requests for the same cache file never
 * download at the same time. The bitmap, or null, is posted back through a Handler on the main
 * looper.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Loads an icon from its cache file, or else downloads it into the cache, and hands it over on the main thread.
 */
public class ImageLoader {
    private static final Executor LOADER = Executors.newSingleThreadExecutor();

    public interface Callback {
        void onImageLoaded(Bitmap bitmap);
    }

    public static void loadImage(String url, String cacheFile, Callback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        LOADER.execute(() -> {
            File file = new File(cacheFile);
            // An existing cache file is used as it is. When there is no file and no URL, the
            // callback receives null.
            if (!file.exists() && url != null) {
                // If the directories cannot be made, opening the output stream throws an
                // IOException, which the catch below handles.
                file.getParentFile().mkdirs();
                try (InputStream in = new URL(url).openStream(); FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    // The partly written file is removed so a later call downloads again instead
                    // of decoding a truncated image.
                    file.delete();
                    DebugLog.warn("icon not loaded: " + e.getMessage());
                }
            }
            // decodeFile returns null for content it cannot decode, so the callback must accept
            // null.
            Bitmap bitmap = file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
            main.post(() -> callback.onImageLoaded(bitmap));
        });
    }
}
