/*
 * Runs a search screen for swapping a course. It reads the course id and other arguments from
 * navigation, starts two loads in the view model during onCreate, and shows results in a
 * two-column grid built by SwapSearchController. A query can come from the search view, from a
 * system search intent, from retry, or from clicks on recent and popular terms; retry and term
 * clicks call onNewQuery directly. The view model's stateFlow goes to resultsPaddingHandler and
 * its scopeState to submitSearchHandler, both collected only while the view exists.
 */
package com.veltelio.uniwell.presentation.swap.fragments

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.Insets
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.course.model.CourseSelection
import app.swap.state.SearchState
import analytics.Analytics
import app.dialog.BaseFragment
import app.dialog.viewBinding
import app.swap.SwapSearchViewModel
import app.ui2.NavigationMode
import app.ui2.clearSearchFocus
import app.ui2.detectNavigationMode
import dimens.dpToPx
import app.viewmodel.factory.ViewModelFactory
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.FSwapSearchBinding
import com.veltelio.uniwell.presentation.swap.adapter.controller.SwapSearchController
import fragment.lifecycle.viewLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import reactivecircus.flowbinding.recyclerview.scrollStateChanges
import swap.navigation.SearchFocusChangeListener
import swap.navigation.SwapSearchFragmentArgs
import swap.navigation.resultsPaddingHandler
import swap.navigation.searchViewBindCoroutine
import swap.navigation.submitSearchHandler

