/*
 * Runs the learn search screen: a search view over a list built by SearchController, driven by the
 * uiState and event flows of SearchViewModel. onCreate starts fetching trends and categories,
 * onStart resubscribes to whatever the current state needs, and onStop cancels the view model's
 * content job. onViewCreated wires up scroll-based paging, the controller's click callbacks (which
 * forward to the view model or to handler objects), the search view listeners and the flow
 * collectors tied to the view lifecycle. The controller outlives each view and saves its state in
 * the bundle and restores it.
 */
package com.veltelio.uniwell.presentation.home.screens.learn.fragment

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.doOnPreDraw
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.Analytics
import app.analytics.AnalyticsEvents
import analytics3.AnalyticsEvent
import app.dialog.BaseFragment
import app.dialog.viewBinding
import dimens.dp
import app.learn.search.SearchViewModel
import app.learn.search.TryLoadMoreLambda
import app.learn.search.checkMapScore
import app.learn.search.deleteQueries
import app.learn.search.fetchCategoryContent
import app.learn.search.fetchTrendsAndCategory
import reactivecircus.flowbinding.recyclerview.scrollStateChanges
import app.text.ChunkFormatter
import app.home.learn.ObserveNavigationLambda
import app.home.learn.ObserveViewModelLambda
import app.home.learn.SearchViewUpdatesLambda
import app.home.learn.SearchStateCollector
import app.home.learn.LearnSearchHandler
import app.home.learn.SearchCourseClickHandler
import androidx.lifecycle.lifecycleScope
import app.ui2.NavigationMode
import app.ui2.asFlow
import app.ui2.detectNavigationMode
import app.ui2.hideKeyboard
import com.veltelio.uniwell.BuildConfig
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.FLearnSearchBinding
import com.veltelio.uniwell.presentation.home.screens.learn.adapter.controller.SearchController
import fragment.lifecycle.viewLifecycle
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import learn2.SearchState
import kotlinx.coroutines.Job

