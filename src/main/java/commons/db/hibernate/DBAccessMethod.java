/*
 * Runs one unit of database work in a fresh Hibernate session. accessDB takes a session factory
 * from a HibernateManager, opens a session, calls execute, and then hands the session to finalize
 * whether or not execute succeeded. Subclasses supply execute and finalize, and any Throwable goes
 * to onException instead of the caller.
 */
package commons.db.hibernate;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.SessionFactory;
import org.hibernate.classic.Session;

public abstract class DBAccessMethod<U> {
    private final static Log logger = LogFactory.getLog(DBAccessMethod.class.getSimpleName());

    private HibernateManager manager;

    /**
     * Uses the shared system manager, which may build all its session factories on this first
     * call.
     */
    protected DBAccessMethod() {
        this(HibernateManager.getSystemManager());
    }

    protected DBAccessMethod(HibernateManager manager) {
        this.manager = manager;
    }

    public U accessDB() {
        return accessDB(manager.getSessionFactory());
    }

    public U accessDB(String dbName) {
        return accessDB(manager.getSessionFactory(dbName));
    }

    private U accessDB(SessionFactory factory) {

        Session session = factory.openSession();

        boolean commitSuccess = false;
        U result = null;
        try {
            result = execute(session);
            commitSuccess = true;
        } catch (Throwable e) {
            onException(e);
            // result is still null here because execute never returned, so the caller gets null
            // once onException has run.
            return result;
        } finally {
            // Runs on both paths, after onException on failure; commitSuccess is true only if
            // execute returned normally.
            finalize(session, commitSuccess);
        }

        return result;

    }

    protected void onException(Throwable e) {
        logger.error("DB-Access failed.", e);
    }

    protected abstract void finalize(org.hibernate.Session session, boolean commitSuccess);

    protected abstract U execute(org.hibernate.Session session);
}
