/*
 * Renders a message's delivery receipt as one row holding a short text and a status icon. The
 * public MessageReceipt maps the position to a color resource id through textColor and to a
 * drawable id through iconResource, then passes both ids with the text to MessageReceiptContent.
 * MessageReceiptContent puts the icon before the text for inbound positions and after the text for
 * outbound positions. MessageReceiptIcon and MessageReceiptText turn the ids into a painter and a
 * color during composition. The preview functions call MessageReceiptContent directly with fixed
 * ids, so they skip the two mapping functions.
 */
package zendesk.ui.compose.android.conversation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import zendesk.ui.compose.android.R
import zendesk.ui.compose.android.common.model.MessageReceiptPosition
import zendesk.ui.compose.android.common.model.MessageReceiptPosition.INBOUND
import zendesk.ui.compose.android.common.model.MessageReceiptPosition.INBOUND_FAILED
import zendesk.ui.compose.android.common.model.MessageReceiptPosition.OUTBOUND_FAILED
import zendesk.ui.compose.android.common.model.MessageReceiptPosition.OUTBOUND_SENDING
import zendesk.ui.compose.android.common.model.MessageReceiptPosition.OUTBOUND_SENT
import zendesk.ui.compose.android.theme.MessageReceiptTextSize
import zendesk.ui.compose.android.theme.UiComposeAndroidTheme
import zendesk.ui.compose.android.utils.PreviewThemes

/**
 * Displays the delivery status of a message.
 *
 * This composable takes care of selecting the appropriate styles and icons based on the position of the message.
 *
 * @param text The text to display within the receipt.
 * @param position The position of the message.
 * @param modifier The [Modifier] to apply to this layout node.
 */
@Composable
public fun MessageReceipt(
    text: String,
    position: MessageReceiptPosition,
    modifier: Modifier = Modifier,
) {
    // Both lookups are plain when-expressions with no remembered state, so they run again on every
    // recomposition. For example, OUTBOUND_FAILED gives the red 65p color and the outbound failed
    // drawable.
    MessageReceiptContent(
        position = position,
        text = text,
        textColor = textColor(position),
        iconRes = iconResource(position),
        modifier = modifier,
    )
}

/**
 * textColor and iconRes are resource ids rather than resolved values. The child composables
 * resolve them, which lets the current theme and configuration choose the actual color and image.
 */
@Composable
private fun MessageReceiptContent(
    position: MessageReceiptPosition,
    text: String,
    textColor: Int,
    iconRes: Int,
    modifier: Modifier = Modifier,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        // The when covers every MessageReceiptPosition without an else branch. If a new position
        // is added, this will not compile until it is handled here and in both mapping functions.
        when (position) {
            INBOUND, INBOUND_FAILED -> {
                MessageReceiptIcon(
                    iconRes = iconRes,
                    contentDescription = null,
                    modifier = Modifier.padding(end = dimensionResource(id = R.dimen.zuic_horizontal_spacing_xxsmall)),
                )
                MessageReceiptText(text = text, textColor = textColor)
            }

            // Outbound receipts reverse the order, so the text comes first and the icon sits at
            // the row's trailing end.
            OUTBOUND_SENDING, OUTBOUND_SENT, OUTBOUND_FAILED -> {
                MessageReceiptText(text = text, textColor = textColor)
                // contentDescription is null, so accessibility services skip the icon and the
                // status is conveyed only by the text.
                MessageReceiptIcon(
                    iconRes = iconRes,
                    contentDescription = null,
                    modifier = Modifier.padding(start = dimensionResource(id = R.dimen.zuic_horizontal_spacing_xxsmall)),
                )
            }
        }
    }
}

@Composable
private fun MessageReceiptIcon(
    iconRes: Int,
    contentDescription: String?,
    modifier: Modifier = Modifier,
) {
    // The xxsmall padding is chained after the caller's modifier. It therefore applies on all four
    // sides, in addition to any directional padding the caller passed in.
    Image(
        painter = painterResource(iconRes),
        contentDescription = contentDescription,
        modifier = modifier.padding(dimensionResource(id = R.dimen.zuic_horizontal_spacing_xxsmall)),
    )
}

@Composable
private fun MessageReceiptText(
    text: String,
    textColor: Int,
    modifier: Modifier = Modifier,
) {
    // Every position uses the same font size from the theme. Only the color changes, and it is
    // resolved from the id passed in.
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(id = textColor),
        fontSize = MessageReceiptTextSize,
    )
}

/**
 * Each preview passes the text "Sending" together with the same color and drawable ids that
 * textColor and iconResource would choose for its position.
 */
@PreviewThemes
@Composable
private fun PreviewInboundMessageReceipt() {
    UiComposeAndroidTheme {
        MessageReceiptContent(
            position = INBOUND,
            text = "Sending",
            textColor = R.color.zuia_color_black_65p,
            iconRes = R.drawable.zuia_message_status_inbound,
        )
    }
}

@PreviewThemes
@Composable
private fun PreviewInboundFailedMessageReceipt() {
    UiComposeAndroidTheme {
        MessageReceiptContent(
            position = INBOUND_FAILED,
            text = "Sending",
            textColor = R.color.zuia_color_red_65p,
            iconRes = R.drawable.zuia_message_status_outbound_failed,
        )
    }
}

@PreviewThemes
@Composable
private fun PreviewOutboundSendingMessageReceipt() {
    UiComposeAndroidTheme {
        MessageReceiptContent(
            position = OUTBOUND_SENDING,
            text = "Sending",
            textColor = R.color.zuia_color_black_65p,
            iconRes = R.drawable.zuia_message_status_outbound_sending,
        )
    }
}

@PreviewThemes
@Composable
private fun PreviewOutboundSentMessageReceipt() {
    UiComposeAndroidTheme {
        MessageReceiptContent(
            position = OUTBOUND_SENT,
            text = "Sending",
            textColor = R.color.zuia_color_black_65p,
            iconRes = R.drawable.zuia_message_status_outbound_sent,
        )
    }
}

@PreviewThemes
@Composable
private fun PreviewOutboundFailedMessageReceipt() {
    UiComposeAndroidTheme {
        MessageReceiptContent(
            position = OUTBOUND_FAILED,
            text = "Sending",
            textColor = R.color.zuia_color_red_65p,
            iconRes = R.drawable.zuia_message_status_outbound_failed,
        )
    }
}

/**
 * Both failed positions map to the same outbound failed drawable, so an inbound failure shows the
 * same icon as an outbound failure.
 */
private fun iconResource(position: MessageReceiptPosition): Int {
    val resId = when (position) {
        INBOUND -> R.drawable.zuia_message_status_inbound
        OUTBOUND_SENDING -> R.drawable.zuia_message_status_outbound_sending
        OUTBOUND_SENT -> R.drawable.zuia_message_status_outbound_sent
        INBOUND_FAILED,
        OUTBOUND_FAILED,
        -> R.drawable.zuia_message_status_outbound_failed
    }
    return resId
}

/**
 * Only INBOUND_FAILED and OUTBOUND_FAILED are shown in red. Every other position uses the 65p
 * black color.
 */
private fun textColor(position: MessageReceiptPosition): Int {
    return when (position) {
        INBOUND,
        OUTBOUND_SENDING,
        OUTBOUND_SENT,
        -> R.color.zuia_color_black_65p
        INBOUND_FAILED,
        OUTBOUND_FAILED,
        -> R.color.zuia_color_red_65p
    }
}
