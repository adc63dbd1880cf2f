/*
 * Shows the article list screen. The injected controller feeds the RecyclerView, and the view
 * model's state and events are observed for the lifetime of the view. Scrolling drives both paging
 * and the look of the app bar and status bar. Taps pass through a Throttle before they reach
 * navigateToArticle, which opens the article activity with the id and the navigation argument
 * source. A pending article deep link is consumed once, when the view is created.
 */
package com.veltelio.uniwell.presentation.home.screens.articles.fragments

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import androidx.core.util.Pair
import androidx.fragment.app.viewModels
import androidx.navigation.ActivityNavigator
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.veltelio.uniwell.analytics.event.Event
import extensions.setStatusBarColor
import app.dialog.viewBinding
import app.intention.OpenArticleIntention
import com.veltelio.uniwell.databinding.FArticlesBinding
import analytics.Analytics
import com.veltelio.uniwell.domain.deeplink.DeepLinkManager
import com.veltelio.uniwell.presentation.base.Throttle
import app.dialog.BaseFragment
import com.veltelio.uniwell.presentation.home.screens.articles.adapter.controller.ArticlesController
import com.veltelio.uniwell.presentation.home.screens.articles.fragments.viewmodel.ArticlesViewModel
import com.unimeal.android.R

class ArticlesFragment(
    private val controller: ArticlesController,
    private val deepLinkManager: DeepLinkManager,
    private val analytics: Analytics,
) : BaseFragment(R.layout.f_articles) {

    companion object {
        private const val defaultScrollOffset = 0
    }

    private val args: ArticlesFragmentArgs by navArgs()
    private val binding by viewBinding(FArticlesBinding::bind)
    private val viewModel: ArticlesViewModel by viewModels()
    private val throttle = Throttle()

    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Kept in a field so the same instance can be removed in onDestroyView.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Load more articles once scrolling stops near the end of the list
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                // Each article adds two models (a row and a divider), so 8 items is about four
                // articles. For example, with itemCount 40 a load starts when the last visible
                // position is above 32, and it is requested again every time scrolling stops that
                // close to the end.
                if (lastVisiblePosition > layoutManager.itemCount - 8) {
                    viewModel.loadArticles(showLoading = false)
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // An offset of 0 means any scroll away from the very top counts as scrolled.
            val appliedScrollOffset = defaultScrollOffset

            // Once the list is scrolled, the status bar turns colorBlack0 and the app bar gets
            // spacing_sm elevation. Back at the top, both return to colorBlack5 and zero
            // elevation. Both branches clear stateListAnimator so that it cannot override the
            // elevation set here.
            if (binding.recyclerView.computeVerticalScrollOffset()  > appliedScrollOffset) {
                requireActivity().setStatusBarColor(requireContext().getColor(R.color.colorBlack0))
                binding.appbarlayout.elevation = resources.getDimensionPixelSize(R.dimen.spacing_sm).toFloat()
                binding.appbarlayout.stateListAnimator = null
            } else {
                requireActivity().setStatusBarColor(requireContext().getColor(R.color.colorBlack5))
                binding.appbarlayout.elevation = 0F
                binding.appbarlayout.stateListAnimator = null
            }
        }
    }

    override fun getNavDestinationId(): Int = R.id.articlesFragment

    /**
     * The listener is removed before super tears the view down, while the binding can still be
     * reached.
     */
    override fun onDestroyView() {
        binding.recyclerView.removeOnScrollListener(scrollListener)

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts with the same color onScrolled uses at the top of the list.
        requireActivity().setStatusBarColor(requireContext().getColor(R.color.colorBlack5))

        // Must be set before the scroll listener can fire, because that listener reads this
        // lateinit field.
        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        binding.recyclerView.apply {
            adapter = controller.adapter

            // Reports visibility changes for the Epoxy models in this list.
            EpoxyVisibilityTracker().attach(this)

            // The qualifier is needed because inside apply a bare layoutManager would mean the
            // RecyclerView's own property.
            layoutManager = this@ArticlesFragment.layoutManager
            addOnScrollListener(scrollListener)
        }

        controller.apply {
            // Retry shows the loading state, while paging from the scroll listener passes false.
            retryClickListener = { viewModel.loadArticles(showLoading = true) }
            // Taps are handed to the throttle instead of navigating at once.
            articleClickListener = { articleId, imageView ->
                throttle.submit(ArticleClickAction(this@ArticlesFragment, articleId, imageView))
            }
        }

        viewModel.articleEvents.observe(
            viewLifecycleOwner,
            ArticleEventObserver(this)
        )
        viewModel.state.observe(
            viewLifecycleOwner,
            ArticlesStateObserver(this, viewModel)
        )

        // Only an OpenArticleIntention is handled. It is consumed only when it carries an
        // articleId, so an intention with a null id stays current.
        val deepLink = deepLinkManager.currentLink() as? OpenArticleIntention
        if (deepLink != null) {
            deepLink.articleId?.let { id ->
                navigateToArticle(id, imageView = null)
                deepLinkManager.consume(deepLink)
            }
        }

        // Sent every time the view is created, including when it is recreated.
        analytics.trackEvent(Event.LearnShown)
    }

    /**
     * A null imageView, as on the deep-link path, opens the article without a shared-element
     * transition.
     */
    fun navigateToArticle(articleId: String, imageView: ImageView?) {
        val extras = if (imageView != null) {
            ActivityNavigator.Extras.Builder()
                .setActivityOptions(
                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                        requireActivity(),
                        Pair.create(imageView, "header_image")
                    )
                )
                .build()
        } else null

        // Passes the article id and the source navigation argument, with no NavOptions and with
        // any transition extras.
        findNavController().navigate(
            R.id.action_articlesFragment_to_articleActivity,
            bundleOf(
                "articleId" to articleId,
                "source" to args.source,
            ),
            null,
            extras
        )
    }
}
