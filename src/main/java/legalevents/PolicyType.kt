package legalevents

/** The legal documents the app links to. */
enum class PolicyType(val analyticsValue: String) {
    PRIVACY_POLICY("privacy_policy"),
    TERMS_OF_SERVICE("terms_of_service"),
    SUBSCRIPTION_TERMS("subscription_terms"),
    REFUND_POLICY("refund_policy"),
}
