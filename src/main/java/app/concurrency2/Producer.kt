/*
 * Declares a producer as a no-argument function type returning T.
 */
package app.concurrency2

interface Producer<T> : () -> T
