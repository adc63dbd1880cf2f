package app.coach

import androidx.compose.runtime.Composable
import fakechat.FakeChatScreenData

/**
 * Passes its parameters through to CoachScreen unchanged and in the same order.
 */
@Composable
fun FakeChatDialogLambda(
    screenState: FakeChatScreenData,
    welcomeMessage: String,
    onTipsClick: (String) -> Unit,
    onSendMessageClick: (String) -> Unit,
    onFakeCoachClick: () -> Unit
) = CoachScreen(
    screenState,
    welcomeMessage,
    onTipsClick,
    onSendMessageClick,
    onFakeCoachClick
)
