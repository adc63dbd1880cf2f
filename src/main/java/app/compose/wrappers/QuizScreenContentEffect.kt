/*
 * Only when note is true, suspends while animating the list to the item just past the given
 * blocks.
 */
package app.compose.wrappers

import androidx.compose.foundation.lazy.LazyListState
import app.content.ContentBlock

public suspend fun QuizScreenContentEffect(
    note: Boolean,
    shipID: LazyListState,
    pair: List<ContentBlock>,
) {
    if (note) {
        shipID.animateScrollToItem(pair.size, 0)
    }
}
