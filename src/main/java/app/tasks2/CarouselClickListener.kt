package app.tasks2

import android.view.View
import com.veltelio.uniwell.presentation.recipe.fragments.CookingModeFragment

class CarouselClickListener(
    val owner: Any,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            // media3's own lambda (PlayerControlView.AudioTrackSelectionAdapter's auto-track click, private),
            // merged here by the optimizer; the served library keeps its copy.
            0 -> error("media3 lambda: the served SDK keeps it (PlayerControlView.AudioTrackSelectionAdapter.lambda\$onBindViewHolderAtZeroPosition\$0, private)")
            // CookingModeFragment's close tap: navigate up, or finish the activity.
            1 -> (owner as CookingModeFragment).let { it.navigateUpOrFinish(it) }
            // Intercom's own lambda (IntercomCarouselActivity.m), merged here by the optimizer; the served SDK keeps its copy.
            2 -> error("Intercom lambda: the served SDK keeps it (IntercomCarouselActivity.m, private)")
            // Zendesk's own lambda (ButtonBannerView.f), merged here by the optimizer; the served SDK keeps its copy.
            else -> error("Zendesk lambda: the served SDK keeps it (ButtonBannerView.f, private)")
        }
    }
}
