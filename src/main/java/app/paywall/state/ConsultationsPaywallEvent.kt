package app.paywall.state

/** One-off results of the consultations paywall: go on with the bought consultations, or leave. */
sealed class ConsultationsPaywallEvent {
    data object Continue : ConsultationsPaywallEvent()
    data object Close : ConsultationsPaywallEvent()
}
