/*
 * Holds a screen name and an optional, nullable label, compared by reference.
 */
package app.monetization2

class FlowScreen(val name: String, val label: String?)
