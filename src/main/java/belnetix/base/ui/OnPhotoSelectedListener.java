package belnetix.base.ui;

public interface OnPhotoSelectedListener extends ShareData {
    void onPhotoSelected(String path);
}
