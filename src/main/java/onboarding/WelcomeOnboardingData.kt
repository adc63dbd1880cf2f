package onboarding

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** The pages of the welcome pager; the controller builds one page model from each. */
class WelcomeOnboardingData(val pages: List<Page>) {

    class Page(
        @StringRes val title: Int,
        @DrawableRes val imageRes: Int,
        @StringRes val subtitle: Int,
        @ColorRes val color: Int,
    )
}
