package app.monetization2

/**
 * An inline class, so it adds a distinct type without boxing in most uses.
 */
@JvmInline
value class ConditionName(val name: String)
