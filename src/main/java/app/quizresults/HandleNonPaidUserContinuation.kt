/*
 * Suspending call that runs the view model's non-paid-user handling with false as its argument.
 */
package app.quizresults


class HandleNonPaidUserContinuation(private val viewModel: PurchaseSyncViewModel) {

    suspend operator fun invoke(): Unit {
        viewModel.handleNonPaidUser(false)
    }
}
