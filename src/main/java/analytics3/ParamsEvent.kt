package analytics3

abstract class ParamsEvent(name: String) : AnalyticsEvent(name) {
    /**
     * Only non-null values are allowed; build through of to drop nulls.
     */
    abstract val params: Map<String, Any>

    companion object {
        // Builds a read-only map from the pairs, leaving out pairs whose value is null
        @JvmStatic
        fun of(vararg pairs: Pair<String, Any?>): Map<String, Any> = buildMap {
            // Null values are dropped, so a key with a null value never appears.
            pairs.forEach { (k, v) -> if (v != null) put(k, v) }
        }
    }
}
