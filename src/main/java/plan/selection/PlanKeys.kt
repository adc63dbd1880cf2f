package plan.selection

/**
 * Argument order is fasting then eating, but the output is eating first: key(16, 8) gives "8:16".
 */
internal object PlanKeys {
    // Key in the form "eating:fasting".
    fun key(fastMinutes: Int, eatingMinutes: Int): String = "$eatingMinutes:$fastMinutes"
}
