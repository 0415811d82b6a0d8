package belnetix.base.model;

/**
 * BaseEvent subtype that marks user-info results.
 */
public class UserInfoEvent extends BaseEvent {
    public UserInfoEvent(int state) {
        super(state);
    }
}
