package app.logmeal

import app.util.emitUnit

class OnLanvaNorAiCoroutine(
    private val viewModel: LogMealViewModel,
    private val useCamera: Boolean
) {
    suspend operator fun invoke() {
        // The AI scan availability check and the senders it would feed are missing from LogMealViewModel.
        // Only quiz.choice.ActionRunner's last kind (a LogMealFragment target) starts this, and nothing builds that kind.
        error("ActionRunner kind 9: LogMealViewModel.aiScanAvailability, scanCameraChannel, aiScanRequestSender and aiScanFlagSender are not in this program")
    }
}
