package availability

/**
 * Whether a promo access is running, and for how many more days.
 */
sealed class Availability {
    data class Available(val durationDays: Int) : Availability()

    data object NotAvailable : Availability()
}
