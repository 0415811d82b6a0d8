/*
 * On the save button, the dialog builds a clb_-prefixed file name from the last URL segment and
 * downloads through a lazily created FileTransferManager. On success, the StringReceiver works out
 * a MIME type from the file extension, inserts a MediaStore row with the file path, shows a toast
 * naming the folder and closes the dialog if it is still open. Cancel calls the optional
 * CancelListener and then dismisses.
 */
package com.belnetix.ui.dialog;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import app.lib.message.ResponseMessage;

import belnetix.base.model.DownloadRequest;
import belnetix.base.network.ResultDispatchListener;

import com.belnetix.R;
import com.belnetix.callback.StringReceiver;
import com.belnetix.handler.FileTransferManager;

import java.io.File;
import java.util.Locale;
import java.util.UUID;

/**
 * Bottom dialog that downloads an http(s) image into DCIM/chelaibaosave on external storage and then
 * registers the saved file in the media store.
 */
public final class ImageSaveDialog extends Dialog implements View.OnClickListener
{
	/**
	 * Created on the first save and reused for later downloads from this dialog.
	 */
	private FileTransferManager downloader;
	private CancelListener callback;
	/**
	 * Set by showImage before the dialog is shown; the save button reads it.
	 */
	private String imageUrl;

	public ImageSaveDialog(Context context)
	{
		super(context, R.style.Easy_Dialog_Theme);

		setContentView(R.layout.dialog_image_save);
		getWindow().setWindowAnimations(R.style.Easy_Dialog_Anim_Bottom);

		findViewById(R.id.btnSaveShare).setOnClickListener(this);
		findViewById(R.id.btnCancel).setOnClickListener(this);
	}

	public final void setCallback(CancelListener callback)
	{
		this.callback = callback;
	}

	public final void showImage(String imageUrl)
	{
		this.imageUrl = imageUrl;

		show();
	}

	@Override
	public final void dismiss()
	{
		super.dismiss();
	}

	@Override
	public final void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.btnSaveShare:
			// Runs after a successful download with the absolute path of the written file.
			final StringReceiver receiver = new StringReceiver()
			{
				@Override
				public final void accept(String filePath)
				{
					File file = new File(filePath);
					String extension = null;
					if (file.exists() && !file.isDirectory())
					{
						String filename = file.getName();
						if (!TextUtils.equals(filename, "") && !filename.endsWith("."))
						{
							int dotposition = filename.lastIndexOf(".");
							if (dotposition != -1)
							{
								extension = filename.substring(dotposition + 1).toLowerCase(Locale.US);
							}
						}
					}

					String mime = "file/*";
					if (extension != null)
					{
						mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
						if (mime == null || mime.isEmpty())
						{
							mime = "file/*";
						}
					}

					Context ctx = getContext();
					String filename = file.getName();
					String filedisplayname = file.getName();
					// 准备数据
					ContentValues values = new ContentValues(7);
					values.put(MediaStore.Images.Media.TITLE, filename);
					values.put(MediaStore.Images.Media.DISPLAY_NAME, filedisplayname);
					values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
					values.put(MediaStore.Images.Media.MIME_TYPE, mime);
					// DATA holds the absolute path, which links the new media row to the
					// downloaded file.
					values.put(MediaStore.MediaColumns.DATA, filePath);
					// 插入库
					ContentResolver contentResolver = ctx.getContentResolver();
					contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
					// Shows the directory part of the path including its trailing separator, e.g.
					// /x/DCIM/chelaibaosave/clb_a.jpg shows /x/DCIM/chelaibaosave/.
					Toast.makeText(ImageSaveDialog.this.getContext(),
							"图片已保存到:" + filePath.substring(0, filePath.lastIndexOf(File.separator) + 1) + "目录中",
							Toast.LENGTH_LONG).show();

					// The download finishes asynchronously, so the dialog may already be closed by
					// then.
					if (isShowing())
					{
						dismiss();
					}
				}
			};

			// Any URL that is not http or https makes the save button do nothing.
			if (!TextUtils.isEmpty(imageUrl) && (imageUrl.startsWith("http://") || imageUrl.startsWith("https://")))
			{
				if (downloader == null)
				{
					downloader = new FileTransferManager();
				}

				File destDir =
						new File(Environment.getExternalStorageDirectory().getAbsolutePath()
								+ File.separator + "DCIM" + File.separator + "chelaibaosave");
				if (!destDir.exists())
				{
					// Creates the target folder tree if it is absent, before the download writes
					// into it.
					destDir.mkdirs();
				}

				int urlindex = imageUrl.lastIndexOf("/");
				CharSequence fileName = null;
				if (urlindex > 0 && (urlindex + 1) <= imageUrl.length())
				{
					fileName = imageUrl.substring(urlindex + 1);
				}

				if (TextUtils.isEmpty(fileName))
				{
					fileName = new StringBuilder(UUID.randomUUID().toString()).append(".jpg");
				}
				final File file = new File(destDir.getAbsolutePath(), "clb_".concat(fileName.toString()));

				DownloadRequest req = new DownloadRequest(imageUrl, null);

				// Success passes the saved path to the receiver; a failure shows the response
				// message as a short toast when one is present.
				downloader.download(req, file, new ResultDispatchListener()
				{
					@Override
					public final void onResult(boolean isSuccess, String id, ResponseMessage message)
					{
						if (isSuccess)
						{
							if (receiver != null)
							{
								receiver.accept(file.getAbsolutePath());
							}
						}
						else if (message != null)
						{
							message.showShortToast(ImageSaveDialog.this.getContext());
						}
					}
				});
			}
			break;
		case R.id.btnCancel:
			// The listener is told before the dialog closes; with no listener set, the dialog only
			// dismisses.
			if (callback != null)
			{
				callback.onCancel();
			}
			dismiss();
			break;
		}
	}
}
