/*
 * Runs one of six updates chosen by kind. Kind 0 calls x() on a media session, 1 updates player
 * control progress and 2 pads the goal screen. Kind 3 fails a snapshot completer, 4 calls
 * NexusWrapper.b, and any other value calls ButtonBannerView.d.
 */
package app.callbacks3

import com.veltelio.uniwell.presentation.trackers.fragments.goal.ChooseGoalFragment
import androidx.concurrent.futures.CallbackToFutureAdapter
import io.intercom.android.sdk.NexusWrapper
import dimens.DimensKt
import zendesk.ui.android.common.buttonbanner.ButtonBannerView

class RenderTask : Runnable {

    val kind: Int
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun run() {
        if (kind == 0) {
            (target as androidx.media3.session.MediaSessionImpl).x()

        } else if (kind == 1) {
            (target as androidx.media3.ui.PlayerControlView).updateProgress()
        } else if (kind != 2) {
            // Kinds above 4 and negative kinds fall through to ButtonBannerView.
            if (kind != 3) {
                if (kind == 4) {
                    NexusWrapper.b(target as NexusWrapper)
                } else {
                    ButtonBannerView.d(target as ButtonBannerView)
                }
            } else {
                // The completer is failed with this exception and is never given a value here.
                val e = Exception("Failed to snapshot: OpenGLRenderer not ready.")
                (target as CallbackToFutureAdapter.Completer).setException(e)
            }
        } else {
            val chooseGoalFragment = target as ChooseGoalFragment

            val scrollContainer = chooseGoalFragment.binding.scrollContainer
            // Bottom padding is insets.bottom plus footer height minus 32dp. With a bottom inset
            // of 48px, a 200px footer and 32dp equal to 64px, it is 184px. footer.height is 0
            // until the footer has been laid out.
            scrollContainer.setPadding(
                scrollContainer.paddingLeft, scrollContainer.paddingTop, scrollContainer.paddingRight,
                chooseGoalFragment.insets.bottom + chooseGoalFragment.binding.footer.height - DimensKt.dpToPx(
                    32
                )
            )
        }
    }
}
