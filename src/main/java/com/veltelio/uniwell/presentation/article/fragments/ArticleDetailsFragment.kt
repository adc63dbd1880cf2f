/*
 * Shows one article's details and reports how the reader left it. onCreate stores the article id,
 * starts loading it in the view model and records the start time. onViewCreated attaches the
 * controller's adapter, routes its clicks to the view model, and renders loaded state and shared
 * events for as long as the view lives. A scroll listener writes isLoading, scrollPosition and
 * retryCount on the view model, and onBackRequested reads them to choose between an ArticleLeft
 * event (with duration and scroll depth) and an ArticleRead event before navigating up.
 */
package com.veltelio.uniwell.presentation.article.fragments

import fragment.lifecycle.viewLifecycle
import analytics.Analytics
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.ui.provider.ArticleDetailsAppBarOffsetListener
import app.ui.provider.ArticleDetailsFragmentArgs
import app.article.collapse.ArticleCollapseState
import app.dialog.BaseFragment
import app.dialog.viewBinding
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.databinding.FArticleDetailsBinding
import com.veltelio.uniwell.presentation.article.adapter.controller.ArticleDetailsController
import deeplink.DeepLinkManager
import dimens.dp
import app.analytics.events2.ArticleLeft
import app.intention.OpenCourseIntention
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import transition.SharedElementTransition
import app.ui2.NavigationMode
import app.ui2.detectNavigationMode
import utils.extractState
import app.ui2.loadVectorDrawable
import app.ui2.openCustomTab
import app.wiring.ArticleDetailsViewModel
import app.wiring.checkMapScore
import app.wiring.fetchArticleDetails
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Because it takes constructor arguments, the fragment must be built by a FragmentFactory that
 * supplies them.
 */
