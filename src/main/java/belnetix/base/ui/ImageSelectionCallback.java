package belnetix.base.ui;

public interface ImageSelectionCallback extends ShareData {
    void onSelected(String localPath);
}
