package onboarding.fakechat

// Shared callback wrapper; kind selects which call wraps the action.
class SlideNavigationAction(
    val kind: Int,
    val action: () -> Unit,
) : () -> Unit {

    /**
     * Kind 0 runs the action directly; 1 hands it to AnswerInfoDialogKt.c; any other value goes to
     * HomeScreenKt.a.
     */
    override fun invoke() {
        when (kind) {
            0 -> action.invoke()
            // Intercom's own lambda merged in by the optimizer; the served SDK keeps it private.
            1 -> error("Intercom lambda: the served SDK keeps it (AnswerInfoDialogKt.c, private)")
            // Intercom's own lambda merged in by the optimizer; the served SDK keeps it private.
            else -> error("Intercom lambda: the served SDK keeps it (HomeScreenKt.a, private)")
        }
    }
}
