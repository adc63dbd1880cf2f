/*
 * Pairs an integer index with a boolean active flag, both read-only.
 */
package app.fasting.state

class IndexedFlag(val index: Int, val active: Boolean)
