package com.mivovia.top.framework.client.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a bitmap for image backgrounds.
 */
public class BlurBitmap {
    private static final int RADIUS = 2;

    /**
     * A new bitmap an eighth of the size, each pixel the average of the square of RADIUS pixels
     * around it; shown stretched it reads as a strong blur.
     */
    public static Bitmap blur(Context context, Bitmap bitmap) {
        Bitmap image = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 8), Math.max(1, bitmap.getHeight() / 8), true);
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        int[] out = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int dy = Math.max(0, y - RADIUS); dy <= Math.min(height - 1, y + RADIUS); dy++) {
                    for (int dx = Math.max(0, x - RADIUS); dx <= Math.min(width - 1, x + RADIUS); dx++) {
                        int p = pixels[dy * width + dx];
                        a += p >>> 24;
                        r += (p >> 16) & 0xff;
                        g += (p >> 8) & 0xff;
                        b += p & 0xff;
                        n++;
                    }
                }
                out[y * width + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n;
            }
        }
        return Bitmap.createBitmap(out, width, height, Bitmap.Config.ARGB_8888);
    }
}
