/*
 * Declares a supplier as a no-argument function type returning T.
 */
package app.concurrency2

interface Supplier<T> : () -> T
