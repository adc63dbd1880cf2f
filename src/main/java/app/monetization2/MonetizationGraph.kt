/*
 * Groups string-keyed flows with a start key and an ordering list of keys.
 */
package app.monetization2

data class MonetizationGraph(
    val start: String,
    val ordering: List<String>,
    val graphs: Map<String, MonetizationFlow>
)
