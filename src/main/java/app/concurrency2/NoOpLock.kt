/*
 * Implements Locker with calls that do nothing, so callers skip synchronization.
 */
package app.concurrency2

object NoOpLock : Locker {
    override fun lock() {}
    override fun unlock() {}
}
