/*
 * Holds a server message as either literal text or a string resource id, and turns it into display
 * text or a toast. Every path uses the same order: text that RequestParamEncoder.isEmptyOrNull
 * does not reject comes first, then messageRes if it is positive, then err_http_default. getText
 * and resolve(Resources) delegate to resolveMessage. resolve(Context) and show delegate to
 * showShortToast.
 */
package app.lib.message;

import android.content.Context;
import android.content.res.Resources;
import android.widget.Toast;

import app.lib.R;
import r.lib.network.RequestParamEncoder;

/**
 * 标准服务端反馈的文本信息
 */
public final class ResponseMessage {
    public int messageRes; // 指定的message
    public String message;

    // 解决文案
    public final String resolveMessage(Resources resources) {
        RequestParamEncoder.getInstance();
        // Set text wins even when messageRes is also set; for example, a null message with
        // messageRes 0 yields err_http_default.
        return RequestParamEncoder.isEmptyOrNull(this.message) ?
                resources.getString(this.messageRes > 0 ? this.messageRes : R.string.err_http_default)
                : this.message;
    }

    public final String getText(Resources resources) {
        return resolveMessage(resources);
    }

    public final String resolve(Resources resources) {
        return resolveMessage(resources);
    }

    /**
     * Shows the message as a short toast.
     */
    public final void resolve(Context context) {
        showShortToast(context);
    }

    public final void show(Context context) {
        showShortToast(context);
    }

    public final void showShortToast(Context context) {
        RequestParamEncoder.getInstance();
        if (RequestParamEncoder.isEmptyOrNull(this.message)) {
            Toast.makeText(context, this.messageRes > 0 ? this.messageRes : R.string.err_http_default,
                    Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, this.message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Chooses the message the same way as showShortToast and differs only in using LENGTH_LONG.
     */
    public final void showLongToast(Context context) {
        RequestParamEncoder.getInstance();
        if (RequestParamEncoder.isEmptyOrNull(this.message)) {
            Toast.makeText(context, this.messageRes > 0 ? this.messageRes : R.string.err_http_default,
                    Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, this.message, Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public final String toString() {
        return "ResponseMessage{" +
                "message='" + message + '\'' +
                ", msgRes=" + messageRes +
                '}';
    }
}
