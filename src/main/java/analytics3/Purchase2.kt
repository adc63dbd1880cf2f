/*
 * Sealed hierarchy of purchase records; PurchaseData holds product, revenue, currency and an
 * optional trial period.
 */
package analytics3

import java.time.Period

sealed class Purchase2() {
    data class PurchaseData(
        val productId: String,
        val revenue: Float,
        val currency: String,
        val trialPeriod: Period?
    ) : Purchase2() {
        /**
         * Prints with the prefix Purchase rather than PurchaseData.
         */
        override fun toString(): String {
            return "Purchase(productId=$productId, revenue=$revenue, currency=$currency, trialPeriod=$trialPeriod)"
        }
    }
}
