package onboarding.fakechat

// Shared callback wrapper; kind selects which call wraps the action.
class ForwardNavigationAction(
    val kind: Int,
    val action: () -> Unit,
) : () -> Unit {

    /**
     * Kind 0 runs the action directly; every other value passes it to HomeHeaderKt.b.
     */
    override fun invoke() {
        when (kind) {
            0 -> action.invoke()
            // Intercom's own lambda merged in by the optimizer; the served SDK keeps it private.
            else -> error("Intercom lambda: the served SDK keeps it (HomeHeaderKt.b, private)")
        }
    }
}
