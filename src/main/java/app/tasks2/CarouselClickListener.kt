package app.tasks2

import android.view.View
import com.veltelio.uniwell.presentation.recipe.fragments.CookingModeFragment
import cooking.CookingModeHost
import io.intercom.android.sdk.activities.IntercomCarouselActivity
import zendesk.ui.android.common.buttonbanner.ButtonBannerView

class CarouselClickListener(
    val owner: Any,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val controlView = (owner as androidx.media3.ui.c_2.a_2).`this$0$`
                val player = controlView.F0
                if (player != null && player.isCommandAvailable(29)) {
                    val parameters = controlView.F0.getTrackSelectionParameters()
                    val currentPlayer = controlView.F0
                    currentPlayer.setTrackSelectionParameters(
                        parameters.buildUpon().clearOverridesOfType(1).enableTrackType(1).build()
                    )
                    val string = controlView.resources.getString(2132017784)
                    controlView.f.b[1] = string
                    controlView.k.dismiss()
                }
            }
            1 -> {
                val host: CookingModeHost = owner as CookingModeFragment
                host.closeScreen(host)
            }
            2 -> IntercomCarouselActivity.m(owner as IntercomCarouselActivity, view)
            else -> ButtonBannerView.f(owner as ButtonBannerView, view)
        }
    }
}
