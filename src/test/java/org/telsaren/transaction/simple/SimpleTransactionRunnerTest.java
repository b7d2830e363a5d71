/*
 * The test instance is the factory's only transaction and logs each commit and rollback, so tests
 * check the runner's call order through one string.
 */
package org.telsaren.transaction.simple;

import static org.junit.Assert.*;

import org.junit.Test;
import org.telsaren.transaction.Transaction;

public class SimpleTransactionRunnerTest implements Transaction {
    String log = "";
    final SimpleTransactionRunner runner = new SimpleTransactionRunner(() -> this);

    public void commit() {
        log += "commit ";
    }

    public void rollback() {
        log += "rollback ";
    }

    static class Retry extends RuntimeException implements TransactionExecutionError {
        public boolean shouldRetryTransaction() {
            return true;
        }
    }

    @Test
    public void runAsTransaction() {
        // On the first attempt the log is empty, so the inner call's Retry reaches the outer call,
        // which rolls back and retries. The second attempt sees "rollback " in the log and
        // commits.
        runner.runAsTransaction(() -> runner.runAsTransaction(() -> {
            if (log.isEmpty()) {
                throw new Retry();
            }
        }));
        assertThrows(IllegalStateException.class, () -> runner.runAsTransaction(() -> {
            throw new IllegalStateException();
        }));
        assertEquals("rollback commit rollback ", log);
    }

    @Test
    public void startTransaction() {
        Transaction transaction = runner.startTransaction();
        assertSame(this, runner.getCurrent());
        transaction.rollback();
        assertNull(runner.getCurrent());
    }
}
