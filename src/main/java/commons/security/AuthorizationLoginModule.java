/*
 * Second stage of a JAAS login: it takes the user name left in shared state by an earlier module,
 * and on commit adds a user principal plus one role principal for each name from getRoles to the
 * subject; logout removes them.
 */
package commons.security;

import java.util.List;

import javax.security.auth.login.LoginException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class AuthorizationLoginModule extends BaseLoginModule {

    private static final Log logger = LogFactory.getLog(AuthorizationLoginModule.class.getSimpleName());

    private CommonUserPrincipal identity = null;
    /**
     * Hides the inherited loginOK, which is why this class overrides commit: login and commit here
     * read and write this field.
     */
    private boolean loginOK = false;

    public AuthorizationLoginModule() {
    }

    public boolean login() throws LoginException {

        String userName = (String) sharedState.get(KEY_LOGIN_NAME);
        if (null == userName) {
            logger.error("No userName in sharedState");
            loginOK = false;
            // Returns false instead of throwing, which under JAAS means this module is to be
            // ignored.
            return false;
        }
        identity = new CommonUserPrincipal(userName);
        loginOK = true;

        return true;
    }

    public boolean commit() throws CommonLoginException {
        if (loginOK) {
            // The user principal is added first; a null role list then throws STATUS_NO_ROLES,
            // while an empty list commits with no roles.
            subject.getPrincipals().add(identity);
            List<String> roles = getRoles(identity);
            if (null == roles) {
                throw new CommonLoginException(CommonLoginException.STATUS_NO_ROLES);
            }
            for (String roleName : roles) {
                CommonRolePrincipal role = new CommonRolePrincipal(roleName);
                subject.getPrincipals().add(role);
            } 
        }
        return loginOK;
    }    

    public boolean logout() throws LoginException {
        subject.getPrincipals().remove(identity);
        // Removes every CommonRolePrincipal in the subject, including any that other modules
        // added.
        subject.getPrincipals().removeAll(subject.getPrincipals(CommonRolePrincipal.class));
        identity = null;

        return true;
    }

    protected abstract List<String> getRoles(CommonUserPrincipal userPrincipal);

}
