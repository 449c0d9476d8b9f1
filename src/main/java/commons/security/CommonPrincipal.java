/*
 * Abstract base for principals whose name is fixed at construction and returned unchanged by
 * getName.
 */
package commons.security;

import java.security.Principal;

public abstract class CommonPrincipal implements Principal {

    private final String name;

    public CommonPrincipal(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
