/*
 * Applies a select-all or clear mode change to the message list, then redraws it.
 */
package com.belnetix.ui.fragment;

import belnetix.base.model.Message;

import com.belnetix.ui.popupwindow.ModeChangeListener;

final class MessageSelectionListener implements ModeChangeListener {
    final MessageFragment fragment;

    MessageSelectionListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onModeChanged(boolean selected) {
        if (selected) {
            // Select-all sets the flag on every message the adapter currently holds; clearing is
            // left to the fragment's clearSelection.
            for (int i = 0; i < fragment.adapter.getItemCount(); i++) {
                Message msg = (Message) fragment.adapter.getItemAt(i);
                msg.selected = true;
            }
        } else {
            fragment.clearSelection();
        }

        fragment.adapter.notifyDataSetChanged();
    }
}
