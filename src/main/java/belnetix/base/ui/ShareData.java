package belnetix.base.ui;

/**
 * Whoever receives the photo that ShareHelper picked: an ImageSelectionCallback, an
 * OnPhotoSelectedListener or an ImagePathCallback.
 */
public interface ShareData {
}
