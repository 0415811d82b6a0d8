package belnetix.base.model;

/**
 * BaseEvent subtype that marks phone and password update results.
 */
public class UserPhonePwdEvent extends BaseEvent {
    public UserPhonePwdEvent(int state) {
        super(state);
    }
}
