package org.telsaren.transaction.simple;

/**
 * Error of a transaction. Use this to decide whether the transaction should be retried or failed.
 */
public interface TransactionExecutionError {
    /**
     * Whether this transaction failed for a technical reason, e.g., connection failure and will most likely succeed
     * for the next try. Or whether this transaction failed for some detected reason like a conflict that will also
     * occur for the next try.
     */
    boolean shouldRetryTransaction();
}
