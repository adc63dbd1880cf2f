/*
 * Hosts a full-screen pager of story pages that can grow in from an origin size, and reports
 * swipes to a view model. onViewCreated builds FeedStoriesAdapter from the navigation arguments,
 * opens on the requested story type, and registers a page-change callback that turns drags,
 * settles and selections into FeedStoriesEvent calls. The view model lives in this destination's
 * back stack entry, not in the fragment. The injected FeedStoriesPlayer is shared state, and
 * onDestroyView unbinds it, releases it and clears its fields.
 */
package com.veltelio.uniwell.presentation.feed.fragments

import fragment.lifecycle.viewLifecycle
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.dialog.BaseFragment
import app.dialog.viewBinding
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.FFeedStoriesBinding
import events.FeedStoriesEvent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import media.FeedStoriesPlayer
import model.StoryType
import navigation.FeedStoriesFragmentArgs
import pager.FeedStoriesAdapter
import pager.StoriesPageTransformer
import app.ui2.screenHeight
import com.veltelio.uniwell.extensions.setFullscreen
import utils.reduceDragSensitivity
import viewmodel.FeedStoriesViewModel

class FeedStoriesFragment(
    val fragmentFactory: FragmentFactory,
    val player: FeedStoriesPlayer
) : BaseFragment(R.layout.f_feed_stories, isBottomBarVisible = false) {

    private val binding by viewBinding(FFeedStoriesBinding::bind)
    /**
     * Held by the fragment instance, which outlives its view, so the grow-in animation runs on the
     * first view creation only and not when the view is rebuilt; it is set at the end of
     * onViewCreated.
     */
    private var hasAnimated = false

    /**
     * Lazy because the nav controller is only reachable once the fragment is attached; the view
     * model below is kept in this entry's store, so it lasts as long as the entry stays on the
     * back stack.
     */
    private val navEntry by lazy { findNavController().getBackStackEntry(R.id.feedStoriesFragment) }
    private val viewModel: FeedStoriesViewModel by ViewModelLazy(
        FeedStoriesViewModel::class,
        { navEntry.viewModelStore },
        { defaultViewModelProviderFactory },
        { navEntry.defaultViewModelCreationExtras }
    )
    private val args: FeedStoriesFragmentArgs by navArgs()

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is unbound from the player first, then the listener is removed and the player
        // released, and every field is cleared so the holder keeps no destroyed view or released
        // player.
        player.playerView?.player = null
        player.playerView = null
        player.currentSource = null
        player.exoPlayer?.apply {
            removeListener(player.playerListener)
            release()
        }
        player.exoPlayer = null
    }

    override fun onStart() {
        super.onStart()
        setFullscreen(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A zero or negative origin size on either axis means no entry animation.
        val shouldAnimate = args.x > 0 && args.y > 0

        if (!hasAnimated && shouldAnimate) {
            val activity = requireActivity()
            val animationSet = AnimationSet(true)
            // The start scale is origin width over window width, e.g. x = 270 on a 1080 px window
            // gives 0.25, so the root grows from a quarter width to full around pivotX and pivotY.
            val widthRatio = args.x.toFloat() / when {
                // Window width comes from currentWindowMetrics from API 30 on, and from the
                // deprecated Display.getMetrics before it.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                    activity.windowManager.currentWindowMetrics.bounds.width().toFloat()
                }
                else -> DisplayMetrics().apply {
                    @Suppress("DEPRECATION")
                    activity.windowManager.defaultDisplay.getMetrics(this)
                }.widthPixels.toFloat()
            }
            val heightRatio = args.y.toFloat() / requireActivity().screenHeight.toFloat()
            val scaleAnimation = ScaleAnimation(
                widthRatio, 1.0f, heightRatio, 1.0f, args.pivotX, args.pivotY
            )
            animationSet.addAnimation(scaleAnimation)
            animationSet.duration = ANIMATION_DURATION
            binding.root.startAnimation(animationSet)
        }

        val adapter = FeedStoriesAdapter(this, fragmentFactory)
        adapter.setData(
            storyTypes = args.storyTypes.map { type -> StoryType.valueOf(type) },
            date = args.storyDate.value,
            tab = args.tab
        )
        binding.feedViewPager.apply {
            this.adapter = adapter
            reduceDragSensitivity()
            setPageTransformer(StoriesPageTransformer())
            // One page is kept built on each side of the visible one.
            offscreenPageLimit = ADJACENT_VIEWPAGER_ITEM_COUNT
            // The pager jumps without smooth scroll to stype's position in storyTypes; indexOf
            // gives -1 when stype is absent.
            setCurrentItem(args.storyTypes.indexOf(args.stype), false)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                // previousPage starts at -1 so that nothing matches a page tag before the first
                // drag; currentPage starts at the page the pager opened on.
                private var previousPage = -1
                private var currentPage = currentItem

                override fun onPageScrollStateChanged(state: Int) {
                    // Scroll-state callbacks can arrive after the fragment is detached, when
                    // childFragmentManager must not be used.
                    if (!isAdded) return
                    // FragmentStateAdapter tags its pages with "f" + item id
                    val fragment =
                        childFragmentManager.findFragmentByTag("f${currentPage}") ?: return
                    when (state) {
                        ViewPager2.SCROLL_STATE_IDLE -> {
                            // If no onPageSelected moved currentPage between the drag and idle,
                            // the swipe snapped back. For example, dragging on page 2 and then
                            // onPageSelected(3) leaves previousPage 2 and currentPage 3, so
                            // PageChanged is sent for page 3 and then for page 2.
                            if (previousPage == currentPage) {
                                viewModel.onEvent(FeedStoriesEvent.SwipeCancelled(fragment::class.java))
                            } else {
                                viewModel.onEvent(
                                    FeedStoriesEvent.PageChanged(fragment::class.java)
                                )
                                childFragmentManager.findFragmentByTag("f$previousPage")
                                    ?.let {
                                        viewModel.onEvent(FeedStoriesEvent.PageChanged(it::class.java))
                                    }
                            }
                        }
                        ViewPager2.SCROLL_STATE_DRAGGING -> {
                            previousPage = currentPage
                            viewModel.onEvent(FeedStoriesEvent.SwipeStarted(fragment::class.java))
                        }
                    }
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // This also runs for selections not started by a drag, so previousPage names
                    // the page shown before the latest selection.
                    previousPage = currentPage
                    currentPage = position
                }
            })
        }
        viewModel.state.onEach { }.launchIn(viewLifecycle)
        viewModel.event.onEach { }.launchIn(viewLifecycle)

        // Stories are loaded on each view creation, even when the view model already exists in the
        // back stack entry.
        viewModel.loadStories(args.storyDate.value)
        hasAnimated = true
    }

    companion object {
        /**
         * FeedStoryProgressBarLayout reads this as each new bar's animation duration, 15 seconds.
         */
        const val SLIDE_DURATION = 15000L
        private const val ADJACENT_VIEWPAGER_ITEM_COUNT = 1
        private const val ANIMATION_DURATION = 350L
    }
}
