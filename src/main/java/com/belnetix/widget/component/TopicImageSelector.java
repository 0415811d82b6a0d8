/*
 * Holds the views and state of one topic image slot: an add button, a thumbnail with a delete
 * button, and an upload progress overlay. showImageView swaps the add button for the thumbnail,
 * and start and dismissProgress show and hide the progress text. getImageFile copies the image at
 * url into a new file under a temp folder on external storage. The @OnClick fields are marked for
 * click listeners, with the delete button on listener index 1.
 */
package com.belnetix.widget.component;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import belnetix.base.ui.DisplayOptionsProvider;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.UUID;

import r.lib.util.BitmapUtil;
import r.lib.util.DataModel;
import r.lib.util.OnClick;

/**
 * 话题图片选择项: 缩略图, 删除按钮和上传进度
 */
public class TopicImageSelector implements DataModel {
	private boolean completed;
	private File tempFile;
	private String tempImageFolder;
	public Bitmap bmp;
	@OnClick
	public View addImgIV;
	public int index;
	@OnClick
	public ImageView topicImageView;
	@OnClick(listenerIndex = 1)
	public View topicDeleteImgBtn;
	public View progressV;
	public TextView progressTV;
	public View imgLayout;
	public String url = "";

	public void dismissProgress() {
		progressV.setVisibility(View.GONE);
		progressTV.setVisibility(View.GONE);
		progressTV.setText(null);
	}

	public File getImageFile() {
		// The folder path is built and created once, then cached in tempImageFolder for later
		// calls.
		if (tempImageFolder == null) {
			tempImageFolder = new StringBuilder(Environment.getExternalStorageDirectory().getAbsolutePath())
					.append("/DCIM/CLBtemp").toString();
			File mFileRoot = new File(tempImageFolder);
			if (!mFileRoot.exists())
				mFileRoot.mkdirs();
		}
		// Each call uses a random UUID name, so repeated calls make separate copies rather than
		// overwriting one file.
		String path = new StringBuffer(tempImageFolder).append(File.separator).append(UUID.randomUUID()).toString();
		if (!TextUtils.isEmpty(url))
			BitmapUtil.saveImage(url, path);
		tempFile = new File(path);
		// Returns null when url is empty or the save wrote nothing, because the file then does not
		// exist.
		return tempFile.exists() ? tempFile : null;
	}

	public boolean isCompleted() {
		return completed;
	}

	public void setEnabled(boolean enabled) {
	}

	public void setCompleted(boolean completed) {
		this.completed = completed;
	}

	public void showImageView() {
		addImgIV.setVisibility(View.GONE);
		imgLayout.setVisibility(View.VISIBLE);
		if (bmp != null) {
			topicImageView.setImageBitmap(bmp);
		} else
			ImageLoader.getInstance().displayImage("file://" + url, topicImageView,
					DisplayOptionsProvider.getDisplayOptions());
	}

	public void start() {
		progressV.setVisibility(View.VISIBLE);
		progressTV.setVisibility(View.VISIBLE);
		progressTV.setText(null);
	}

	public void updateProgress(CharSequence message) {
		progressTV.setText(message);
	}
}
