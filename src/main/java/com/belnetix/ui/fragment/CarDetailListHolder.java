/*
 * Plain holder for the views of one car property row: an icon, two detail views and a group for
 * sub-property rows.
 */
package com.belnetix.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import r.lib.util.DataModel;

class CarDetailListHolder implements DataModel {
    View carPropDetailTV;
    View carPropDetailV;
    ImageView propIconIV;
    ViewGroup subPropVG;

    CarDetailListHolder() {
    }
}
