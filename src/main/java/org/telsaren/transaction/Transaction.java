/*
 * Declares a transaction handle that callers finish by committing or rolling back.
 */
package org.telsaren.transaction;

public interface Transaction {
    void commit();
    void rollback();
}
