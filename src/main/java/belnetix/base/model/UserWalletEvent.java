/*
 * Event whose constructor only passes its integer type to BaseEvent.
 */
package belnetix.base.model;

public class UserWalletEvent extends BaseEvent {
    public UserWalletEvent(int type) {
        super(type);
    }
}
