/*
 * Draws a view into a bitmap and writes bitmaps as JPEG, either to a cache file or to a byte
 * array.
 */
package com.talnemex.yibaifen.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.talnemex.yibaifen.APP;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 功能描述：图片工具（分享截图）
 */
public class ImageUtil {

    /**
     * 把 View 画到一张白底位图上
     */
    public static Bitmap getBitmapFromView(View view) {
        // Width and height are at least 1 because createBitmap rejects zero sizes, as a view has
        // before it is laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Painted first so transparent parts of the view come out white.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 以 JPEG 保存到应用缓存目录，返回文件路径；失败返回 null
     */
    public static String saveBitmap(Bitmap bitmap, String fileName) {
        // Falls back to the internal cache when external storage is unavailable; an existing file
        // of the same name is overwritten.
        File dir = APP.getInstance().getExternalCacheDir();
        if (dir == null) {
            dir = APP.getInstance().getCacheDir();
        }
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes a quality-85 JPEG; with needRecycle the bitmap is recycled after compressing and must
     * not be used afterwards.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 85, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
