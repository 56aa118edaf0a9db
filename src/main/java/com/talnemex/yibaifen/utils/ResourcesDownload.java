/*
 * Fetches one zip from the server and unpacks its files into a flat folder under the app's files
 * dir. A ".done" marker is written only after every entry is written. Callers check
 * resourcesHasBeenDownload() for that marker and call downloadResourceZip() to fetch. The work
 * goes through ThreadUtil.runInThread and the result is posted to the main looper. A failure
 * before the marker leaves it absent, so a later call downloads again.
 */
package com.talnemex.yibaifen.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talnemex.yibaifen.common.MLog;
import com.talnemex.yibaifen.common.UrlConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 功能描述：题目图片资源包下载
 * Downloads the image zip from the server and unpacks every image, by its file name only, into
 * getResourceDir() (so a question image "a/b/c.png" is found as getResourceDir() + "/c.png").
 */
public class ResourcesDownload {

    /**
     * The full URL is SERVER_URL followed directly by this path, with no separator added.
     */
    private static final String RESOURCE_PATH = "resources/images.zip";

    private static final String DONE_MARK = ".done";

    /**
     * One client shared by all instances.
     */
    private static final OkHttpClient sClient = new OkHttpClient();

    private final File mResourceDir;

    public interface Listener {
        void onComplete(boolean isSuccess);
    }

    public ResourcesDownload(Context context) {
        mResourceDir = new File(context.getFilesDir(), "resources/images");
    }

    /**
     * Creates the folder on demand; the constructor only builds the path.
     */
    public File getResourceDir() {
        if (!mResourceDir.exists()) {
            mResourceDir.mkdirs();
        }
        return mResourceDir;
    }

    public boolean resourcesHasBeenDownload() {
        return new File(mResourceDir, DONE_MARK).exists();
    }

    /**
     * 在子线程下载并解压，结果在主线程回调
     */
    public void downloadResourceZip(Context context, final Listener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        ThreadUtil.runInThread(() -> {
            boolean success = download();
            if (listener != null) {
                // Posted to the main thread; a null listener just skips the callback.
                handler.post(() -> listener.onComplete(success));
            }
        });
    }

    private boolean download() {
        Request request = new Request.Builder().url(UrlConstant.SERVER_URL + RESOURCE_PATH).build();
        try (Response response = sClient.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                MLog.e("resource download failed: " + response.code());
                return false;
            }
            File dir = getResourceDir();
            try (ZipInputStream zip = new ZipInputStream(response.body().byteStream())) {
                ZipEntry entry;
                while ((entry = zip.getNextEntry()) != null) {
                    // Only the last path segment is kept, so entries with the same file name in
                    // different folders overwrite each other, and the later entry wins.
                    String name = new File(entry.getName()).getName();
                    // Skipping a ".done" entry keeps the zip from creating the marker before
                    // extraction finishes.
                    if (entry.isDirectory() || name.length() == 0 || name.equals(DONE_MARK)) {
                        continue;
                    }
                    copy(zip, new File(dir, name));
                }
            }
            // createNewFile returns false when the marker already exists from an earlier run, so
            // the exists check still reports success.
            return new File(dir, DONE_MARK).createNewFile() || resourcesHasBeenDownload();
        } catch (IOException e) {
            MLog.e("resource download failed: " + e);
            return false;
        }
    }

    private static void copy(InputStream in, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            // Reads the current zip entry to its end; -1 marks the end of that entry, not of the
            // whole zip.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
    }
}
