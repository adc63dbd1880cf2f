package analytics4

import analytics3.ParamsEvent

/** A search in the consultation categories, with the query that was searched. */
class ConsultationCategorySearchEvent(val query: String) : ParamsEvent("consultationCategorySearch") {
    override val params: Map<String, Any>
        get() = of("query" to query)
}
