package belnetix.base.loader;

/**
 * Phone changes answer like password changes.
 */
final class UpdatePhoneResponseListener extends UpdatePwdResponseListener {
    UpdatePhoneResponseListener(LoginManager owner) {
        super(owner);
    }
}
