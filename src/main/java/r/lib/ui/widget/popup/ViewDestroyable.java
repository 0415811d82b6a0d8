package r.lib.ui.widget.popup;

/**
 * Something that holds views and lets them go when its owner is destroyed.
 */
public interface ViewDestroyable {
    void destroyView();
}
