package app.rateus.ui

import app.diary.navigation.ActionDiaryToRateUs
import app.diary.viewmodel.DiaryViewModel
import app.dialog.BaseFragment
import com.veltelio.uniwell.presentation.rateus.model.RateUsSource
import diary.state.DiaryEvent

/**
 * The diary's support-link click (case 1, the only one its callers pass): the banner tap is logged
 * on the view model, then the rate-us sheet opens with the support-banner source, as the settings
 * screen's support banner does.
 */
class SupportLinkClickAction(
    val caseId: Int,
    val viewModel: DiaryViewModel,
    val fragment: BaseFragment,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.onEvent(DiaryEvent.OnSupportBannerClick)
        fragment.navigateTo(ActionDiaryToRateUs(RateUsSource.SupportBanner), null)
    }
}
