package onboarding.fakechat

import app.chat.model.InitialMessage
import app.onboarding.story.ChatInitialMessageHandler
import fakechat.FakeChatScreenTipModel

class ChatTipClickHandler(
    val onStartChatClicked: ChatInitialMessageHandler,
) : (FakeChatScreenTipModel, String) -> Unit {

    /**
     * Wraps the tip's title resource and analytics value with the chosen message and forwards them
     * as a tip-started chat.
     */
    override fun invoke(
        tip: FakeChatScreenTipModel,
        message: String,
    ) {
        onStartChatClicked.invoke(
            InitialMessage.TipInitialMessage(
                tip.titleResId,
                message,
                tip.analyticsValue,
            ),
        )
    }
}
