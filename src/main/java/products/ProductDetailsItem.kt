package products

/**
 * A store product with its pricing phases, as the billing client reports it.
 */
data class ProductDetailsItem(
    val id: String,
    val pricingPhases: List<PricingPhase>,
)
