/*
 * Two bitmap helpers: one crops the middle square of a bitmap to a circle, the other saves a
 * bitmap as a PNG file and returns its path.
 */
package org.yuwei.com.cn.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitMapHelp {
    /** The centred square of the bitmap, cut to a circle. */
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight(), d = Math.min(w, h);
        Bitmap out = Bitmap.createBitmap(d, d, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The circle is drawn first as a mask; with SRC_IN, the bitmap drawn next keeps only the
        // pixels inside it.
        canvas.drawCircle(d / 2f, d / 2f, d / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // For a 200x100 bitmap, d is 100 and the source is (50, 0, 150, 100), the middle square.
        Rect src = new Rect((w - d) / 2, (h - d) / 2, (w + d) / 2, (h + d) / 2);
        canvas.drawBitmap(bitmap, src, new Rect(0, 0, d, d), paint);
        return out;
    }

    /** Writes the bitmap as PNG to external storage and answers the file path. */
    public static String saveBitmapToFile(Bitmap bitmap) throws IOException {
        // A fixed name, so each call overwrites the previous file.
        File file = new File(Environment.getExternalStorageDirectory(), "head.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG ignores the quality value; a false return becomes an IOException once the stream
            // is closed.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("compress failed");
            }
        }
        return file.getAbsolutePath();
    }
}
