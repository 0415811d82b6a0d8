package belnetix.base.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import belnetix.base.CLBBaseApplication;
import belnetix.base.util.ImagePathCallback;
import r.lib.util.Logger;

/**
 * The photo picker behind the action sheet: shareToQQ takes a photo with the camera and
 * shareToWeibo picks one from the album. When crop is set, the photo is cut to the
 * width:height ratio at its centre and scaled to width x height. The local path of the result
 * goes to the ShareData receiver. The host forwards its onActivityResult here.
 */
public final class ShareHelper {
    static final int REQUEST_CAMERA = 0x3a1, REQUEST_ALBUM = 0x3a2;

    private final Activity activity;
    private final Fragment fragment;
    private final ShareData receiver;
    private boolean crop;
    private int width, height;
    private File cameraFile;

    public ShareHelper(Activity activity, Fragment fragment, ShareData receiver) {
        this.activity = activity;
        this.fragment = fragment;
        this.receiver = receiver;
    }

    public void shareToQQ(boolean crop, int width, int height) {
        remember(crop, width, height);
        cameraFile = newFile();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        start(intent, REQUEST_CAMERA);
    }

    public void shareToWeibo(boolean crop, int width, int height) {
        remember(crop, width, height);
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                .setType("image/*");
        start(intent, REQUEST_ALBUM);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        String path = null;
        if (requestCode == REQUEST_CAMERA && cameraFile != null && cameraFile.exists()) {
            path = cameraFile.getAbsolutePath();
        } else if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
            path = copyToFile(data.getData());
        }
        if (path == null) {
            return;
        }
        if (crop) {
            path = cropToSize(path);
        }
        if (path != null) {
            deliver(path);
        }
    }

    private void remember(boolean crop, int width, int height) {
        this.crop = crop;
        this.width = width;
        this.height = height;
    }

    private void start(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    private File newFile() {
        String dir = ((CLBBaseApplication) activity.getApplication()).tempDir;
        File folder = dir != null ? new File(dir) : activity.getExternalCacheDir();
        if (folder == null) {
            folder = activity.getCacheDir();
        }
        folder.mkdirs();
        return new File(folder, UUID.randomUUID() + ".jpg");
    }

    private String copyToFile(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] column = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = activity.getContentResolver().query(uri, column, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null
                    && new File(cursor.getString(0)).exists()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            Logger.log("picked image-" + e);
        }
        File file = newFile();
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            Logger.log("picked image-" + e);
            return null;
        }
    }

    private String cropToSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (width > 0 && height > 0
                && options.outWidth / (options.inSampleSize * 2) >= width
                && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        Bitmap source = BitmapFactory.decodeFile(path, options);
        if (source == null || width <= 0 || height <= 0) {
            return source == null ? null : path;
        }
        int w = source.getWidth(), h = source.getHeight();
        int cutW = w, cutH = w * height / width;
        if (cutH > h) {
            cutH = h;
            cutW = h * width / height;
        }
        Bitmap cut = Bitmap.createBitmap(source, (w - cutW) / 2, (h - cutH) / 2, cutW, cutH);
        if (cut != source) {
            source.recycle();
        }
        Bitmap scaled = Bitmap.createScaledBitmap(cut, width, height, true);
        if (scaled != cut) {
            cut.recycle();
        }
        File file = newFile();
        try (OutputStream out = new FileOutputStream(file)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            Logger.log("crop-" + e);
            return null;
        }
    }

    private void deliver(String path) {
        if (receiver instanceof ImageSelectionCallback) {
            ((ImageSelectionCallback) receiver).onSelected(path);
        } else if (receiver instanceof OnPhotoSelectedListener) {
            ((OnPhotoSelectedListener) receiver).onPhotoSelected(path);
        } else if (receiver instanceof ImagePathCallback) {
            ((ImagePathCallback) receiver).onImagePath(path);
        }
    }
}
