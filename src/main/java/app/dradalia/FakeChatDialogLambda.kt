package app.dradalia

import androidx.compose.runtime.Composable
import fakechat.FakeChatScreenData

/**
 * Passes its parameters through to DradaLiaScreen unchanged and in the same order.
 */
@Composable
fun FakeChatDialogLambda(
    screenState: FakeChatScreenData,
    welcomeMessage: String,
    onTipsClick: (String) -> Unit,
    onSendMessageClick: (String) -> Unit,
    onFakeDradaLiaClick: () -> Unit
) = DradaLiaScreen(
    screenState,
    welcomeMessage,
    onTipsClick,
    onSendMessageClick,
    onFakeDradaLiaClick
)
