package pager

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.time.LocalDate
import model.StoryType

/** The story feed's pages: one [StoryPageFragment] a story type, made by the app's fragment factory. */
class FeedStoriesAdapter(
    private val fragment: Fragment,
    private val fragmentFactory: FragmentFactory,
) : FragmentStateAdapter(fragment) {

    private var storyTypes: List<StoryType> = emptyList()

    /** The pages of [storyTypes]; their stories of [date] come from the feed's view model, whatever the [tab]. */
    fun setData(storyTypes: List<StoryType>, date: LocalDate, tab: String?) {
        this.storyTypes = storyTypes
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = storyTypes.size

    override fun createFragment(position: Int): Fragment =
        fragmentFactory.instantiate(fragment.requireContext().classLoader, StoryPageFragment::class.java.name).apply {
            arguments = bundleOf(StoryPageFragment.STORY_TYPE to storyTypes[position].name)
        }
}
