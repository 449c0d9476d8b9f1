/*
 * Splits a bulk write into batches that run in parallel: the subclass's setBatchParams calls
 * setParams once per row, each group of batchSize rows goes to its own BatchHandler with a
 * dedicated connection and prepared statement, and a full handler is submitted to a cached thread
 * pool once the next group begins. execute then submits the last partial handler, shuts the pool
 * down and waits up to timeout hours. Because the executor is shut down at the end of each call,
 * one instance serves one accessDB call.
 */
package commons.db.jdbc.c3p0;

import commons.Constants;
import commons.config.ConfigurationManager;
import commons.db.jdbc.DBHelper;
import commons.db.jdbc.DBManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class DBAccessWriteBatchMethod extends DBAccessWriteMethod<Void> {

	private static final Log logger = LogFactory.getLog(DBAccessWriteBatchMethod.class
			.getSimpleName());
    
    private static final Configuration CONF = ConfigurationManager.loadLocalConfiguration(Constants.COMMONS_DOMAIN,
            Constants.COMMONS_DOMAIN, Constants.FileExt.properties);

	private ThreadPoolExecutor service = (ThreadPoolExecutor) Executors.newCachedThreadPool();
    private List<BatchHandler> workers = new ArrayList<BatchHandler>();
    private BatchHandler worker;
    private String sql;
    private int batchCount = 0;
    
    private int batchSize = CONF.getInt("db.write.batch.size");
    private long timeout = CONF.getInt("db.write.timeout.hours");

	protected DBAccessWriteBatchMethod(DBManager manager) {
		super(manager);
	}
	
	protected DBAccessWriteBatchMethod(DBManager db, int batchSize,
			int timeout) {
		super(db);
		this.batchSize = batchSize;
		this.timeout = timeout;
	}

	@Override
	public Void accessDB(String sql, Object... params) {
	    this.sql = sql;
	    try {
            // sql must be stored before execute runs, since each BatchHandler prepares it in its
            // constructor; ps is null because the handlers prepare their own statements.
            execute(null, params);
        } catch (SQLException e) {
            onSqlException(e);
        }
		return null;
	}
	
	@Override
	protected void setParams(PreparedStatement ps, Object... params) throws SQLException {
	    // With batchSize 3: rows 0 to 2 go to Worker 1; row 3 creates Worker 2, and the
	    // initWorkers pass then starts Worker 1, now holding 3 rows. A batchSize of 0 makes the
	    // modulo throw ArithmeticException.
	    if(batchCount++ % batchSize == 0) {
            worker = new BatchHandler();
            workers.add(worker);
            initWorkers(false);
        }
		worker.setParams(params);
	}
	
	@Override
	protected ResultSet execute(PreparedStatement ps, Object... params) throws SQLException {
	    setBatchParams(ps);
        // Forces out every handler not yet started, including the last one holding fewer than
        // batchSize rows.
        initWorkers(true);
    	service.shutdown();
    	
    	try {
			// Returns once all handlers finish or the timeout passes; handlers still running then
			// keep going on their threads, and an interrupt is only logged.
			service.awaitTermination(timeout, TimeUnit.HOURS);
		} catch (InterruptedException e) {
			logger.info("Interrupted!");
		}
    	return null;
	}

    private void initWorkers(boolean forceStart) {
	    for(BatchHandler worker : workers) {
	        if(forceStart) {
	            if(!worker.isStarted()) worker.start();
	        } else {
	            if(worker.canStart()) {
	                worker.start();
	            }
	        }
	    }
	}

	protected abstract void setBatchParams(PreparedStatement ps) throws SQLException;
    
	private class BatchHandler implements Runnable {
		private static final String NAME_PREFIX = "Worker ";

		private PreparedStatement ps;
		private Connection conn;
		private boolean started = false;
		/**
		 * canStart needs exactly batchSize rows here, so a handler fills before it is submitted.
		 */
		private int curBatchSize = 0;
		private String name;

		public BatchHandler() throws SQLException {
		    name = NAME_PREFIX + (workers.size() + 1);
		    try {
				conn = manager.getConnection();
				ps = conn.prepareStatement(sql);
			} catch (SQLException e) {
				// A worker without a statement can't take rows: its connection goes back and the
				// error ends accessDB.
				manager.close(conn);
				throw e;
			}
			
		}
		
		public void setParams(Object... params) throws SQLException {
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i+1, params[i]);
            }
            ps.addBatch();
            curBatchSize++;
		}
		
		public boolean canStart() {
		    return curBatchSize == batchSize && !started;
		}
		
		public boolean isStarted() {
		    return started;
		}

		/**
		 * Marks the worker started on the caller's thread, so no later pass submits it again.
		 */
		private void start() {
		    started = true;
		    service.execute(this);
		}

		@Override
		public void run() {
		    logger.info(name + " reporting: Am happy - starting to work :)");
		    try {
		        // Each handler runs, then closes its own statement and connection on a pool
		        // thread; no commit is issued here.
		        ps.executeBatch();
		    } catch(SQLException e) {
		        onSqlException(e);
		    } finally {
		        DBHelper.closeStatement(ps);
		        manager.close(conn);
		    }
		    logger.info(name + " reporting: So sad - no more work :(");
		}

	}

}
