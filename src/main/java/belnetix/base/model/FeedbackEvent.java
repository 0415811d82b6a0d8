/*
 * State event for the feedback flow; it adds nothing to BaseEvent.
 */
package belnetix.base.model;

public class FeedbackEvent extends BaseEvent {
    public FeedbackEvent(int state) {
        super(state);
    }
}
