package app.fasting.historyedit

import kotlin.Unit

class HeaderCloseOrMenuAction(val kind: Int, val onClick: (() -> Any)) : () -> Any {
    /**
     * Kind 0 calls onClick directly and returns Unit; any other kind was the SDK row lambda of
     * HeaderMenuItemRowKt, which the served SDK keeps private.
     */
    override fun invoke() = when (kind) {
        0 -> {
            onClick()
            Unit
        }
        // Intercom's own row-click lambda, merged here by the optimizer; the served SDK keeps it private.
        else -> error("Intercom lambda: the served SDK keeps it (HeaderMenuItemRowKt.ExpandedHeaderMenuItemRow\$lambda\$5\$lambda\$4, private)")
    }
}
