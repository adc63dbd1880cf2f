package app.fasting.ui

// kind only tells the call sites apart; every kind invokes onBack.
class BackClickAction(
    val kind: Int,
    val onBack: () -> Unit,
) : Function0<Unit> {
    /**
     * Ignores kind, so every instance behaves the same whichever kind it was built with.
     */
    override fun invoke() {
        onBack.invoke()
    }
}
