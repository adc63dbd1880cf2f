/*
 * Shows the feedback form in a full-screen dialog fragment that hosts a Compose bottom sheet. The
 * typed text and the submit flag live in saveable Compose state created in onCreateView. A submit
 * launches sendFeedbackCoroutine in the composition's coroutine scope. onViewCreated records that
 * the screen was shown and logs an opened event, and show skips adding a second copy under the
 * same tag.
 */
package app.dispatch

import com.veltelio.uniwell.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import analytics.Analytics
import app.analytics.events2.RateUsFeedbackWindowOpenedEvent
import app.extensions.logError
import app.injection.presenter.GetUserUseCase
import app.injection.presenter.SaveRateUsFeedbackScreenShownUseCase
import app.listener.ItemsCallback
import app.ui.sheet.UMBottomSheet
import kotlinx.coroutines.launch

class RateUsFeedbackDialog(
    val analytics: Analytics,
    val zendeskManager: ItemsCallback,
    val saveRateUsFeedbackScreenShown: SaveRateUsFeedbackScreenShownUseCase,
    val getUserProfile: GetUserUseCase,
) : DialogFragment() {

    override fun getTheme(): Int = R.style.FullscreenDialogTheme

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                val feedbackText: MutableState<String> = rememberSaveable { mutableStateOf("") }
                // The flag is recomputed on every change and is true only for non-blank text, so
                // typing only spaces leaves the button disabled.
                val submitEnabled = rememberSaveable {
                    mutableStateOf(false)
                }
                // skipPartiallyExpanded opens the sheet straight to full height, and the same
                // state object is handed to sendFeedbackCoroutine so it can hide the sheet before
                // dismissing.
                val sheetState =
                    rememberModalBottomSheetState(
                        skipPartiallyExpanded = true,
                    )

                val coroutineScope = rememberCoroutineScope()

                UMBottomSheet(onDismiss = ::dismiss, sheetState = sheetState) {

                    FeedbackField(
                        feedbackText = feedbackText.value,
                        onFeedbackTextChanged = {
                            feedbackText.value = it
                            submitEnabled.value = it.isNotBlank()
                        },
                        enabled = submitEnabled.value,
                        onSubmit = {
                            if (submitEnabled.value) {
                                // The flag is cleared before the launch, so a second tap during
                                // the send finds it false and is ignored, and the button shows as
                                // disabled meanwhile.
                                submitEnabled.value = false
                                coroutineScope.launch {
                                    try {
                                        sendFeedbackCoroutine(
                                            sheetState = sheetState,
                                            feedbackText = feedbackText
                                        )
                                    } finally {
                                        // This runs on success, failure or cancellation, and it
                                        // re-enables the button whenever text remains so that a
                                        // failed send can be retried.
                                        submitEnabled.value = feedbackText.value.isNotBlank()
                                    }
                                }
                            }
                        },
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs each time the view is created, so a recreated view records the shown state
        // again.
        lifecycleScope.launch {
            saveRateUsFeedbackScreenShown.execute()
        }
        // requireArguments throws if the fragment has no arguments, so a bundle must be set before
        // the dialog is shown.
        val topic = requireArguments().getString("feature_analytics_name", "")

        analytics.track(
            RateUsFeedbackWindowOpenedEvent,
            mapOf(
                "feature" to topic
            )
        )
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (manager.findFragmentByTag(tag) != null) {
            // Already added under this tag
            return
        }

        // If the normal show throws IllegalStateException, the error is logged and the fragment is
        // added in a transaction committed with commitAllowingStateLoss, so the dialog still
        // appears instead of crashing.
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            e.logError()
            val ft = manager.beginTransaction()
            ft.add(0, this, tag)
            ft.commitAllowingStateLoss()
        }
    }
}
