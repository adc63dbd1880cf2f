/*
 * Backs Locker with a ReentrantLock; subclasses may override lock but not unlock.
 */
package app.concurrency2

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

open class ReentrantLocker : Locker {
    /**
     * Being reentrant, a thread may lock it again and must unlock once per lock call.
     */
    val lock: Lock = ReentrantLock()
    override fun lock() = lock.lock()
    final override fun unlock() = lock.unlock()
}
