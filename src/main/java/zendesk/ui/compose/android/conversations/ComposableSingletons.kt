/*
 * Holds composable blocks that render ConversationListCell with fixed sample data and take text
 * colors from the current MaterialTheme color scheme. lambda1 uses short text, while lambda3 uses
 * a very long title and message. lambda2 and lambda4 place those cells inside a Surface. Every
 * cell gets an empty conversation id and a click handler that does nothing.
 */
package zendesk.ui.compose.android.conversations

import androidx.compose.ui.graphics.Color
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import zendesk.ui.compose.android.R
import zendesk.ui.compose.android.utils.floatResources

internal val lambda1: @Composable () -> Unit = @Composable {
    val colors = MaterialTheme.colorScheme

    ConversationListCell(
        conversationId = "",
        title = "Jordan",
        lastMessage = "What can I help you with",
        lastMessageTimestamp = "Just now",
        unreadMessagesCount = 100,
        titleTextColor = colors.onBackground,
        badgeTextColor = colors.onBackground,
        timestampTextColor = colors.onBackground.copy(
            alpha = floatResources(R.dimen.zuic_conversation_list_cell_timestamp_alpha),
        ),
        badgeBackgroundColor = Color.LightGray,
        zendeskLogo = Color.White,
        onClick = { },
    )
}

internal val lambda2: @Composable () -> Unit = @Composable {
    Surface(
        content = lambda1,
    )
}

internal val lambda3: @Composable () -> Unit = @Composable {
    val colors = MaterialTheme.colorScheme

    ConversationListCell(
        conversationId = "",
        title = "Jordan has this super long name that never will be shown",
        lastMessage = "What can I help you with long long long long long long long longlong long long long long long long",
        lastMessageTimestamp = "Just now",
        unreadMessagesCount = 100,
        titleTextColor = colors.onBackground,
        badgeTextColor = colors.onBackground,
        timestampTextColor = colors.onBackground.copy(
            alpha = floatResources(R.dimen.zuic_conversation_list_cell_timestamp_alpha),
        ),
        badgeBackgroundColor = Color.LightGray,
        zendeskLogo = Color.White,
        onClick = { },
    )
}

internal val lambda4: @Composable () -> Unit = @Composable {
    Surface(
        content = lambda3,
    )
}
