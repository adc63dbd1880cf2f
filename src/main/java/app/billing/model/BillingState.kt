package app.billing.model

/**
 * The billing country as far as the app tells it apart: Ukraine, or anything else.
 */
enum class BillingState { Unknown, Ukraine }
