/*
 * Names a no-argument callback that a tap runs.
 */
package callbacks

typealias ClickAction = () -> Unit
