/*
 * State event for the login flow; it adds nothing to BaseEvent.
 */
package belnetix.base.model;

public class LoginEvent extends BaseEvent {

    public LoginEvent(int state) {
        super(state);
    }
}
