/*
 * Stores a case number, a target and an argument; run() casts both by case. Case 0 passes an
 * exception along the dispatcher's listener chain. Case 1 sets i to false before calling e with a
 * URI. Case 2 forwards to a static overlay-presenter helper, and any other value calls onDone() on
 * a controller callback.
 */
package tasks

import android.net.Uri
import android.view.View
import io.intercom.android.sdk.overlay.OverlayPresenter
import widget.Controller
import widget.ControllerHost

/**
 * Runnable that dispatches to one of several actions chosen by [case].
 */

class CallbackRunnable : Runnable {
    val case: Int
    val target: Any?
    val arg: Any?

    constructor(case: Int, target: Any?, arg: Any?) {
        this.case = case
        this.target = target
        this.arg = arg
    }

    override fun run() {
        when(case) {
            0 -> (target as EventDispatcher)
                    .let { c -> c.listener.`this$0`.s.l0(arg as Exception?) }
            1 -> (target as androidx.media3.exoplayer.hls.playlist.a_2.b_2)
                    .let { b ->
                        b.i = false
                        b.e(arg as Uri?)
                    }
            2 -> OverlayPresenter.h(target as OverlayPresenter, arg as View?)
            else -> (target as Controller.Callback)
                    .let { l ->
                        arg as ControllerHost
                        l.onDone()
                    }
        }
    }
}
