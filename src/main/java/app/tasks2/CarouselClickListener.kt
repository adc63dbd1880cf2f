package app.tasks2

import android.view.View
import com.veltelio.uniwell.presentation.recipe.fragments.CookingModeFragment
import cooking.CookingModeHost

class CarouselClickListener(
    val owner: Any,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            // media3 lambda: PlayerControlView keeps its audio-track selection private; the served library runs its own copy.
            0 -> error("media3 lambda: the served SDK keeps it (PlayerControlView c_2.a_2, private)")
            1 -> {
                val host: CookingModeHost = owner as CookingModeFragment
                host.closeScreen(host)
            }
            // Intercom lambda: IntercomCarouselActivity keeps its retry-button handler private (lambda$buildRetryButton$2).
            2 -> error("Intercom lambda: the served SDK keeps it (IntercomCarouselActivity.m, private)")
            // Zendesk lambda: ButtonBannerView keeps this click handler private.
            else -> error("Zendesk lambda: the served SDK keeps it (ButtonBannerView.f, private)")
        }
    }
}
