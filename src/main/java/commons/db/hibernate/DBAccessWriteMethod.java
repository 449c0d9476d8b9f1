/*
 * Wraps executeWrite in a transaction that is committed when it returns and rolled back through
 * onException when anything in execute throws; finalize closes the session in both cases.
 */
package commons.db.hibernate;

import org.hibernate.Session;
import org.hibernate.Transaction;

public abstract class DBAccessWriteMethod<U> extends DBAccessMethod<U> {
	
    protected DBAccessWriteMethod() {
	}

	protected DBAccessWriteMethod(HibernateManager manager) {
		super(manager);
	}

	/**
	 * Kept in a field so that onException, which runs outside execute, can reach the transaction
	 * to roll it back.
	 */
	private Transaction tx;

    @Override
    protected U execute(Session session) {

        //Begin unit of work
        tx = session.beginTransaction();

        // run method body
        U result = executeWrite(session);

        // This makes the flush and the commit of the transaction
        tx.commit();
        return result;
    }
    
    protected abstract U executeWrite(Session session);


    @Override
    protected void finalize(Session session, boolean commit) {
        session.close();
    }

    @Override
    protected void onException(Throwable e) {
        // Null only if this instance fails before its first beginTransaction.
        if (tx!=null) {
            tx.rollback();
        }
        super.onException(e);
    }
}
