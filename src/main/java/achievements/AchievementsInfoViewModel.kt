/*
 * Supplies a fixed list of banner items for an achievements info screen through a read-only state
 * flow. The list starts empty and is replaced once, from the coroutine launched in init, so each
 * instance of this view model builds its content a single time.
 */
package achievements

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.UiText
import com.veltelio.uniwell.R
import course.banner.BannerContent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AchievementsInfoViewModel : ViewModel() {

    /**
     * Empty until the init coroutine assigns the banner list.
     */
    private val infoState = MutableStateFlow<List<BannerContent>>(listOf())

    val infoStateFlow = infoState.asStateFlow()

    init {
        viewModelScope.launch {
            // The items come in groups of three (image, title, description): the first group
            // covers steps and the second covers history, so inserting or reordering items breaks
            // that grouping.
            infoState.value = listOf(
                BannerContent.DurationContent(
                    drawable = R.drawable.attach_one,
                ),
                BannerContent.TitleContent(
                    UiText.Resource(resId = R.string.achievements_info_title_steps),
                ),
                BannerContent.DescriptionContent(
                    text = UiText.Resource(resId = R.string.achievements_info_description_steps),
                ),
                BannerContent.DurationContent(
                    drawable = R.drawable.view_detailed,
                ),
                BannerContent.TitleContent(
                    UiText.Resource(resId = R.string.achievements_info_title_history),
                ),
                BannerContent.DescriptionContent(
                    text = UiText.Resource(resId = R.string.achievements_info_description_history),
                )
            )
        }
    }
}
