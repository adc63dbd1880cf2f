package app.scores

/**
 * Pairs a type name with whether that type is switched on.
 */
data class DraveBexEntity(val typeName: String, val isEnabled: Boolean)
