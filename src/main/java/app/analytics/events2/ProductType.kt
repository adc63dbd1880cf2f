package app.analytics.events2

/** The kind of product a paywall sells, as sent in the "productType" parameter. */
enum class ProductType(val value: String) {
    CONSULTATIONS("consultations"),
}
