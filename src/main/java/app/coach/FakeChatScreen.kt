/*
 * Composes the fake coach chat inside its dialog fragment. It renders CoachScreen from the
 * fragment's view model state and routes tips, sent messages and the coach card tap through shared
 * callbacks. The dialog closes on back, or once the view model emits a result, which is first
 * handed to args.destinationIdForResult via setFragmentResult. A decor-view insets listener tracks
 * whether the keyboard is shown, and focus is cleared whenever it hides.
 */
package app.coach

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.callbacks2.DelegateCallback
import app.callbacks2.MixedQueryCallback
import app.callbacks5.ActionFunction0
import app.ui2.setFragmentResult
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.home.screens.diary.dialog.FakeChatDialogFragment
import com.veltelio.uniwell.presentation.one_to_one.base.model.ConsultationSource
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.compose.ui.platform.LocalFocusManager
import theme.UniwellThemeContainer

@Composable
internal fun FakeChatScreen(fragment: FakeChatDialogFragment) {
    // This is true while the IME inset is visible, and it drives the focus-clearing effect at the
    // end.
    var hideMiniPlayer by remember { mutableStateOf(false) }

    val controller = LocalFocusManager.current

    // Follows the keyboard visibility through the decor view's window insets
    DisposableEffect(Unit) {
        ViewCompat.setOnApplyWindowInsetsListener(fragment.requireActivity().window.decorView) { view, insets ->
            hideMiniPlayer = insets.isVisible(WindowInsetsCompat.Type.ime())
            ViewCompat.onApplyWindowInsets(view, insets)
        }
        // Returned so that leaving composition puts fragment.navigator back as the decor view's
        // insets listener.
        InsetsListenerDisposable(fragment)
    }

    BackHandler {
        fragment.dismissAllowingStateLoss()
    }

    UniwellThemeContainer {
        // Nothing is drawn until the view model has produced a non-null state.
        val state = fragment.viewModel.state.collectAsState().value

        if (state != null) {
            val name = state.coach.name

            // The Icon source gets its own header text, and every other source shares the default
            // one.
            val header = when(fragment.args.source) {
                ConsultationSource.Icon -> stringResource(R.string.fake_chat_header_from_icon, *emptyArray<Any>())
                else -> stringResource(R.string.fake_chat_header, *emptyArray<Any>())
            }

            CoachScreen(
                screenState = state,
                welcomeMessage = header,
                // A tip is sent as the user's first message, as the tip buttons of the onboarding chat do.
                onTipsClick = { tip -> MixedQueryCallback(5, fragment, state).invoke(tip) },
                onSendMessageClick = { message -> MixedQueryCallback(5, fragment, state).invoke(message) },
                // The coach card tap is logged as a tap on the photo (DelegateCallback 8,
                // run by ActionFunction0 6); the fake chat has no conversation to open yet.
                onFakeCoachClick = {
                    ActionFunction0(DelegateCallback(8, fragment, state), 6).invoke()
                },
            )
        }
    }

    LaunchedEffect(Unit) {
        fragment.viewModel.resultEvents.onEach { data ->
            fragment.shouldTrackDismiss = !data?.message.isNullOrBlank()
            // The pair of result data and source goes to the destination under
            // fake_chat_result_key before the dialog closes.
            fragment.setFragmentResult(fragment.args.destinationIdForResult, "fake_chat_result_key", data to fragment.args.source)
            fragment.dismissAllowingStateLoss()
        }.launchIn(this)
    }

    LaunchedEffect(hideMiniPlayer) {
        if (!hideMiniPlayer) {
            controller.clearFocus(false)
        }
    }
}
