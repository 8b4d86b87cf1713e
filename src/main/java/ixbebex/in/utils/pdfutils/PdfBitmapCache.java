package ixbebex.in.utils.pdfutils;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.LruCache;

/**
 * Bitmaps the PDF pages are drawn into, kept by size so that pages of one size share a bitmap.
 */
public class PdfBitmapCache {

    private static LruCache<String, Bitmap> cache;

    public static void initBitmapCache(Context context) {
        int memory = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
        cache = new LruCache<String, Bitmap>(memory * 1024 * 1024 / 8) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount();
            }
        };
    }

    public static void clearMemory() {
        if (cache != null)
            cache.evictAll();
    }

    /** A white bitmap of this size. */
    static Bitmap getBitmap(int width, int height) {
        String key = width + "x" + height;
        Bitmap bitmap = cache.get(key);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            cache.put(key, bitmap);
        }
        bitmap.eraseColor(Color.WHITE);
        return bitmap;
    }
}
