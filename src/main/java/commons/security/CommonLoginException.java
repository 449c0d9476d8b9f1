/*
 * LoginException with an int status that says why a login failed, or -1 when it is built without
 * one.
 */
package commons.security;

import javax.security.auth.login.LoginException;

public class CommonLoginException extends LoginException {

    /**
     * Codes the modules throw for an empty user name, a wrong password, and a null role list on
     * commit.
     */
    public static final int STATUS_EMPTY_USER = 0;
    public static final int STATUS_WRONG_CREDS = 1;
    public static final int STATUS_NO_ROLES = 2;

    private int state = -1;

    public CommonLoginException() {
        super();
    }

    public CommonLoginException(String msg) {
        super(msg);
    }

    public CommonLoginException(int status) {
        super();
        state = status;
    }

    public CommonLoginException(int status, String msg) {
        super(msg);
        state = status;
    }

    public int getState() {
        return state;
    }
}
