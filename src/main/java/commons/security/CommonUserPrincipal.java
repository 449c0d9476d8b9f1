/*
 * Principal holding the logged-in user's name, added to the subject on commit.
 */
package commons.security;

public class CommonUserPrincipal extends CommonPrincipal {

    public CommonUserPrincipal(String name) {
        super(name);
    }

}
