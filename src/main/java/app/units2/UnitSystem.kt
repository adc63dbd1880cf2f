package app.units2

/**
 * Unit systems with the values used for them by the API.
 */
enum class UnitSystem(val apiValue: String) {
    Metric("METRIC"),
    Imperial("IMPERIAL");

    companion object {
        // Unknown values fall back to Metric.
        fun fromApiValue(apiValue: String): UnitSystem {
            // Matching is exact and case-sensitive, so "metric" also falls back to Metric.
            return values().firstOrNull { it.apiValue == apiValue } ?: Metric
        }
    }
}
