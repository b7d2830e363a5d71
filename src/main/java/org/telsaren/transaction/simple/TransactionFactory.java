package org.telsaren.transaction.simple;

import org.telsaren.transaction.Transaction;

/**
 * Provides the transactions for the transaction code.
 */
public interface TransactionFactory {
    /**
     * Create a new transaction.
     */
    Transaction createTransaction();
}
