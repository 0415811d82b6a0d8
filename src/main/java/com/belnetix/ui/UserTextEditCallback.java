/*
 * Puts text confirmed in the input popup into the field the activity is editing: editField 1 sets
 * the nickname, 2 the signature, and any other value drops the text.
 */
package com.belnetix.ui;

import com.belnetix.ui.popupwindow.TextInputCallback;

final class UserTextEditCallback implements TextInputCallback {

    final UserDetailActivity activity;

    UserTextEditCallback(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextConfirmed(String text) {
        if (activity.editField == 1) {
            activity.viewHolder.udNickName.setText(text);
        } else if (activity.editField == 2) {
            activity.viewHolder.udSignatureTxt.setText(text);
        }
    }
}
