/*
 * Request callback with loading-state hooks that also delivers a data object.
 */
package app.lib.callback;

public interface DataCallback extends StateCallback {
    void onData(Object data);
}
