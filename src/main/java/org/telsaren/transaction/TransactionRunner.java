package org.telsaren.transaction;

/**
 * Two ways in: a wrapped runnable, or a transaction the caller ends.
 */
public interface TransactionRunner {
    /**
     * Runs the given runnable in a transaction.
     */
    void runAsTransaction(Runnable toRun);

    /**
     * Start a transaction that can be committed or rolled back.
     */
    Transaction startTransaction();
}
