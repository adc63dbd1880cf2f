package course.banner

import androidx.annotation.DrawableRes
import app.base.UiText

/** One row of an info sheet's list: a picture, a title or a description. */
sealed class BannerContent {
    data class DurationContent(@DrawableRes val drawable: Int) : BannerContent()

    data class TitleContent(val title: UiText.Resource) : BannerContent()

    data class DescriptionContent(val text: UiText.Resource) : BannerContent()
}
