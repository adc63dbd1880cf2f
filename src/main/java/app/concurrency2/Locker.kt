/*
 * Declares a minimal lock contract with separate lock and unlock calls.
 */
package app.concurrency2

interface Locker {
    fun lock()
    fun unlock()
}
