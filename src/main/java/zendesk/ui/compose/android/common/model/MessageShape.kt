package zendesk.ui.compose.android.common.model

/**
 * How the shape of the bubble is shown determined if a bubble is included in a group,
 * and if so, how that 'shape' is positioned within the group.
 */
internal enum class MessageShape {
    /**
     * A bubble not grouped with any neighbouring message.
     */
    STANDALONE,
    GROUP_TOP,
    GROUP_MIDDLE,
    GROUP_BOTTOM
}
