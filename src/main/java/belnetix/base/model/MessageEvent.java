/*
 * Event carrying a Message. Its field hides BaseEvent.message, so calling setMessage with a
 * ResponseMessage still sets the inherited field.
 */
package belnetix.base.model;

public class MessageEvent extends BaseEvent {
    public Message message;

    public MessageEvent(int state) {
        super(state);
    }

    public MessageEvent setMessage(Message message) {
        this.message = message;
        return this;
    }
}
