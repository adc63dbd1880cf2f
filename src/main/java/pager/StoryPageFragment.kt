/*
 * Shows one page of the story pager. The page's StoryType comes from its arguments, and its slides
 * come from the view model shared through the feedStoriesFragment back-stack entry. A
 * FeedStoryProgressBarLayout drives which slide is shown. Each state emission picks the first
 * story of that type and restarts the bar at slide 0. The bar's slide callback renders that slide,
 * and its finish callback advances the parent pager or navigates up after the last page. Swipe
 * events from the view model pause and resume the bar.
 */
package pager

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.ui2.loadImage
import com.veltelio.uniwell.R
import com.veltelio.uniwell.data.api.models.feed.FeedStoryApiModel
import com.veltelio.uniwell.data.api.models.feed.FeedStorySlideApiModel
import com.veltelio.uniwell.presentation.feed.view.FeedStoryProgressBarLayout
import events.FeedStoriesEvent
import fragment.lifecycle.viewLifecycle
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import model.StoryType
import viewmodel.FeedStoriesViewModel

/**
 * One page of the story feed: the story of its type among the day's stories (the feed's view model), one slide at a
 * time with a progress bar a slide; a tap shows the next slide, and after the last the pager moves on (or the feed
 * closes). A quote's slide shares the quote (the quote share sheet).
 */
class StoryPageFragment : Fragment(R.layout.f_feed_story) {

    /**
     * Throws if the arguments lack STORY_TYPE or hold a name that is not a StoryType constant; the
     * adapter stores the enum's name here.
     */
    private val storyType by lazy { StoryType.valueOf(requireArguments().getString(STORY_TYPE)!!) }
    private val navEntry by lazy { findNavController().getBackStackEntry(R.id.feedStoriesFragment) }
    /**
     * The store and creation extras come from the feedStoriesFragment back-stack entry, so every
     * page shares one FeedStoriesViewModel with the feed screen; that entry must be on the back
     * stack.
     */
    private val viewModel: FeedStoriesViewModel by ViewModelLazy(
        FeedStoriesViewModel::class,
        { navEntry.viewModelStore },
        { requireParentFragment().defaultViewModelProviderFactory },
        { navEntry.defaultViewModelCreationExtras }
    )
    private var slides: List<FeedStorySlideApiModel> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val progress = view.requireViewById<FeedStoryProgressBarLayout>(R.id.storyProgressBar)
        // Slide indexes outside the current list are ignored, so a callback that arrives after the
        // slides changed does nothing.
        progress.setOnSlideChangeListener { slide -> slides.getOrNull(slide)?.let { show(view, it) } }
        progress.setOnStoryChangeListener(object : FeedStoryProgressBarLayout.OnStoryChangeListener {
            override fun onStoryFinished() = nextStory()
            override fun onStoryStarted() = Unit
        })
        view.setOnClickListener { progress.advance() }
        // If no story matches this page's type, slides becomes empty and the progress bar is left
        // as it was.
        viewModel.state.onEach { stories ->
            slides = stories.firstOrNull { typeOf(it) == storyType }?.let(::slidesOf).orEmpty()
            if (slides.isNotEmpty()) progress.initSlides(slides.size, 0)
        }.launchIn(viewLifecycle)
        viewModel.event.onEach { event ->
            when (event) {
                is FeedStoriesEvent.SwipeStarted -> progress.pause()
                is FeedStoriesEvent.SwipeCancelled -> progress.resume()
                is FeedStoriesEvent.PageChanged -> Unit
            }
        }.launchIn(viewLifecycle)
    }

    private fun show(view: View, slide: FeedStorySlideApiModel) {
        val title = view.requireViewById<TextView>(R.id.storyTitle)
        val text = view.requireViewById<TextView>(R.id.storyText)
        val share = view.requireViewById<View>(R.id.storyShareButton)
        // The slide's "image" media entry, when present, is loaded into the view and also passed
        // to the quote share dialog; without it, the image view keeps what it showed before.
        val image = slide.media[IMAGE]
        image?.let(view.requireViewById<ImageView>(R.id.storyImage)::loadImage)
        share.isVisible = slide is FeedStorySlideApiModel.Quote
        when (slide) {
            is FeedStorySlideApiModel.Quote -> {
                title.text = slide.author
                text.text = slide.text
                share.setOnClickListener {
                    findNavController().navigate(
                        R.id.action_feedStoriesFragment_to_quoteShareDialog,
                        bundleOf("quoteId" to slide.quoteId, "imageUrl" to image),
                    )
                }
            }
            is FeedStorySlideApiModel.Article -> title.text = slide.title
            is FeedStorySlideApiModel.Lesson -> { title.text = slide.title; text.text = slide.text }
            is FeedStorySlideApiModel.Video -> title.text = slide.title
            is FeedStorySlideApiModel.MealPlan -> title.text = slide.title
            is FeedStorySlideApiModel.WeightLog -> title.text = slide.title
            is FeedStorySlideApiModel.Chat -> title.text = null
        }
    }

    private fun nextStory() {
        // Returns without effect when the parent fragment has no view. For example, on position 2
        // of 3 pages, next is 3, which is not below itemCount 3, so the feed navigates up.
        val pager = requireParentFragment().view?.findViewById<ViewPager2>(R.id.feedViewPager) ?: return
        val next = pager.currentItem + 1
        if (next < (pager.adapter?.itemCount ?: 0)) pager.currentItem = next else findNavController().navigateUp()
    }

    companion object {
        const val STORY_TYPE = "storyType"
        private const val IMAGE = "image"

        /**
         * Maps each story subtype to its StoryType; the when has no else branch, so a new
         * FeedStoryApiModel subtype must be added here and in slidesOf before it compiles.
         */
        fun typeOf(story: FeedStoryApiModel): StoryType = when (story) {
            is FeedStoryApiModel.Article -> StoryType.ARTICLE
            is FeedStoryApiModel.Lesson -> StoryType.LESSON
            is FeedStoryApiModel.Quote -> StoryType.QUOTE
            is FeedStoryApiModel.Video -> StoryType.VIDEO
            is FeedStoryApiModel.MealPlan -> StoryType.MEAL_PLAN
            is FeedStoryApiModel.WeightLog -> StoryType.WEIGHT_LOG
            is FeedStoryApiModel.Chat -> StoryType.CHAT
        }

        fun slidesOf(story: FeedStoryApiModel): List<FeedStorySlideApiModel> = when (story) {
            is FeedStoryApiModel.Article -> story.slides
            is FeedStoryApiModel.Lesson -> story.slides
            is FeedStoryApiModel.Quote -> story.slides
            is FeedStoryApiModel.Video -> story.slides
            is FeedStoryApiModel.MealPlan -> story.slides
            is FeedStoryApiModel.WeightLog -> story.slides
            is FeedStoryApiModel.Chat -> story.slides
        }
    }
}
