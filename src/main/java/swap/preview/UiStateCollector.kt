package swap.preview

import app.base.UiText
import app.notifications2.StringMessage
import com.veltelio.uniwell.presentation.swap.dialog.SwapDishPreviewFragment

/** Passes the message on as an inner notification. */
internal suspend fun SwapDishPreviewFragment.uiStateCollector(message: UiText) {
	// Suspends until the bus accepts the notification.
	innerNotificationBus.flow.emit(StringMessage(message))
}
