/*
 * Compose screen for a new forum topic of at most 140 characters with up to six images and
 * optional sharing to three platforms. The submit menu either uploads each chosen image through a
 * FileTransferManager or, when no images are chosen, posts the text straight to TopicManager.
 * Outcomes return as AddTopicEvent on the main thread, and a success event starts the checked
 * shares. Share callbacks become handler messages 1, 2 and 3, and each finished share lowers
 * pendingShareCount until a delayed finish task runs. The uploading flag blocks a second submit
 * and makes back ask for confirmation.
 */
package com.belnetix.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupWindow;

import belnetix.base.loader.LoginManager;
import belnetix.base.ui.CLBBaseActivity;
import belnetix.base.ui.ViewUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.belnetix.R;
import com.belnetix.handler.FileTransferManager;
import com.belnetix.handler.TopicManager;
import com.belnetix.model.event.AddTopicEvent;
import com.belnetix.model.requests.AddTopicRequest;
import com.belnetix.model.requests.UploadRequest;
import com.belnetix.ui.popupwindow.BottomActionPopupWindow;
import com.belnetix.widget.FlowLayout;
import com.belnetix.widget.component.TopicImageSelector;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import r.lib.util.DataModel;

public class AddTopicActivity extends CLBBaseActivity
        implements Handler.Callback, TextWatcher, PlatformActionListener {

    /**
     * Enforced by the LengthFilter set in onCreate and shown as the right side of the counter, for
     * example 0/140.
     */
    private final int maxContentLength = 140;
    /**
     * When imageSelectors reaches this size while an image tile is added, the add tile is removed
     * until an image is removed.
     */
    private final int maxImageCount = 6;

    /**
     * Created on the first submit that has images and released in onDestroy.
     */
    private FileTransferManager uploadQueue;

    AddTopicActivity.ViewHolder viewHolder;
    View addImageView;
    /**
     * Holder for the add tile; it has no bitmap or url, so addImageView takes its else branch for
     * it.
     */
    private TopicImageSelector imageSelector;

    /**
     * uploading is set when image uploads start and cleared by event 102 or enableSubmit; while it
     * is set, menu taps are ignored and back asks first. imagesFull is true while the add tile is
     * detached.
     */
    boolean uploading, imagesFull;
    BottomActionPopupWindow popup;

    /**
     * Layout position for the next image tile; -1 means just before the last child, and
     * addImageView resets it to -1 after each insert.
     */
    int insertIndex = -1;
    /**
     * Chosen image holders, kept in the same order as their tiles, since removeImageAt uses one
     * index for both; the holder at index 0 supplies the shared image.
     */
    ArrayList<TopicImageSelector> imageSelectors = new ArrayList<>();
    /**
     * One string per image position, keyed by that position; cleared after a failed upload and on
     * destroy.
     */
    SparseArray<String> imageIndexMap = new SparseArray<>();

    /**
     * Shares started in event 104 that have not yet reported back through handleMessage.
     */
    private int pendingShareCount;

    @Override
    protected final View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_addtopic, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewHolder = new AddTopicActivity.ViewHolder();
        ViewUtils.injectViews(viewHolder, getContentView());
        // Makes handleMessage receive the share result codes that the platform callbacks send
        // through the UI handler.
        setHandlerCallback(this);
        initTitleBar(true, getResources().getString(R.string.addtopic_title));
        getTitleBar().showBackView(new AddTopicHideKeyboardListener(this));
        setLoadingDismissListener((PopupWindow.OnDismissListener) null);

        // Input longer than 140 characters is cut by the filter, so the counter never goes past
        // its maximum.
        viewHolder.topicContentEdit.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxContentLength)});
        viewHolder.topicContentEdit.addTextChangedListener(this);
        viewHolder.topicLimitTxt.setText(new StringBuilder("0/").append(maxContentLength));

        // The empty holder makes addImageView append the add tile as the only child.
        imageSelector = new TopicImageSelector();
        addImageView(imageSelector, viewHolder.topicImgsLayout);
    }

    /**
     * A holder with a bitmap or a non-empty url becomes an image tile; otherwise the shared add
     * tile is inflated once and appended.
     */
    void addImageView(TopicImageSelector holder, FlowLayout parent) {
        if (holder.bmp != null || !TextUtils.isEmpty(holder.url)) {
            View view = getLayoutInflater().inflate(R.layout.item_topicimg, null);
            ViewUtils.injectViewsAndClicks(holder, view,
                    new FlowTagClickListener(this, parent, view), new FlowTagRemoveListener(this, parent, view));
            // Example: with two image tiles and the add tile, childCount is 3, so the new tile
            // goes at index 2 and the add tile stays last.
            parent.addView(view, insertIndex >= 0 ? insertIndex : parent.getChildCount() - 1);
            insertIndex = -1;
            // The check reads imageSelectors, not the child count, so it trips when that list
            // holds six entries at this point.
            if (imageSelectors.size() == maxImageCount) {
                parent.removeView(addImageView);
                imagesFull = true;
            }
            holder.showImageView();
        } else {
            // Inflated and bound once; removeImageAt later re-adds this same view.
            if (addImageView == null) {
                addImageView = getLayoutInflater().inflate(R.layout.item_topicimg, null);
                ViewUtils.injectViewsAndClicks(imageSelector, addImageView, new TopicTagClickListener(this, parent), null);
            }
            viewHolder.topicImgsLayout.addView(addImageView);
        }
    }

    void removeImageAt(int index) {
        // The same index addresses the list, the SparseArray key and the layout child, so all
        // three must stay in step.
        imageSelectors.remove(index);
        imageIndexMap.remove(index);
        viewHolder.topicImgsLayout.removeViewAt(index);
        // the add button was hidden while the image limit was reached
        if (imagesFull) {
            imagesFull = false;
            // Appending puts the add tile back at the end, after the remaining image tiles.
            viewHolder.topicImgsLayout.addView(addImageView);
        }
    }

    /** After a failed upload the images can be sent again. */
    static void clearUploadState(AddTopicActivity activity) {
        activity.imageIndexMap.clear();
        activity.hideLoading();
    }

    /** The submit menu takes taps again. */
    final void enableSubmit() {
        uploading = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to the bottom action popup whenever one has been set.
        if (popup != null) {
            popup.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no submit with images ever happened.
        if (uploadQueue != null) {
            uploadQueue.release();
        }
        imageSelectors.clear();
        imageIndexMap.clear();
    }

    @Override
    public void onBackPressed() {
        // Confirming runs AddTopicFinishListener; cancel only dismisses the dialog, and the
        // uploads go on.
        if (uploading) {
            new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.addtopic_exitconfirm_title))
                .setMessage(R.string.addtopic_exitconfirm_content).setPositiveButton(
                    R.string.common_confirm, new AddTopicFinishListener(this))
                .setNegativeButton(android.R.string.cancel, null).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.topicmenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Taps during an upload are ignored, and every path returns true to mark the item handled.
        if (!uploading) {
            if (item.getItemId() == R.id.m_addtopic) {
                ViewUtils.hideSoftInput(this, viewHolder.topicLimitTxt);

                final String content = viewHolder.topicContentEdit.getText().toString();
                // TextUtils.isEmpty only checks for null or zero length, so content made only of
                // spaces is accepted.
                if (TextUtils.isEmpty(content)) {
                    showToast(R.string.topic_empty_content);
                } else {
                    int count = imageSelectors.size();
                    // Each image with a file gets its own upload, and its response listener
                    // receives its index i, the total count and the text.
                    if (count > 0) {
                        uploading = true;
                        showLoading();
                        if (uploadQueue == null) {
                            uploadQueue = new FileTransferManager();
                        }
                        for (int i = 0; i < count; i++) {
                            final TopicImageSelector holder = (TopicImageSelector) imageSelectors.get(i);
                            File file = holder.getImageFile();
                            if (file != null) {
                                holder.start();
                                // The account token is passed as the account argument of the
                                // request.
                                uploadQueue.upload(
                                    new UploadRequest(LoginManager.getDefaultInstance().getLoginAccount().token).setUpFile(file)
                                        .setProgressListener(new AddTopicUploadListener(this, holder)),
                                    new AddTopicResponseListener(this, i, holder, count, content));
                            }
                        }
                    } else {
                        // Without images the topic is posted at once, with empty strings for the
                        // last two arguments, and uploading stays false.
                        TopicManager.getDefaultInstance().addTopic(
                            new AddTopicRequest(LoginManager.getDefaultInstance().getLoginAccount().token, content.toString(), "", ""));
                    }
                }
            }
        }
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // Example: after typing 25 characters the counter reads 25/140.
        viewHolder.topicLimitTxt.setText(new StringBuilder().append(s.length()).append("/").append(maxContentLength));
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Code 1 shows the success toast and falls into case 3, so success and cancel both count
        // one finished share.
        switch (msg.what) {
            case 1:
                showToast(R.string.shareSDK_result_success);
            case 3:
                onShareFinished();
                break;
            case 2:
                // Code 2 carries the Throwable from onError; a missing or unsupported WeChat
                // client gets its own toast, and other errors get a generic one.
                if ("WechatClientNotExistException".equals(msg.obj.getClass().getSimpleName())
                    || "WechatTimelineNotSupportedException".equals(msg.obj.getClass().getSimpleName())) {
                    showToast(R.string.share_front_version);
                } else {
                    showToast(R.string.shareSDK_result_failed);
                }
                onShareFinished();
        }
        // Returning false lets the Handler also run its own handleMessage after this callback.
        return false;
    }

    private void onShareFinished() {
        // Example: two checked platforms set the count to 2; the first result leaves 1, and the
        // second reaches 0 and posts the finish task one second later.
        pendingShareCount--;
        if (pendingShareCount <= 0) {
            getUiHandler().postDelayed(new AddTopicFinishTask(this), 1000L);
        }
    }

    @Override
    public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
        // Platform callbacks only post codes, so all UI work happens in handleMessage.
        getUiHandler().sendEmptyMessage(1);
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        Message msg = new Message();
        msg.what = 2;
        msg.obj = t;
        getUiHandler().sendMessage(msg);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        getUiHandler().sendEmptyMessage(3);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(final AddTopicEvent e) {
        // 101 shows loading, 102 ends the upload state, 104 starts the checked shares and then
        // shows the event message, and 105 only shows the message.
        switch (e.state) {
            case 101:
                showLoading();
                break;
            case 102:
                uploading = false;
                hideLoading();
                break;
            case 104:
                boolean visible = false;
                // The loop order fixes the share order: QZone, then Sina Weibo, then WeChat
                // Moments.
                for (int i = 0; i < 3; i++) {
                    switch (i) {
                        case 0: // qzone
                            visible = viewHolder.addToQzone.isChecked();
                            if (visible) {
                                ShareSDK.initSDK(this);
                                showLoading();
                                // The counting runs on the main thread, and results arrive later
                                // as handler messages, so every checked platform is counted before
                                // any result is processed.
                                pendingShareCount++;
                                Platform qzone = ShareSDK.getPlatform("QZone");
                                qzone.setPlatformActionListener(this);
                                QZone.ShareParams qzoneParams = new QZone.ShareParams();
                                // With at least one image the share uses type 2 with the url of
                                // the first holder as image path; otherwise it uses type 1 with
                                // the text alone.
                                if (imageSelectors.size() > 0) {
                                    qzoneParams.setShareType(2);
                                    TopicImageSelector holder = (TopicImageSelector) imageSelectors.get(0);
                                    qzoneParams.setImagePath(holder.url);
                                } else {
                                    qzoneParams.setShareType(1);
                                }
                                qzoneParams.setText(viewHolder.topicContentEdit.getText().toString());
                                qzone.share(qzoneParams);
                            }
                            break;
                        case 1: // sina
                            visible = viewHolder.addToSina.isChecked();
                            if (visible) {
                                ShareSDK.initSDK(this);
                                showLoading();
                                pendingShareCount++;
                                Platform sina = ShareSDK.getPlatform("SinaWeibo");
                                sina.setPlatformActionListener(this);
                                SinaWeibo.ShareParams sinaParams = new SinaWeibo.ShareParams();
                                if (imageSelectors.size() > 0) {
                                    sinaParams.setShareType(2);
                                    TopicImageSelector holder = (TopicImageSelector) imageSelectors.get(0);
                                    sinaParams.setImagePath(holder.url);
                                } else {
                                    sinaParams.setShareType(1);
                                }
                                sinaParams.setText(viewHolder.topicContentEdit.getText().toString());
                                sina.share(sinaParams);
                            }
                            break;
                        case 2: // wechat
                            visible = viewHolder.addToTimeLine.isChecked();
                            if (visible) {
                                ShareSDK.initSDK(this);
                                showLoading();
                                pendingShareCount++;
                                Platform timeline = ShareSDK.getPlatform("WechatMoments");
                                timeline.setPlatformActionListener(this);
                                WechatMoments.ShareParams timelineParams = new WechatMoments.ShareParams();
                                if (imageSelectors.size() > 0) {
                                    timelineParams.setShareType(2);
                                    TopicImageSelector holder = (TopicImageSelector) imageSelectors.get(0);
                                    timelineParams.setImagePath(holder.url);
                                } else {
                                    timelineParams.setShareType(1);
                                }
                                timelineParams.setText(viewHolder.topicContentEdit.getText().toString());
                                timeline.share(timelineParams);
                            }
                            break;
                    }
                }

                if (pendingShareCount <= 0) // no platform was shared to, close activity after a delay
                    getUiHandler().postDelayed(new AddTopicNoShareFinishTask(this), 1000L);
                // falls through to show the event message
            case 105:
                showToast(e.message.getText(getResources()));
                break;
        }
    }

    /**
     * Filled from the content view by ViewUtils.injectViews in onCreate.
     */
    static class ViewHolder implements DataModel {
        EditText topicContentEdit;
        TextView topicLimitTxt;
        FlowLayout topicImgsLayout;
        CheckBox addToQzone;
        CheckBox addToSina;
        CheckBox addToTimeLine;
    }
}
