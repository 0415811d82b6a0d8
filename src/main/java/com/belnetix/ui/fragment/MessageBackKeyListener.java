/*
 * Back-key condition for the message screen. While edit mode is on it leaves edit mode and returns
 * true; otherwise it returns false and changes nothing.
 */
package com.belnetix.ui.fragment;

import app.lib.callback.Condition;

final class MessageBackKeyListener implements Condition {
    final MessageFragment fragment;

    MessageBackKeyListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean isSatisfied() {
        if (fragment.editMode) {
            fragment.trySetEditMode(false);

            return true;
        }

        return false;
    }
}
