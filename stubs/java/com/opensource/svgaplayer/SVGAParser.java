// Stand-in for SVGAPlayer (com.opensource.svgaplayer), which no registry here serves:
// fetches an animation file from a URL off the main thread and completes on the main thread with
// an SVGAVideoEntity (or onError when the fetch fails).
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SVGAParser {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
    }

    public void parse(final URL url, final ParseCompletion callback) {
        EXECUTOR.execute(() -> {
            try (InputStream in = url.openStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                final SVGAVideoEntity entity = new SVGAVideoEntity(out.toByteArray());
                mMainHandler.post(() -> callback.onComplete(entity));
            } catch (IOException e) {
                mMainHandler.post(callback::onError);
            }
        });
    }
}
