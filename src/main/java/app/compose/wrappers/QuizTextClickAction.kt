package app.compose.wrappers

import app.content.ContentButton
import events.LinkClickCallback

public fun QuizTextClickAction(onClickAction: LinkClickCallback, item: ContentButton) {
    onClickAction.invoke(item.url)
}
