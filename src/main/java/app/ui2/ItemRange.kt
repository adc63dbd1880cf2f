/*
 * Holds a span of list positions: its start and its item count.
 */
package app.ui2

data class ItemRange(val positionStart: Int, val itemCount: Int)
