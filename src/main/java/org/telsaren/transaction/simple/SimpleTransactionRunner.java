/*
 * Runs a Runnable inside a transaction from the factory and tracks each thread's active one, so
 * nested calls join the outer transaction. startTransaction stores the factory's transaction as
 * current and returns a wrapper whose commit or rollback clears it first.
 */
package org.telsaren.transaction.simple;

import org.telsaren.transaction.Transaction;
import org.telsaren.transaction.TransactionRunner;

/**
 * Runs work in the factory's transactions and keeps each thread's current one.
 */
public class SimpleTransactionRunner implements TransactionRunner, TransactionManager {
    private final ThreadLocal<Transaction> current = new ThreadLocal<>();
    private final TransactionFactory factory;

    public SimpleTransactionRunner(TransactionFactory factory) {
        this.factory = factory;
    }

    public Transaction getCurrent() {
        return current.get();
    }

    public void setCurrent(Transaction current) {
        this.current.set(current);
    }

    public void runAsTransaction(Runnable toRun) {
        // A non-null current means an outer call owns the transaction, so this work runs without
        // its own commit or rollback, and exceptions pass up to that owner.
        if (getCurrent() != null) {
            toRun.run();
            return;
        }
        Transaction transaction = startTransaction();
        try {
            toRun.run();
            transaction.commit();
        } catch (RuntimeException e) {
            transaction.rollback();
            if (!(e instanceof TransactionExecutionError error && error.shouldRetryTransaction())) {
                throw e;
            }
            // A retry starts a fresh transaction recursively, with no cap on attempts.
            runAsTransaction(toRun);
        }
    }

    public Transaction startTransaction() {
        Transaction transaction = factory.createTransaction();
        setCurrent(transaction);
        return new Transaction() {
            public void commit() {
                setCurrent(null);
                transaction.commit();
            }

            public void rollback() {
                setCurrent(null);
                transaction.rollback();
            }
        };
    }
}
