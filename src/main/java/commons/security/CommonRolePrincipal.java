/*
 * Principal for one role name; logout finds and removes all of these by their class.
 */
package commons.security;

public class CommonRolePrincipal extends CommonPrincipal {

    public CommonRolePrincipal(String name) {
        super(name);
    }
}