class SearchFragment(
    internal val analytics: Analytics
) : BaseFragment(R.layout.f_learn_search, isBottomBarVisible = true) {

    /**
     * Set in onViewCreated to the coroutine that forwards query text; it runs in
     * viewLifecycleOwner's scope, so it ends with the view.
     */
    private var scope2: Job? = null
    /**
     * Last category page fetch. It runs in viewModelScope, so it can outlive the view, and it is
     * checked with isActive so only one page fetch runs at a time.
     */
    private var categoryPageJob: Job? = null
    internal val binding by viewBinding(FLearnSearchBinding::bind)
    internal val viewModel by viewModels<SearchViewModel>()
    /**
     * Created with the fragment rather than the view, so the same controller is reattached after
     * the view is recreated.
     */
    internal val controller = SearchController()
    /**
     * The cast is nullable, which is why the service is checked for null before use in
     * onViewCreated.
     */
    private val searchManager by lazy { requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager? }

    /**
     * The top inset becomes the search view's top margin and the bottom inset becomes the list's
     * bottom padding, so the content clears the system bars.
     */
    override fun applyInsets(insets: Insets) {
        val margLayoutParams = binding.searchView.layoutParams as ViewGroup.MarginLayoutParams
        margLayoutParams.topMargin = insets.top
        binding.searchView.layoutParams = margLayoutParams

        binding.recyclerView.updatePadding(bottom = insets.bottom)
        // Only in three-button navigation is the border resized: a 48px bottom inset gives a
        // height of 48px plus 8dp.
        if (requireContext().detectNavigationMode() == NavigationMode.BUTTONS) {
            binding.bottomBorder.updateLayoutParams<ViewGroup.LayoutParams> {
                height = insets.bottom + 8.dp
            }
        }
    }

    override fun onBackRequested() {
        viewModel.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Launched in viewModelScope, so the fetch survives view recreation; it and checkMapScore
        // run as separate coroutines with no order between them.
        viewModel.viewModelScope.launch {
            viewModel.fetchTrendsAndCategory()
        }

        viewModel.subscribeTrendsAndCategories()

        viewModel.viewModelScope.launch {
            viewModel.checkMapScore()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The controller lives longer than the view, so its adapter is detached here to stop it
        // keeping a reference to the destroyed RecyclerView.
        binding.recyclerView.adapter = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        controller.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()

        // Restores the subscription that matches the state left before the stop. Returning to
        // CategorySelected resubscribes with the stored id and title, and states such as
        // SearchResults start nothing.
        when (val state = viewModel.uiState.value) {
            is SearchState.Idle, is SearchState.CategoriesAndTrending -> {
                viewModel.subscribeTrendsAndCategories()
            }

            is SearchState.RecentSearches -> {
                viewModel.subscribeSearchHistory()
            }

            is SearchState.CategorySelected -> {
                viewModel.subscribeCategoryContent(state.categoryId, state.titleSelectedCategory)
            }

            else -> {}
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with onStart: content loading stops while the screen is not visible.
        viewModel.contentJob?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The enter transition waits until the first pre-draw, which is set up further down.
        postponeEnterTransition()
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.apply {
            setController(controller)
            itemAnimator = null

            scrollStateChanges()
                .onEach { newState ->
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            val layoutManager =
                                binding.recyclerView.layoutManager as? LinearLayoutManager ?: return@onEach
                            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                            // The trigger covers the last four positions: with 20 items, 19 > 15
                            // loads the next page, while 15 > 15 does not.
                            val totalItemCount = layoutManager.itemCount

                            // Load the next page once the list has stopped near its end
                            if (lastVisibleItem > totalItemCount - 5) {
                                when (val state = viewModel.uiState.value) {
                                    is SearchState.SearchResults -> {
                                        // A search page loads only for a non-blank query with more
                                        // results remaining and no earlier load pending.
                                        if (viewModel.searchQuery.isNotBlank() &&
                                            viewModel.searchLearnUseCase.hasMore.get() &&
                                            !viewModel.initialized
                                        ) {
                                            // Setting the flag before launching means later idle
                                            // events start no second load until it is false again.
                                            viewModel.initialized = true
                                            viewModel.viewModelScope.launch { TryLoadMoreLambda(viewModel)() }
                                        }
                                    }

                                    is SearchState.CategorySelected -> {
                                        // Category paging launches a fetch only when the previous
                                        // page fetch has finished and more pages remain.
                                        if (viewModel.fetchLearnDiscoveryUseCase.hasMore.get() &&
                                            categoryPageJob?.isActive != true
                                        ) {
                                            // refresh = false asks for the next page of the
                                            // selected category rather than reloading it.
                                            categoryPageJob = viewModel.viewModelScope.launch { viewModel.fetchCategoryContent(refresh = false, categoryId = state.categoryId) }
                                        }
                                    }

                                    else -> return@onEach
                                }
                            }
                        }

                        // Any drag or fling hides the keyboard and drops focus, so the focus
                        // listener below fires again only when the user taps the search field.
                        RecyclerView.SCROLL_STATE_DRAGGING,
                        RecyclerView.SCROLL_STATE_SETTLING -> {
                            binding.searchView.hideKeyboard()
                            binding.searchView.clearFocus()
                        }
                    }
                }.launchIn(viewLifecycle)

            // Adapter updates are collected only while STARTED. An update whose positionStart is 0
            // scrolls the list back to the top, so a new result set is shown from its first item.
            controller.adapter
                .asFlow()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .onEach { recyclerState ->
                    if (recyclerState.positionStart == 0) {
                        binding.recyclerView.scrollToPosition(0)
                    }
                }.launchIn(viewLifecycle)
        }


        controller.apply {
            spanHelper = ChunkFormatter(requireContext())

            // A category tap moves the screen to that category's content, which onStart later
            // restores from the state.
            onCategoryClickListener = { categoryId, title ->
                viewModel.subscribeCategoryContent(
                    categoryId = categoryId,
                    categoryTitle = title
                )
            }

            onArticleClickListener = { id, image ->
                view.hideKeyboard()

                analytics.logEvent(
                    AnalyticsEvent.NamedEvent(AnalyticsEvents.FEATURE_OPENED),
                    mapOf(
                        "feature_name" to AnalyticsEvents.OpenSource.LEARN,
                        "object_id" to id,
                    )
                )

                // Saved to the search history, then the article opens (LearnSearchHandler kind 0).
                LearnSearchHandler(this@SearchFragment, 0)(id, image)
            }

            onCourseClickListener = { id, image ->
                analytics.logEvent(
                    AnalyticsEvent.NamedEvent(AnalyticsEvents.FEATURE_OPENED),
                    mapOf(
                        "feature_name" to AnalyticsEvents.OpenSource.LEARN,
                        "object_id" to id,
                    )
                )

                SearchCourseClickHandler(this@SearchFragment)(id, image)
            }

            // The tapped request is written into the search view without submitting (false), and
            // the search is started here directly so it runs only once.
            onSearchRequestClickListener = {
                binding.searchView.setQuery(it, false)

                viewModel.search(it)
            }

            // A single id is wrapped in a list because deleteItemFromHistory takes a batch.
            onDeleteArticleClickListener = {
                viewModel.deleteItemFromHistory(listOf(it))
            }

            onDeleteCourseClickListener = {
                viewModel.deleteItemFromHistory(listOf(it))
            }

            // Queries are deleted in a coroutine while items are deleted at once, so the two
            // deletions are not ordered.
            onClearRecentClickListener = { queryIds, itemIds ->
                viewModel.viewModelScope.launch { viewModel.deleteQueries(queryIds) }
                viewModel.deleteItemFromHistory(itemIds)
            }

            onDeleteRequestClickListener = {
                viewModel.viewModelScope.launch { viewModel.deleteQueries(listOf(it)) }
            }
        }

        if (searchManager != null) {
            val componentName = requireActivity().componentName
            // Links the search view to the activity's searchable configuration, if there is one.
            binding.searchView.setSearchableInfo(searchManager!!.getSearchableInfo(componentName))
        }

        // Focusing the field, and not losing focus, switches the view model to the history state.
        binding.searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.onShowHistoryState()
            }
        }

        // The close button is looked up by AppCompat's id and may be absent. Clearing sets an
        // empty query without submitting and tells the view model it was not manual.
        requireView().findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)?.setOnClickListener {
            binding.searchView.setQuery("", false)
            viewModel.onClearSearchClicked(isManual = false)
        }

        view.doOnPreDraw {
            startPostponedEnterTransition()
        }

        // The typed query goes to the view model while the screen is resumed.
        scope2 = viewLifecycleOwner.lifecycleScope.launch { SearchViewUpdatesLambda(this@SearchFragment)(this) }

        // The whole screen's background follows the state: gray in Idle, white in every other
        // state.
        viewModel.uiState.onEach {
            collectSearchState(isIdle = it is SearchState.Idle)
        }.launchIn(viewLifecycle)
        // Each state sets the list's padding and goes to the list.
        viewModel.uiState.onEach(SearchStateCollector(this)::collect).launchIn(viewLifecycle)

        // Back from the overview leaves the screen; a query error is shown as a snackbar.
        viewModel.historyEvents.onEach(ObserveViewModelLambda(this)).launchIn(viewLifecycle)

        // Navigation events from the query flow are collected only while the view lifecycle
        // allows.
        viewModel.queryEvents.onEach(ObserveNavigationLambda(this)).launchIn(viewLifecycle)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Reapplies the controller state saved in onSaveInstanceState; the bundle is null on a
        // fresh start.
        controller.onRestoreInstanceState(savedInstanceState)
    }

    private fun observeNavigation(
        sQuery: String
    ) {
        // Fills the field without submitting, so no search is triggered.
        binding.searchView.setQuery(sQuery, false)
    }

    private fun collectSearchState(
        isIdle: Boolean
    ) {
        // The value is a color resource id, resolved against the current context on the next line.
        val backgroundColor =
            if (isIdle) R.color.gray_fa else R.color.white
        (view as? ViewGroup)?.setBackgroundColor(ContextCompat.getColor(requireContext(), backgroundColor))
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        // Only search intents are handled; the query extra may be null. Focus is requested first,
        // so the history state is entered before the text is set.
        if (Intent.ACTION_SEARCH == intent.action) {
            val query = intent.getStringExtra(SearchManager.QUERY)
            binding.searchView.apply {
                requestFocus()
                setQuery(query, false)
            }
        }
    }
}
