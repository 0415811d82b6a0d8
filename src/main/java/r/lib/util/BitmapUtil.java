package r.lib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.DrawableRes;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Bitmap helpers. The file helpers leave no file at dest when they fail, which callers check.
 */
public final class BitmapUtil {
    /** Longest side, in pixels, of an image compressed for upload. */
    private static final int MAX_SIDE = 1280;

    private BitmapUtil() {
    }

    /**
     * Decodes a large drawable with 2 bytes per pixel.
     */
    public static Bitmap loadBitmap(Context context, @DrawableRes int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }

    /**
     * Copies the image file at srcPath to destPath.
     */
    public static void saveImage(String srcPath, String destPath) {
        try (InputStream in = new FileInputStream(srcPath);
             OutputStream out = new FileOutputStream(destPath)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Logger.log("saveImage-" + e);
            new File(destPath).delete();
        }
    }

    /**
     * Writes the image at srcPath to destPath as a JPEG whose longest side is at most 1280 px.
     */
    public static void compressImage(String srcPath, String destPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int side = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        while (side / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return;
        }
        try (OutputStream out = new FileOutputStream(destPath)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)) {
                throw new IOException("JPEG compression failed");
            }
        } catch (IOException e) {
            Logger.log("compressImage-" + e);
            new File(destPath).delete();
        } finally {
            bitmap.recycle();
        }
    }
}
