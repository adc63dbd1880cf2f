/*
 * Holds a compile-time default integer constant whose value is zero.
 */
package app.constants

object Defaults {
    const val VALUE = 0
}
