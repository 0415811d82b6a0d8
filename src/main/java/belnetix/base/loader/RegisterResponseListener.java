package belnetix.base.loader;

/**
 * A registration answers like a login and signs the new user in the same way.
 */
final class RegisterResponseListener extends LoginResponseListener {
    RegisterResponseListener(LoginManager owner) {
        super(owner);
    }
}
