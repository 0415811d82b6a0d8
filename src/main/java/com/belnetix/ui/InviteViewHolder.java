/*
 * Holds the three invite buttons, each marked @OnClick so injection wires them to the activity's
 * click listener.
 */
package com.belnetix.ui;

import android.view.View;

import r.lib.util.DataModel;
import r.lib.util.OnClick;

class InviteViewHolder implements DataModel {
    @OnClick
    View inviteContact;
    @OnClick
    View inviteWechat;
    @OnClick
    View inviteQQ;
}
