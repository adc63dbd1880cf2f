/*
 * Keeps draw, layout and touch listeners together with a Window in one holder.
 */
package app.core

import android.view.Window

class ListenerHolder(
    val drawListener: un.b_2,
    val layoutListener: un.c_2,
    val touchListener: app.core.SessionReplayTouchInterceptor,
    val window: Window,
)
