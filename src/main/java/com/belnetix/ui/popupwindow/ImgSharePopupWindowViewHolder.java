/*
 * Views of the image share sheet; shareLL has no click handler, while the five share buttons,
 * cancel and outsideCancelV send clicks to the popup.
 */
package com.belnetix.ui.popupwindow;

import android.view.View;

import r.lib.util.DataModel;
import r.lib.util.OnClick;

class ImgSharePopupWindowViewHolder implements DataModel {
    View shareLL;
    @OnClick
    View shareWeChatBtn, shareQQBtn, shareSinaBtn, shareWeChatMomentsBtn, shareQZoneBtn,
            cancel, outsideCancelV;
}
