package app.fasting2

internal class ShowOnboardingCoroutine(val viewModel: FastingViewModel) {
    suspend operator fun invoke() {
        // Suspends until the statusRequests signal is delivered.
        viewModel.statusRequests.signal()
    }
}
