package belnetix.base.util;

import belnetix.base.ui.ShareData;

public interface ImagePathCallback extends ShareData {
    void onImagePath(String path);
}
