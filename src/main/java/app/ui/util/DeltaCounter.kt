/*
 * Holds a mutable integer count that starts at zero, with data-class equality.
 */
package app.ui.util

data class DeltaCounter(var count: Int = 0)
