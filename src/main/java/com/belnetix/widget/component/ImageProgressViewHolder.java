/*
 * Shows and hides a progress overlay through start, updateProgress and finish, and compresses
 * images into a folder on external storage. getCompressedImage remembers its latest output as
 * tempFile, which getFilePath and deleteTempFile then read. Each call replaces that reference, so
 * only the newest output can be deleted through this holder.
 */
package com.belnetix.widget.component;

import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.util.UUID;

import r.lib.util.BitmapUtil;
import r.lib.util.DataModel;

public class ImageProgressViewHolder implements DataModel {
    public TextView imgProgressTV;
    public View imgProgressV;

    /**
     * Resolved on the first getCompressedImage call and reused afterwards.
     */
    private String compressedImgFolder;
    private File tempFile;

    public static void clearCache() {
    }

    public void deleteTempFile() {
        if (tempFile != null) {
            tempFile.delete();
            return;
        }
    }

    public void finish() {
        imgProgressV.setClickable(false);
        imgProgressV.setVisibility(View.GONE);
        imgProgressTV.setVisibility(View.GONE);
    }

    public File getCompressedImage(String filePath) {
        if (TextUtils.isEmpty(compressedImgFolder)) {
            File dir = new File(
                    Environment.getExternalStorageDirectory(),
                    "/DCIM/CompressedImages");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            compressedImgFolder = dir.getAbsolutePath();
        }
        String path = new StringBuffer(compressedImgFolder)
                .append(File.separator).append(UUID.randomUUID()).toString();
        BitmapUtil.compressImage(filePath, path);
        // tempFile is set even if compression wrote nothing, so getFilePath can still return a
        // path while this method returns null.
        tempFile = new File(path);
        return tempFile.exists() ? tempFile : null;
    }

    public String getFilePath() {
        // Returns an empty string when no compression has run yet.
        return tempFile != null ? tempFile.getAbsolutePath() : "";
    }

    public void start() {
        imgProgressTV.setVisibility(View.VISIBLE);
        // The overlay is enabled and clickable while shown; finish clears clickable and hides both
        // views.
        imgProgressV.setEnabled(true);
        imgProgressV.setClickable(true);
        imgProgressV.setVisibility(View.VISIBLE);
        imgProgressTV.setText(null);
    }

    public void updateProgress(CharSequence text) {
        imgProgressTV.setText(text);
    }
}
