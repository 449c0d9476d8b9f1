/*
 * Drives AuthenticationLoginModule and AuthorizationLoginModule through the JAAS LoginModule calls
 * directly, without a LoginContext, replacing the password and role lookups with fixed answers. On
 * success, authentication puts the login name into the shared state map under LOGIN_NAME_KEY.
 * Authorization expects to find the name there, so it depends on a name stored earlier in the same
 * map. Failures are told apart by the state code carried in CommonLoginException.
 */
package commons.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.spi.LoginModule;

import org.junit.Test;

public class LoginModulesTest {

    /**
     * This is the standard JAAS shared-state key for the user name.
     */
    private static final String LOGIN_NAME_KEY = "javax.security.auth.login.name";

    private static CallbackHandler credentials(final String name, final String password) {
        // Assumes the module asks for a NameCallback first and a PasswordCallback second; any
        // other order ends in a ClassCastException.
        return new CallbackHandler() {
            public void handle(Callback[] callbacks) {
                ((NameCallback) callbacks[0]).setName(name);
                ((PasswordCallback) callbacks[1]).setPassword(password.toCharArray());
            }
        };
    }

    private static AuthenticationLoginModule authentication() {
        return new AuthenticationLoginModule() {
            @Override
            protected String getDBUserPassword(String name) {
                try {
                    // Only ann has a stored password, held in crypted form, and any other name
                    // gets null. The module must therefore compare the typed password against a
                    // crypted value.
                    return "ann".equals(name) ? new String(SecurityUtil.cryptPassword("secret".toCharArray())) : null;
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        };
    }

    private static AuthorizationLoginModule authorization(final List<String> roles) {
        return new AuthorizationLoginModule() {
            @Override
            protected List<String> getRoles(CommonUserPrincipal userPrincipal) {
                return roles;
            }
        };
    }

    /**
     * Returns the state of the CommonLoginException. A login that returns normally fails the test,
     * and any other exception is rethrown as unchecked.
     */
    private static int loginState(LoginModule module) {
        try {
            module.login();
            fail();
            return -1;
        } catch (CommonLoginException e) {
            return e.getState();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Set<String> names(Subject subject, Class<? extends CommonPrincipal> type) {
        final Set<String> names = new HashSet<String>();
        for (CommonPrincipal principal : subject.getPrincipals(type)) {
            names.add(principal.getName());
        }
        return names;
    }

    @Test
    public void authenticationChecksTheStoredPassword() throws Exception {
        final Map<String, Object> shared = new HashMap<String, Object>();
        final AuthenticationLoginModule right = authentication();
        right.initialize(new Subject(), credentials("ann", "secret"), shared, Collections.<String, Object>emptyMap());
        assertTrue(right.login());
        assertEquals("ann", shared.get(LOGIN_NAME_KEY));

        final AuthenticationLoginModule empty = authentication();
        // An empty user name gives STATUS_EMPTY_USER, and a wrong password for ann gives
        // STATUS_WRONG_CREDS.
        empty.initialize(new Subject(), credentials("", "secret"), new HashMap<String, Object>(), Collections.<String, Object>emptyMap());
        assertEquals(CommonLoginException.STATUS_EMPTY_USER, loginState(empty));

        final AuthenticationLoginModule wrong = authentication();
        wrong.initialize(new Subject(), credentials("ann", "guess"), new HashMap<String, Object>(), Collections.<String, Object>emptyMap());
        assertEquals(CommonLoginException.STATUS_WRONG_CREDS, loginState(wrong));
    }

    @Test
    public void authorizationAddsAndRemovesPrincipals() throws Exception {
        final Map<String, Object> shared = new HashMap<String, Object>();
        shared.put(LOGIN_NAME_KEY, "ann");
        final Subject subject = new Subject();
        final AuthorizationLoginModule module = authorization(Arrays.asList("admin", "user"));
        // No callback handler is passed, since authorization takes the name from the shared state.
        module.initialize(subject, null, shared, Collections.<String, Object>emptyMap());

        assertTrue(module.login());
        // After commit, the subject holds one user principal for ann and one role principal per
        // role. logout removes both kinds.
        assertTrue(module.commit());
        assertEquals(Collections.singleton("ann"), names(subject, CommonUserPrincipal.class));
        assertEquals(new HashSet<String>(Arrays.asList("admin", "user")), names(subject, CommonRolePrincipal.class));

        assertTrue(module.logout());
        assertTrue(names(subject, CommonUserPrincipal.class).isEmpty());
        assertTrue(names(subject, CommonRolePrincipal.class).isEmpty());

        // With a null role list, login still succeeds; the missing roles surface only at commit,
        // as STATUS_NO_ROLES.
        final AuthorizationLoginModule noRoles = authorization(null);
        noRoles.initialize(new Subject(), null, shared, Collections.<String, Object>emptyMap());
        assertTrue(noRoles.login());
        try {
            noRoles.commit();
            fail();
        } catch (CommonLoginException e) {
            assertEquals(CommonLoginException.STATUS_NO_ROLES, e.getState());
        }

        final AuthorizationLoginModule noName = authorization(Arrays.asList("user"));
        noName.initialize(new Subject(), null, new HashMap<String, Object>(), Collections.<String, Object>emptyMap());
        // Without a name in the shared state, login returns false rather than throwing.
        assertFalse(noName.login());
    }
}
