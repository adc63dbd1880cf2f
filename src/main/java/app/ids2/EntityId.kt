/*
 * Wraps a string id in a distinct type without validating it.
 */
package app.ids2

class EntityId(val id: String)
