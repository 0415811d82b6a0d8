/*
 * Validation callback for the reply form that passes each error message to the topic detail
 * activity behind the submit listener, which displays it.
 */
package com.belnetix.ui;

import r.lib.util.ValidationCallback;

final class ReplyValidationCallback implements ValidationCallback {
    final TopicReplySubmitListener listener;

    ReplyValidationCallback(TopicReplySubmitListener owner) {
        super();
        listener = owner;
    }

    @Override
    public void onError(CharSequence errorMessage) {
        listener.activity.showValidationError(errorMessage);
    }

}
