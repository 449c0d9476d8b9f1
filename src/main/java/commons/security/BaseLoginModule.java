/*
 * Common base for JAAS login modules: initialize stores the subject, callback handler and shared
 * state, and getUsernameAndPassword prompts through that handler. commit returns the loginOK flag
 * that a subclass's login sets, abort clears the shared state, and logout does nothing.
 */
package commons.security;

import java.io.IOException;
import java.util.Map;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class BaseLoginModule implements LoginModule {

    private static final Log logger = LogFactory.getLog(BaseLoginModule.class.getSimpleName());

    /* shared state key for login username. */
    protected static final String KEY_LOGIN_NAME = "javax.security.auth.login.name";
    /* true if login succeeded, false otherwise */
    protected boolean loginOK = false;
    /**
     * Set by initialize; subclasses add principals to it during commit.
     */
    protected Subject subject = null;
    /* CallbackHandler for the login */
    protected CallbackHandler callbackHandler = null;
    /**
     * Raw map shared by the modules of one login; under KEY_LOGIN_NAME it carries the user name
     * from authentication to authorization.
     */
    protected Map sharedState = null;
    /* the authentication status */
    protected int state;

    /**
     * Must run before login; the options map is not used.
     */
    @SuppressWarnings("unchecked")
    public void initialize(Subject subject, CallbackHandler callbackHandler, Map<String, ?> sharedState, Map<String, ?> options) {

        this.subject = subject;
        this.callbackHandler = callbackHandler;
        this.sharedState = sharedState;
    }

    public boolean commit() throws LoginException {

        return loginOK;
    }

    /*
     * Aborts the authentication by clearing the shared state
     */
    public boolean abort() throws LoginException {
        // Clears the whole map, so values placed there by other modules are lost as well.
        sharedState.clear();
        return true;
    }

    public boolean logout() throws LoginException {
        return true;
    }

    protected String[] getUsernameAndPassword() throws CommonLoginException {

        // An entry stays null when the handler supplies no value for it.
        String usernameAndPassword[] = { null, null };

        if (null == callbackHandler) {
            throw new CommonLoginException("no CallbackHandler specified");
        }

        // prompt for a name and password.
        NameCallback nameCB = new NameCallback("User name: ", "guest");
        // false turns echo off for the password prompt.
        PasswordCallback passwordCB = new PasswordCallback("Password: ", false);
        Callback cbs[] = { nameCB, passwordCB };
        String name = null;
        String password = null;

        // call the callback handler for the information
        try {
            callbackHandler.handle(cbs);
            // getName returns only what the handler set; the "guest" default is not filled in, so
            // name can be null, which login rejects as an empty user.
            name = nameCB.getName();

            char[] tmpPassword = passwordCB.getPassword();
            if (tmpPassword != null) {
                password = new String(tmpPassword);
                // Clears the callback's char array once a String copy has been made; the copy
                // itself stays in memory.
                passwordCB.clearPassword();
            }

        } catch (IOException ioe) {
            logger.error(ioe);
            // Both failure kinds become a CommonLoginException holding the original's text, with
            // its state left at -1.
            throw new CommonLoginException(ioe.toString());
        } catch (UnsupportedCallbackException uce) {
            logger.error(uce);
            throw new CommonLoginException(uce.toString());
        }

        // set up the return
        usernameAndPassword[0] = name;
        usernameAndPassword[1] = password;

        return usernameAndPassword;
    }
}
