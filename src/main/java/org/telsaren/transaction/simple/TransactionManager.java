package org.telsaren.transaction.simple;

import org.telsaren.transaction.Transaction;

/**
 * Manages the current transaction.
 */
public interface TransactionManager {
    /**
     * @return The current transaction or null if this is not in a transaction yet.
     */
    Transaction getCurrent();

    /**
     * Set the current transaction.
     * @param current Current transaction. Set to null if a transaction is no longer needed.
     */
    void setCurrent(Transaction current);
}
