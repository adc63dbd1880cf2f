/*
 * Single-method interface, so a lambda can receive a string list.
 */
package list.callback

fun interface ListCallback {
    fun accept(t: List<String>)
}
