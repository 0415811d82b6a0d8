/*
 * Carries an operation's state, from start through finish, success or failure, plus an optional
 * server ResponseMessage. Feature-specific events subclass it.
 */
package belnetix.base.model;

import app.lib.message.ResponseMessage;

public class BaseEvent {
    public static final int STATE_START = 101;
    public static final int STATE_FINISH = 102;
    public static final int STATE_SUCCESS = 103;
    public static final int STATE_SUCCESS_SHOW_MESSAGE = 104;
    public static final int STATE_FAILED_SHOW_MESSAGE = 105;
    public int state;
    public ResponseMessage message;

    public BaseEvent(int state) {
        this.state = state;
    }

    /**
     * Returns this for chaining, e.g. new BaseEvent(STATE_FAILED_SHOW_MESSAGE).setMessage(msg).
     */
    public BaseEvent setMessage(ResponseMessage message) {
        this.message = message;
        return this;
    }

    @Override
    public String toString() {
        return "BaseEvent{" +
                "state=" + state +
                ", message=" + message +
                '}';
    }
}
