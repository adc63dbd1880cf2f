/*
 * Closed set with two singleton cases, so a when over it can be exhaustive.
 */
package app.monetization2

sealed interface MonetizationCondition {
    object AlwaysCondition : MonetizationCondition
    object NeverCondition : MonetizationCondition
}
