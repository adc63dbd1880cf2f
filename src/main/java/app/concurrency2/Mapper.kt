/*
 * Declares a mapper as a plain function type from P to R.
 */
package app.concurrency2

interface Mapper<P, R> : (P) -> R
