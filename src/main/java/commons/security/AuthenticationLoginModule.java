/*
 * First stage of a JAAS login: it gets the name and password through the callback handler,
 * encrypts the password and compares it with the stored value a subclass supplies, and on success
 * puts the user name in shared state for later modules.
 */
package commons.security;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class AuthenticationLoginModule extends BaseLoginModule {

    private static final Log logger = LogFactory.getLog(AuthenticationLoginModule.class);

    public boolean login() throws CommonLoginException {

        String[] nameAndPassword = getUsernameAndPassword();
        String name = nameAndPassword[0];
        String password = nameAndPassword[1];

        // Reset before the checks so a failed attempt never keeps an earlier success.
        loginOK = false;

        if ((name == null) || (name.length() <= 0)) {
            throw new CommonLoginException(CommonLoginException.STATUS_EMPTY_USER, "empty user name");
        }

        if (authenticateUser(name, password) == false) {
            loginOK = false;
            throw new CommonLoginException(CommonLoginException.STATUS_WRONG_CREDS, "invalid password");
        }

        // share the login user name
        sharedState.put(KEY_LOGIN_NAME, name);

        loginOK = true;

        return true;
    }

    private boolean authenticateUser(String name, String password) {
        String cryptedPassword = null;
        try {
            // If no password came back, toCharArray throws here; the catch turns that into a
            // failed authentication.
            cryptedPassword = new String(SecurityUtil.cryptPassword(password.toCharArray()));
        } catch (Exception e) {
            logger.error("failed to crypt password");
            return false;
        }

        // The stored value must be in the same form cryptPassword yields; a null from
        // getDBUserPassword never matches, so an unknown user fails.
        return cryptedPassword.equals(getDBUserPassword(name));
    }

    protected abstract String getDBUserPassword(String name);

}