class ArticleDetailsFragment(
    private val deepLinkManager: DeepLinkManager,
    internal val analytics: Analytics,
) : BaseFragment(R.layout.f_article_details, true) {

    internal val args: ArticleDetailsFragmentArgs by navArgs()
    internal val viewModel: ArticleDetailsViewModel by viewModels()
    internal val binding by viewBinding(FArticleDetailsBinding::bind)
    /**
     * Made once per fragment instance, so it outlives view recreation; its adapter is attached
     * again in each onViewCreated.
     */
    internal val controller = ArticleDetailsController()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id is stored so that onBackRequested can report it through viewModel.articleId.
        viewModel.articleId = args.articleId
        viewModel.viewModelScope.launch { viewModel.fetchArticleDetails(args.articleId) }
        // Start of the reading time: onBackRequested subtracts this from the current time to get
        // the duration.
        viewModel.lastFetchTime = System.currentTimeMillis()
        sharedElementEnterTransition = SharedElementTransition()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The enter transition waits until the first pre-draw (see below), so the shared header
        // image is laid out before it animates.
        postponeEnterTransition()
        super.onViewCreated(view, savedInstanceState)
        // This name must match the shared element's name on the source screen, or the header image
        // is not part of the transition.
        binding.imageView.transitionName = "header_image"
        binding.appBarLayout.addOnOffsetChangedListener(ArticleDetailsAppBarOffsetListener(this))
        OneShotPreDrawListener.add(view) { startPostponedEnterTransition() }
        binding.recyclerView.adapter = controller.adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val offsetVertical = recyclerView.computeVerticalScrollOffset()
                val extentVertical = recyclerView.computeVerticalScrollExtent()
                val rangeVertical = recyclerView.computeVerticalScrollRange()

                val positionL = recyclerView.adapter?.itemCount

                // Once the list has left its top at any point, the flag stays true here, which
                // makes onBackRequested send ArticleLeft instead of ArticleRead.
                if (offsetVertical != 0) viewModel.isLoading = true

                // A changed item count resets the deepest scroll depth reached
                if (positionL == null || viewModel.scrollPosition != positionL) {
                    // A null adapter stores 0 and resets the depth on every scroll event.
                    viewModel.scrollPosition = positionL ?: 0
                    viewModel.retryCount = 0
                }

                // Scroll depth in percent, keeping the maximum seen so far
                val currentScroll = (((offsetVertical.takeIf { it != 0 } ?: 1) * 100.0f) / ((rangeVertical - extentVertical).takeIf { it != 0 } ?: 1)).roundToInt()
                if (currentScroll > viewModel.retryCount) {
                    viewModel.retryCount = currentScroll
                }
            }
        })

        controller.clickListener = { action -> viewModel.handleActions(action) }

        // trySend queues MarkAsRead without suspending and its result is ignored, then the screen
        // closes at once.
        controller.onFinishClickListener = { article ->
            viewModel.sharedEventsField.trySend(ArticleDetailsAction.MarkAsRead(article.id, true))
            onBackRequested()
        }
        controller.onBlockClickListener = viewModel::onBlockClicked
        controller.onAuthorBlockClickListener = ::handleAuthorClick

        binding.toolbar.setNavigationOnClickListener {
            onBackRequested()
        }

        val navIcon = requireContext().loadVectorDrawable()
        binding.toolbar.navigationIcon = navIcon

        // Stays null when no navigation icon was loaded.
        val dynamicBackground = navIcon?.let { extractState(it) }
        viewLifecycle.launch {
            initToolbar(dynamicBackground, navIcon)
        }

        // Only ArticleLoaded reaches the controller; other states leave the last shown data in
        // place.
        viewModel.uiState.onEach { state ->
            when (state) {
                is ArticleCollapseState.ArticleLoaded -> {
                    controller.setData(state)
                }
                else -> {}
            }
        }.launchIn(viewLifecycle)

        viewModel.sharedEvents.onEach { action ->
            when (action) {
                is ArticleDetailsAction.Feedback -> error("FeedbackDialog is not in this program (${action.base64DecodedId})")
                is ArticleDetailsAction.MarkAsRead -> viewModel.markAsRead(action.articleId, action.isRead)
                is ArticleDetailsAction.Finished -> onBackRequested()
                is ArticleDetailsAction.OpenBlock -> viewModel.openBlock(action.blockId)
                else -> {}
            }
        }.launchIn(viewLifecycle)

        // Sent on every onViewCreated, so a recreated view reports the opening again.
        analytics.track(
            Event.ArticleOpened,
            mapOf(
                "articleID" to args.articleId,
                "source" to args.source,
            )
        )
        // Runs in viewModelScope, so it continues after the view is destroyed.
        viewModel.viewModelScope.launch { viewModel.checkMapScore() }
    }

    private fun handleAuthorClick(url: String) {
        val uri = Uri.parse(url)
        requireContext().openCustomTab(uri)
    }

    /**
     * The toolbar's top margin takes the top inset, and the list gets the bottom inset plus 8dp of
     * bottom padding.
     */
    override fun applyInsets(insets: Insets) {
        val layoutParams = binding.toolbar.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = insets.top
        binding.toolbar.layoutParams = layoutParams

        binding.recyclerView.setPadding(
            binding.recyclerView.paddingLeft,
            binding.recyclerView.paddingTop,
            binding.recyclerView.paddingRight,
            insets.bottom + 8.dp
        )

        // With button navigation, the bottom border fills the bottom inset plus 8dp; with other
        // modes it collapses to zero height.
        if (requireContext().detectNavigationMode() == NavigationMode.BUTTONS) {
            binding.bottomBorder.updateLayoutParams { height = insets.bottom + 8.dp }
        } else {
            binding.bottomBorder.updateLayoutParams { height = 0 }
        }
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        val currentDestination = deepLinkManager.currentDestination()
        // A pending course deep link closes this article through the same path as back, so leave
        // analytics are still sent.
        if (currentDestination != null && currentDestination is OpenCourseIntention) {
            onBackRequested()
        }
    }

    /**
     * Analytics are sent only when an article has loaded; navigation happens in every case.
     */
    override fun onBackRequested() {
        val articleRead = viewModel.uiState.value
        val source = args.source
        if (articleRead is ArticleCollapseState.ArticleLoaded && articleRead.article != null) {
            if (viewModel.isLoading) {
                val currentTime = System.currentTimeMillis()
                // Whole seconds, truncated: 95,400 ms since the fetch started gives 95.
                val duration = TimeUnit.MILLISECONDS.toSeconds(currentTime - viewModel.lastFetchTime).toInt()
                // Scroll depth rounded up to steps of 20 percent
                val scroll = when (viewModel.retryCount) {
                    in 0..20 -> 20
                    in 21..40 -> 40
                    in 41..60 -> 60
                    in 61..80 -> 80
                    else -> 100
                }
                // Example: a deepest depth of 35 reports a scroll of 40, and 0 reports 20.
                viewModel.analytics.track(
                    ArticleLeft.instance,
                    mapOf(
                        "articleId" to viewModel.articleId,
                        "duration" to duration,
                        "scroll" to scroll,
                    )
                )
            } else {
                viewModel.analytics.track(
                    Event.ArticleRead,
                    mapOf(
                        "articleID" to articleRead.article.id,
                        "source" to source,
                    )
                )
            }
        }
        navigateUpOrFinish(this)
    }
}
