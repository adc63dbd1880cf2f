/*
 * Names a no-argument callback that a dismissal runs.
 */
package callbacks

typealias DismissAction = () -> Unit