class SwapSearchFragment(
    private val viewModelFactory: ViewModelFactory,
    internal val analytics: Analytics
) : BaseFragment(R.layout.f_swap_search, fullBottomInsets = true) {

    /**
     * The view model is scoped to this fragment and built by the factory passed to the
     * constructor, so it survives view recreation.
     */
    internal val viewModel: SwapSearchViewModel by viewModels { viewModelFactory }
    internal val binding by viewBinding(FSwapSearchBinding::bind)
    internal val args: SwapSearchFragmentArgs by navArgs()

    internal val controller = SwapSearchController(analytics)

    /**
     * The lazy read needs an attached context, so its first access comes in onViewCreated; if the
     * cast gives null, the searchable setup and the voice click below are skipped.
     */
    private val searchManager: SearchManager? by lazy {
        requireContext().getSystemService(Context.SEARCH_SERVICE) as SearchManager?
    }

    internal var searchViewBindScope: CoroutineScope? = null

    /**
     * The top inset pads the whole screen and the bottom inset pads only the list, so the last
     * results can scroll above the system bar.
     */
    override fun applyInsets(insets: Insets) {
        binding.root.updatePadding(top = insets.top)
        binding.swapSearchRecyclerView.updatePadding(bottom = insets.bottom)
        // With button navigation the bottom border also covers the navigation bar inset.
        if (requireContext().detectNavigationMode() == NavigationMode.BUTTONS) {
            binding.bottomBorder.updateLayoutParams {
                // For example, if dpToPx(8) gives 16 and the bottom inset is 48 px, the border is
                // 64 px tall.
                height = dpToPx(8) + insets.bottom
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val courseId = args.courseId
        val alteTor = args.alteTor

        viewModel.courseId = courseId
        viewModel.alteTor = alteTor

        // Cancelling first means a fetch left from an earlier onCreate on the same view model
        // stops instead of running alongside the new one; both jobs run in viewModelScope, so they
        // outlive the view.
        viewModel.searchJob?.cancel()
        viewModel.searchJob = viewModel.viewModelScope.launch {
            viewModel.fetchPopularSearchData(courseId)
        }

        viewModel.popularJob?.cancel()
        viewModel.popularJob = viewModel.viewModelScope.launch {
            viewModel.fetchMealsData(courseId = courseId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This local instance is the one the focus listener and bindSearchView capture.
        val binding = this.binding

        // When the dish preview reports that it closed, this screen leaves the back stack as well.
        setFragmentResultListener("com.veltelio.uniwell.swap.dish.preview.fragment.closed") { _, _ ->
            findNavController().popBackStack()
        }

        requireView().findViewById<ImageView>(R.id.imageBackButton)?.setOnClickListener {
            findNavController().popBackStack()
        }

        searchManager?.apply {
            binding.searchView.setSearchableInfo(
                getSearchableInfo(
                    requireActivity().componentName,
                ),
            )
            // Tapping the voice button in code opens voice input at once when the caller asked for
            // the microphone; this runs only when a SearchManager exists.
            if (args.isMicrophoneClicked) {
                binding.searchView.findViewById<AppCompatImageView>(R.id.search_voice_btn)?.callOnClick()
            }
        }
        binding.searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            onSearchFocusChange(binding, hasFocus)
        }

        // Launched in the view lifecycle scope, so the binding coroutine is cancelled when the
        // view is destroyed.
        viewLifecycle.launch {
            bindSearchView(binding)
        }

        controller.setSpanCount(2)
        val recyclerView = binding.swapSearchRecyclerView
        // The span lookup assigned here is the controller's; the controller's span count of 2
        // must match this grid width.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 2).apply {
            spanSizeLookup = controller.spanSizeLookup
        }
        // The controller's callbacks are assigned just below, after the controller is attached to
        // the list.
        recyclerView.setController(controller)
        recyclerView.scrollStateChanges()
            .onEach(::handleContentScroll)
            .launchIn(viewLifecycle)

        controller.apply {
            onRetryConnectionBtnClick = this@SwapSearchFragment::onRetryConnectionBtnClick
            onCourseClickListener = this@SwapSearchFragment::onCourseClickListener
            onRecentSearchItemClick = ::onRecentSearchTermClick
            onPopularSearchItemClick = ::onPopularSearchTermClick
        }

        viewModel.stateFlow
            .onEach(::setData)
            .launchIn(viewLifecycle)

        viewModel.scopeState
            .onEach(::goToSwapDishPreviewFragment)
            .launchIn(viewLifecycle)
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        // Only search intents change the query; any other action does nothing here beyond the base
        // handling.
        if (Intent.ACTION_SEARCH == intent.action) {
            val query = intent.getStringExtra(SearchManager.QUERY)
            val searchView = binding.searchView
            // Passing false writes the text without submitting it again.
            searchView.setQuery(query, false)
            searchView.clearSearchFocus()
        }
    }

    private fun onSearchFocusChange(binding: FSwapSearchBinding, hasFocus: Boolean) {
        // A new listener is built for each focus change, with this fragment and the current
        // binding.
        SearchFocusChangeListener(this, binding).onFocusChange(binding.searchView, hasFocus)
    }

    private suspend fun bindSearchView(binding: FSwapSearchBinding) {
        searchViewBindCoroutine(binding)
    }

    /** A drag or fling of the results hides the keyboard, as on the ingredient search. */
    private fun handleContentScroll(scrollState: Int) {
        if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING || scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
            binding.searchView.clearSearchFocus()
        }
    }

    /** Repeats the search for the text in the search view. */
    private fun onRetryConnectionBtnClick() {
        // The course id comes from the navigation arguments, which onCreate also copied into the
        // view model.
        viewModel.onNewQuery(args.courseId, binding.searchView.query.toString())
    }

    private fun onCourseClickListener(courseId: String) {
        viewModel.onCourseClick(courseId)
    }

    private fun onRecentSearchTermClick(term: String) {
        searchFor(term)
    }

    private fun onPopularSearchTermClick(term: String) {
        searchFor(term)
    }

    /** Puts the term into the search view and searches for it. */
    private fun searchFor(term: String) {
        // The query is set without submitting, so the search runs once, through onNewQuery on the
        // next line.
        binding.searchView.setQuery(term, false)
        viewModel.onNewQuery(args.courseId, term)
    }

    private suspend fun setData(state: SearchState) {
        // Runs for each state from stateFlow while the view exists.
        resultsPaddingHandler(state)
    }

    private suspend fun goToSwapDishPreviewFragment(selection: CourseSelection) {
        // Runs for each selection emitted by scopeState while the view exists.
        submitSearchHandler(selection)
    }
}
