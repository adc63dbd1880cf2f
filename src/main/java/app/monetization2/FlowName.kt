/*
 * Holds a flow name; as a plain class, instances compare by reference.
 */
package app.monetization2

class FlowName(val name: String)
