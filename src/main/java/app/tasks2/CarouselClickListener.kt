package app.tasks2

import android.view.View

class CarouselClickListener(
    val owner: Any,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            // media3's own lambda (PlayerControlView.AudioTrackSelectionAdapter's auto-track click, private),
            // merged here by the optimizer; the served library keeps its copy.
            0 -> error("media3 lambda: the served SDK keeps it (PlayerControlView.AudioTrackSelectionAdapter.lambda\$onBindViewHolderAtZeroPosition\$0, private)")
            // Was CookingModeFragment's close tap: navigate up, or finish the activity.
            1 -> error("CarouselClickListener kind 1: CookingModeFragment (unsettled cooking mode screen) is not in this program")
            // Intercom's own lambda (IntercomCarouselActivity.m), merged here by the optimizer; the served SDK keeps its copy.
            2 -> error("Intercom lambda: the served SDK keeps it (IntercomCarouselActivity.m, private)")
            // Zendesk's own lambda (ButtonBannerView.f), merged here by the optimizer; the served SDK keeps its copy.
            else -> error("Zendesk lambda: the served SDK keeps it (ButtonBannerView.f, private)")
        }
    }
}
