/*
 * Holds shared text sizes, line heights and letter spacing in scaled pixels. They cover the
 * message composer, toolbar titles, conversation list cells, quick replies, load-more and
 * retry-error text, alongside a few unitless values.
 */
package zendesk.ui.compose.android.theme

import androidx.compose.ui.unit.sp

/**
 * Kept as a plain Int weight rather than sp; being const, it is inlined into each caller at
 * compile time.
 */
const val MessageComposerTextFontWeight = 400

/**
 * A unitless Float, unlike the sp values around it.
 */
val MaxWeight = 1f
val MessageReceiptTextSize = 12.sp
val MessageComposerTextFontSize = 14.sp
val MessageComposerLineHeight = 20.sp
val NavigationToolbarTitleSmallTextSize = 16.sp
val NavigationToolbarTitleLargeTextSize = 20.sp
val NavigationToolbarSubtitleTextSize = 12.sp
val ConversationListCellParticipantsTextSize = 15.sp
val ConversationListCellTimestampTextSize = 12.sp
val ConversationListCellLastMessageTextSize = 12.sp
val ConversationListCellUnreadMessagesTextSize = 12.sp
val ConversationListCellParticipantsLineHeight = 20.sp
val ConversationListCellTimestampLineHeight = 16.sp
val ConversationListCellLastMessageLineHeight = 16.sp
val ConversationListCellUnreadMessagesLineHeight = 16.sp
val LoadMoreFailedTextSize = 12.sp
val LoadMoreTextLineHeight = 16.sp
val QuickRepliesTextSize = 14.sp
val QuickRepliesLineHeight = 20.sp
val QuickRepliesLetterSpacing = 0.25.sp
val RetryErrorTextSize = 12.sp
val RetryErrorTextLineHeight = 16.sp
val RetryErrorButtonTextSize = 12.sp
val RetryErrorButtonTextLineHeight = 16.sp
