package navigation

import android.os.Bundle
import androidx.navigation.NavArgs
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper

/**
 * The story feed's arguments (the story cards' action): the day of the stories, the types shown in their order,
 * the type tapped, and the tapped card's origin (x, y) and size (pivotX, pivotY), zeros when there is no card;
 * tab is the tab that opened the feed, if one did.
 */
data class FeedStoriesFragmentArgs(
    val storyDate: LocalDateArgWrapper,
    val storyTypes: Array<String>,
    val stype: String,
    val x: Int = 0,
    val y: Int = 0,
    val pivotX: Float = 0f,
    val pivotY: Float = 0f,
    val tab: String? = null,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeedStoriesFragmentArgs {
            bundle.classLoader = FeedStoriesFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val storyDate = requireNotNull(bundle.getSerializable("storyDate") as LocalDateArgWrapper?) {
                "Required argument \"storyDate\" is missing"
            }
            val storyTypes = requireNotNull(bundle.getStringArray("storyTypes")) { "Required argument \"storyTypes\" is missing" }
            val stype = requireNotNull(bundle.getString("stype")) { "Required argument \"stype\" is missing" }
            return FeedStoriesFragmentArgs(
                storyDate, storyTypes, stype,
                bundle.getInt("x"), bundle.getInt("y"), bundle.getFloat("pivotX"), bundle.getFloat("pivotY"),
                bundle.getString("tab"),
            )
        }
    }
}
