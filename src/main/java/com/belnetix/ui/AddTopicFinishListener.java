/*
 * Dialog button listener that closes the add-topic activity when any button of its dialog is
 * clicked, whichever one it is.
 */
package com.belnetix.ui;

import android.content.DialogInterface;

final class AddTopicFinishListener implements DialogInterface.OnClickListener
{
    final AddTopicActivity activity;

    AddTopicFinishListener(AddTopicActivity addTopicActivity)
    {
        this.activity = addTopicActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        activity.finish();
    }
}
