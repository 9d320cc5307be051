package com.game.pwy.utils;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.game.pwy.http.api.Api;
import com.qiniu.android.collect.Config;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Uploads local files to Qiniu storage with a token from system/getQiNiuToken.do. Images come back as
 * full URLs, videos as bare keys (their callers add the media host). Callbacks run on the main thread.
 */
public class QiNiuUtil {

    public interface QiNiuCallback {
        void onSuccess(List<String> picUrls);

        void onError(String msg);
    }

    public interface QiNiuVideoCallback {
        void onSuccess(String key);
    }

    private static UploadManager uploadManager;

    /**
     * Uploads to the backend's host when one is set, else to Qiniu's own upload host. With a host set, the
     * SDK's zone query goes there too, and it sends no upload logs.
     */
    private static synchronized UploadManager getUploadManager() {
        if (uploadManager == null) {
            Configuration.Builder builder = new Configuration.Builder();
            String uploadHost = Api.host(null);
            if (uploadHost != null) {
                URI uri = URI.create(uploadHost);
                builder.zone(new FixedZone(new String[]{uri.getAuthority()})).useHttps("https".equals(uri.getScheme()));
                Config.preQueryHost = uri.getAuthority();
                Config.isUpload = false;
            }
            uploadManager = new UploadManager(builder.build());
        }
        return uploadManager;
    }

    private static String newKey(String localPath) {
        int dot = localPath.lastIndexOf('.');
        return System.currentTimeMillis() + "_" + UUID.randomUUID() + (dot > localPath.lastIndexOf('/') ? localPath.substring(dot) : "");
    }

    /** Uploads the images one after another; onSuccess gets their full URLs in input order. */
    public static void upLoadImageToQiNiu(List<String> localPaths, String token, QiNiuCallback callback) {
        uploadNextImage(localPaths, token, new ArrayList<>(), callback);
    }

    private static void uploadNextImage(List<String> localPaths, String token, List<String> urls, QiNiuCallback callback) {
        if (urls.size() == localPaths.size()) {
            callback.onSuccess(urls);
            return;
        }
        String localPath = localPaths.get(urls.size());
        getUploadManager().put(localPath, newKey(localPath), token, (key, info, response) -> {
            if (info.isOK()) {
                urls.add(Api.QI_IMG + key);
                uploadNextImage(localPaths, token, urls, callback);
            } else {
                callback.onError(info.error);
            }
        }, null);
    }

    public static void uploadVideo(String localPath, String token, QiNiuVideoCallback callback) {
        uploadVideoAndShowProcess(localPath, token, null, callback);
    }

    /** Uploads a video, showing its progress in percent on bar; a failed upload calls nothing back. */
    public static void uploadVideoAndShowProcess(String localPath, String token, NumberProgressBar bar, QiNiuVideoCallback callback) {
        UploadOptions options = bar == null ? null : new UploadOptions(new java.util.HashMap<>(), null, false,
                (key, percent) -> bar.post(() -> bar.setProgress((int) (percent * 100))), null);
        getUploadManager().put(localPath, newKey(localPath), token, (key, info, response) -> {
            if (info.isOK()) {
                callback.onSuccess(key);
            }
        }, options);
    }
}
