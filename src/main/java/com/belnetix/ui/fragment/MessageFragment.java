package com.belnetix.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import belnetix.base.loader.LoginManager;
import belnetix.base.model.LoginAccount;
import belnetix.base.model.Message;
import belnetix.base.ui.CLBBaseActivity;

import com.belnetix.handler.MessageHandler;
import com.belnetix.model.event.DeleteMsgEvent;
import com.belnetix.model.event.UnReadMessageEvent;
import com.belnetix.model.requests.UnReadMessageRequest;
import com.belnetix.ui.popupwindow.ToggleModePopupWindow;
import com.belnetix.widget.component.RRefreshableAdapterView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import app.lib.callback.Condition;
import app.lib.ui.BaseFragment;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import android.widget.CheckBox;
import android.widget.TextView;
import r.lib.util.DataModel;

/**
 * Unread message list with an edit mode that selects messages through a bottom popup. Event bus
 * registration and reloads follow the fragment's shown or hidden state.
 */
public class MessageFragment extends BaseFragment {
    public MessageFragment() { }

    RRefreshableAdapterView adapter;
    private UnReadMessageRequest request;
    List keptMessages = new ArrayList();
    int unreadCount;
    boolean needsReload, editMode;
    private ToggleModePopupWindow popupWindow;
    private Condition callback = new MessageBackKeyListener(this);
    private boolean visible;

    // region 选择模式相关处理
    final void clearSelection() {
        // Resets the selected flag on every loaded item. Every item must be a Message.
        for (int i = 0; i < adapter.getItemCount(); i++)
        {
            Message cm = (Message) adapter.getItemAt(i);
            cm.selected = false;
        }
    }

    /**
     * Returns true only when the mode actually changed. Leaving edit mode relies on the popup
     * having been created when edit mode was entered.
     */
    final boolean setEditMode(boolean enableEditMode) {
        boolean changed = false;
        if (editMode != enableEditMode)
        {
            editMode = enableEditMode;
            if (!editMode) {
                clearSelection();
                popupWindow.setMode(true);
                popupWindow.dismiss();
                // Rebuilds the options menu so it matches the non-edit state.
                getActivity().supportInvalidateOptionsMenu();
            } else {
                if (popupWindow == null) {
                    popupWindow = new ToggleModePopupWindow(getContext(),
                            new MessageSelectionListener(this),
                            new MessageBatchClickListener(this));
                }

                popupWindow.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
            }

            // Redraws the rows so they reflect the new mode.
            adapter.notifyDataSetChanged();
            changed = true;
        }

        return changed;
    }

    public final boolean trySetEditMode(boolean enableEditMode) {
        // Refuses to switch while a load is running and returns false in that case.
        return !adapter.isLoading() && setEditMode(enableEditMode);
    }

    /** A pull from the top starts again at the first page. */
    final void resetPaging() {
        request.setPage(1);
    }

    /** The next delivery of messages replaces the list. */
    final void loadMessages() {
        needsReload = true;
    }

    public final boolean isEditMode() {
        return editMode;
    }
    // endregion

    @Override
    @Nullable public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PullToRefreshListView list = new PullToRefreshListView(container.getContext());
        list.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        RRefreshableAdapterView.ListType type = new MessageListAdapter(this);
        type.dataHandler = MessageHandler.getInstance(getActivity().getApplicationContext());
        LoginAccount account = LoginManager.getDefaultInstance().getLoginAccount();
        request = new UnReadMessageRequest(account.token)
                .setOwner(account.account);
        // Each request asks for at most 50 messages.
        request.setLimit(50);
        type.request = request;
        type.itemClz = Message.class;
        type.loadType = 2;
        type.onPullToRefreshListener = new MessagePullListener(this);
        adapter = new RRefreshableAdapterView(list, type, null);

        return list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters again here as well as on hide, since onDestroy can also end the fragment.
        EventBus.getDefault().unregister(this);
        adapter.finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(DeleteMsgEvent eventArgs) {
        // State 103 with kept messages resets the list to those and empties keptMessages. With
        // none kept, all list data is cleared. State 105 shows the error text.
        if (eventArgs.state == 103) {
            if (!keptMessages.isEmpty()) {
                Message[] messages = new Message[keptMessages.size()];
                keptMessages.toArray(messages);
                adapter.onOuterEventCompleted(true, false, messages);
                keptMessages.clear();
            } else {
                adapter.clearDatas();
            }
        } else if (eventArgs.state == 105) {
            ((CLBBaseActivity)getActivity()).showMessage(eventArgs.message.getText(getResources()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(UnReadMessageEvent eventArgs) {
        if (eventArgs.state == 103) {
            if (eventArgs.messages != null && !eventArgs.messages.isEmpty()) {
                Message[] messages = new Message[eventArgs.messages.size()];
                eventArgs.messages.toArray(messages);
                // needsReload is set whenever the fragment is shown. Only the first non-empty
                // delivery after that passes it as true. The event's list is emptied after
                // copying.
                adapter.onOuterEventCompleted(needsReload, !needsReload, messages);
                eventArgs.messages.clear();
                needsReload = false;
            }
        } else if (eventArgs.state == 105) {
            ((CLBBaseActivity)getActivity()).showMessage(eventArgs.message.getText(getResources()));
        }
        // Runs for every state and for empty results, so every request ends with loadComplete.
        adapter.loadComplete();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On hide: leave edit mode, cancel any running load, stop events, mark the account's
        // messages as read, and drop the back-key condition.
        if (hidden) {
            if (editMode)
                trySetEditMode(false);

            if (adapter.isLoading())
                adapter.cancelAccess();

            visible = false;
            EventBus.getDefault().unregister(this);
            MessageHandler.getInstance(getContext()).markAsRead(
                    LoginManager.getDefaultInstance().getLoginAccount().account);
            presenter.clearCondition();
        } else {
            EventBus.getDefault().register(this);
            needsReload = true;// 只要切换回前台就要重载消息列表
            adapter.autoRefresh();
            // While shown, the back key goes through callback.
            presenter.setCondition(callback);
            visible = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume refreshes only while the fragment is shown, so hidden pages stay idle.
        if (visible) {
            adapter.autoRefresh();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // View creation counts as becoming shown. This registers for events and starts the first
        // load.
        onHiddenChanged(false);
    }

    public final void updateMessage(Message message) {
        // Hands a single changed message to the adapter.
        adapter.onOuterEventCompleted(false, true, message);
    }

    /**
     * Holds the views of one message row, including a selection check box.
     */
    static class ListViewHolder implements DataModel{
        public CheckBox listSelector;
        public TextView dateTxt;
        public TextView timeTxt;
        public TextView contentTxt;
    }
}
