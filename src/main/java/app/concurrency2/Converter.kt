/*
 * Declares a converter as a plain function type from P to R.
 */
package app.concurrency2

interface Converter<P, R> : (P) -> R
