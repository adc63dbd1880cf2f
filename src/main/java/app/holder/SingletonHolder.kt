/*
 * Declares an empty internal singleton object that holds no members or state.
 */
package app.holder

internal object SingletonHolder
