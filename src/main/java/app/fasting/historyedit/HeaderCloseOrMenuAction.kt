package app.fasting.historyedit

import io.intercom.android.sdk.m5.conversation.ui.components.HeaderMenuItemRowKt
import kotlin.Unit

class HeaderCloseOrMenuAction(val kind: Int, val onClick: (() -> Any)) : () -> Any {
    /**
     * Kind 0 calls onClick directly and returns Unit; any other kind hands onClick to
     * HeaderMenuItemRowKt.d.
     */
    override fun invoke() = when (kind) {
        0 -> {
            onClick()
            Unit
        }
        else -> HeaderMenuItemRowKt.d(onClick)
    }
}
