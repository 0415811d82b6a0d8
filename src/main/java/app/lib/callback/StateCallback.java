/*
 * Request callback that adds hooks for the start and finish of loading.
 */
package app.lib.callback;

// 带加载状态的回调接口
public interface StateCallback extends RequestCallback {
    void onStateStart();

    void onStateFinish();
}
