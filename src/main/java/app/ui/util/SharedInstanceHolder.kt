/*
 * Declares a singleton object that has no members or state.
 */
package app.ui.util

object SharedInstanceHolder
