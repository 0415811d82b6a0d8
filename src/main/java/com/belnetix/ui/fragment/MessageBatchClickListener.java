/*
 * On a delete tap, splits the message list into selected and unselected messages. Selected ones go
 * to the message handler for deletion. The rest go into the fragment's keptMessages, which is
 * cleared first so it holds only this pass's kept messages.
 */
package com.belnetix.ui.fragment;

import android.view.View;

import belnetix.base.model.Message;
import com.belnetix.handler.MessageHandler;
import r.lib.util.Logger;

import java.util.ArrayList;
import java.util.List;

final class MessageBatchClickListener implements View.OnClickListener {
    final MessageFragment fragment;

    MessageBatchClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        List<Message> deleteIds = new ArrayList<Message>();
        fragment.keptMessages.clear();
        for (int i = 0; i < fragment.adapter.getItemCount(); i++) {
            Message msg = (Message) fragment.adapter.getItemAt(i);
            if (msg.selected) {
                deleteIds.add(msg);
            } else {
                fragment.keptMessages.add(msg);
            }
        }

        Logger.log("消息frag－" + deleteIds + "\n"
                + String.valueOf(fragment.keptMessages));

        // With nothing selected, an empty list is still passed to deleteMessages.
        MessageHandler.getInstance(
                fragment.getActivity().getApplicationContext()).deleteMessages(deleteIds);
    }
}
