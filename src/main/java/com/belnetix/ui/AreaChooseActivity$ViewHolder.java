package com.belnetix.ui;

import android.widget.EditText;
import android.widget.ListView;

import com.belnetix.widget.BladeView;
import com.belnetix.widget.PinnedHeaderListView;

import r.lib.util.DataModel;

/**
 * 界面容器
 */
class AreaChooseActivity$ViewHolder implements DataModel {
    /**
     * Filled by ViewUtils.injectViews in AreaChooseActivity.onCreate. cirys_searchlist holds
     * search results and is hidden while the search text is empty.
     */
    EditText searchEdit;
    PinnedHeaderListView citys_list;
    BladeView citys_bladeview;
    ListView cirys_searchlist;
}
