package app.login4

import app.destination.Destination

public class SkipFreeUserFlowCoroutine(
    isFreeUser: Boolean,
    viewModel: WelcomeLoginViewModel,
) {
    private val isFreeUser: Boolean = isFreeUser

    private val viewModel: WelcomeLoginViewModel = viewModel

    /**
     * Handles the case when the free-user flow is skipped.
     *
     * If the flag is set or the user is not a free user, the paywall destination is sent.
     * Otherwise, the login destination is sent.
     */
    public suspend fun run() {

        // A true flag shows the paywall without calling the use case; otherwise the use case runs
        // and the paywall shows only when it returns false.
        val shouldShowPaywall: Boolean =
            isFreeUser ||
                    !this.viewModel.isFreeUserOrCreateUseCase.execute()

        if (shouldShowPaywall) {
            // The event goes through the channel, so one collector receives it once.
            this.viewModel._purchaseFlow.send(
                Destination.Paywall
            )
        } else {
            this.viewModel._purchaseFlow.send(
                Destination.ActionOnly
            )
        }
    }
}
