/*
 * Read-only variant: no transaction is opened, and finalize just closes the session, ignoring the
 * success flag.
 */
package commons.db.hibernate;

import org.hibernate.Session;

public abstract class DBAccessReadOnlyMethod<U> extends DBAccessMethod<U> {
    protected DBAccessReadOnlyMethod() {
    }

    protected DBAccessReadOnlyMethod(HibernateManager manager) {
        super(manager);
    }

    @Override
    protected void finalize(Session session, boolean commit) {
        session.close();
    }
}
