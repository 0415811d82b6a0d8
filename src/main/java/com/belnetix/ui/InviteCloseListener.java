/*
 * Click listener that closes the invite activity when clicked, whatever view it is attached to.
 */
package com.belnetix.ui;

import android.view.View;

final class InviteCloseListener implements View.OnClickListener
{
    final InviteActivity activity;

    InviteCloseListener(InviteActivity inviteActivity)
    {
        this.activity = inviteActivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
