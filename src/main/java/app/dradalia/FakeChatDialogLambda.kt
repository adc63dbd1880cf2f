package app.dradalia

import androidx.compose.runtime.Composable
import app.callbacks2.DelegateCallback
import app.callbacks2.MixedQueryCallback
import fakechat.FakeChatScreenData
import io.intercom.android.sdk.m5.conversation.ui.k_2

/**
 * Passes its parameters through to DradaLiaScreen unchanged and in the same order.
 */
@Composable
fun FakeChatDialogLambda(
    screenState: FakeChatScreenData,
    welcomeMessage: String,
    onTipsClick: k_2,
    onSendMessageClick: MixedQueryCallback,
    onFakeDradaLiaClick: DelegateCallback
) = DradaLiaScreen(
    screenState,
    welcomeMessage,
    onTipsClick,
    onSendMessageClick,
    onFakeDradaLiaClick
)
