/*
 * Forwards a content button's URL to the given link-click callback.
 */
package app.compose.wrappers

import app.content.ContentButton
import app.database.dao.DaoCallback as LinkClickCallback

public fun QuizTextClickAction(onClickAction: LinkClickCallback, item: ContentButton) {
    onClickAction.invoke(item.url)
}
