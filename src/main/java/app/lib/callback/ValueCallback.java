/*
 * Request callback that also receives a single value through onValue.
 */
package app.lib.callback;

public interface ValueCallback extends RequestCallback {
    void onValue(Object value);
}
