package onboarding.fakechat

import app.chat.model.InitialMessage
import app.onboarding.story.ChatInitialMessageHandler
import fakechat.FakeChatScreenTipModel

class ChatTipClickHandler(
    val onStartChatClicked: ChatInitialMessageHandler,
) : (FakeChatScreenTipModel, String) -> Unit {

    /**
     * Wraps the tip id and analytics value with the tip text as the message and forwards them
     * as a tip-started chat.
     */
    override fun invoke(
        tip: FakeChatScreenTipModel,
        message: String,
    ) {
        onStartChatClicked.invoke(
            InitialMessage.TipInitialMessage(
                title = message,
                tipId = tip.id,
                analyticsValue = tip.analyticsValue,
            ),
        )
    }
}
