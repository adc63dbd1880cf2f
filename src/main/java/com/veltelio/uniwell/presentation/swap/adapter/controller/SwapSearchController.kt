/*
 * Renders the swap search screen as an Epoxy list built from one SearchState. buildModels picks
 * one branch for each state and emits that state's rows. The default state gives a title plus one
 * row per result, and the popular-request state gives recent and popular query sections. Empty,
 * no-connection and error states each give a single full-screen model. Taps leave the controller
 * only through the nullable callback properties, so a tap whose callback the host never set does
 * nothing.
 */
package com.veltelio.uniwell.presentation.swap.adapter.controller

import analytics.Analytics
import app.database.dao.ReadWriteLambda
import app.meal.SwapSearchItem
import app.swap.state.SearchState
import android.widget.ImageView
import com.airbnb.epoxy.TypedEpoxyController
import com.veltelio.uniwell.analytics.event.Event
import errormodels.errorConnectionFullScreen
import errormodels.errorLoadingFullScreen
import searchmodels.emptyFilterModel
import searchmodels.emptySearchModel
import searchmodels.searchRequestItem
import searchmodels.searchSectionTitle
import searchmodels.searchTitle
import searchmodels.swapSearchItem

/**
 * Holds no search data of its own: every build works only from the SearchState passed in, and the
 * whole model list is rebuilt from it.
 */
class SwapSearchController(
    private val analytics: Analytics
) : TypedEpoxyController<SearchState>() {

    // Callbacks
    var onCourseClickListener: ((String) -> Unit)? = null
    /**
     * One callback serves both the no-connection and the unknown-error screens, through
     * onRetryClick.
     */
    var onRetryConnectionBtnClick: (() -> Unit)? = null
    var onRecentSearchItemClick: ((String) -> Unit)? = null
    var onPopularSearchItemClick: ((String) -> Unit)? = null

    /**
     * LoadingState adds no models, so the list is empty while loading.
     */
    override fun buildModels(state: SearchState) {
        when (state) {
            is SearchState.DefaultState -> handleDefaultState(state)
            is SearchState.PopularRequestScreenState -> handlePopularRequestScreenState(state)
            is SearchState.EmptySearchState -> handleEmptySearchState()
            is SearchState.NoInternetConnectionState -> handleNoInternetConnectionState()
            is SearchState.UnknownErrorState -> handleUnknownErrorState()
            is SearchState.LoadingState -> Unit
        }
    }

    // Handle different UI states
    private fun handleDefaultState(state: SearchState.DefaultState) {
        // Logged on every build of this state, not once per screen, so rebuilding with the same
        // state logs the event again.
        analytics.logEvent(Event.SwapSearchDefaultEvent)
        searchTitle {
            id("swap_search_title")
            title(state.title)
            iconRes(2131166157)
            showDivider(true)
        }
        for (item in state.items) {
            swapSearchItem {
                // Model ids must be unique within one build, so two items sharing an id would give
                // duplicate ids.
                id("swap_search_item_" + item.id)
                name(item.name)
                // A null image URL is passed on as an empty string.
                imageUrl(item.imageUrl ?: "")
                details(item.cookingTime)
                val tags = item.labelList
                // Only the first two labels are shown. A null label or title becomes empty text:
                // labels [A, null, C] give firstTag "A", secondTag "" and drop C.
                if (tags.isNotEmpty()) {
                    firstTag(tags.first()?.title.orEmpty())
                    if (tags.size > 1) {
                        secondTag(tags[1]?.title.orEmpty())
                    }
                }
                // Each row's click handler is built with this controller and that row's own item.
                clickListener(ReadWriteLambda(6, this@SwapSearchController, item))
            }
        }
    }

    private fun handleEmptySearchFilterState() {
        emptyFilterModel {
            id("swap_search_empty_filter")
        }
    }

    private fun handleEmptySearchState() {
        analytics.logEvent(Event.SwapSearchEmptyEvent)
        emptySearchModel {
            id("swap_search_empty")
        }
    }

    private fun handleNoInternetConnectionState() {
        errorConnectionFullScreen {
            id("swap_search_error_connection")
            // Both error screens go through onRetryClick, so one host callback covers both
            // retries.
            clickListener { onRetryClick() }
        }
    }

    private fun handleUnknownErrorState() {
        errorLoadingFullScreen {
            id("swap_search_error_loading")
            clickListener { onRetryClick() }
        }
    }

    internal fun onRetryClick() {
        onRetryConnectionBtnClick?.invoke()
    }

    private fun handlePopularRequestScreenState(state: SearchState.PopularRequestScreenState) {
        // Each section, title included, is left out when its list is empty, and when both lists
        // are empty nothing is built.
        if (state.recentList.isNotEmpty()) {
            searchSectionTitle {
                id("swap_search_recent_title")
                title(state.recentTitle)
            }
            for (recent in state.recentList) {
                searchRequestItem {
                    // The id uses the query text itself, so the same text twice in one list gives
                    // duplicate ids. The different prefixes keep a query that is both recent and
                    // popular from colliding.
                    id("swap_search_recent_item_$recent")
                    text(recent)
                    isRecent(true)
                    // Forwards the query text the clicked row reports, not the loop variable.
                    clickListener { query ->
                        onRecentSearchItemClick?.invoke(query!!)
                    }
                }
            }
        }
        if (state.popularList.isNotEmpty()) {
            searchSectionTitle {
                id("swap_search_popular_title")
                title(state.popularTitle)
            }
            for (popular in state.popularList) {
                searchRequestItem {
                    id("swap_search_popular_item_$popular")
                    text(popular)
                    clickListener { query ->
                        onPopularSearchItemClick?.invoke(query!!)
                    }
                }
            }
        }
    }

    companion object {
        /** A suggested query was chosen: it is searched like a tapped popular request. */
        fun onQueryChanged(controller: SwapSearchController, query: String) {
            // The controller is passed in explicitly because this is a companion function.
            controller.onPopularSearchItemClick?.invoke(query)
        }

        /** Body of a result row's image click: opens the tapped course. */
        fun onItemClick(controller: SwapSearchController, item: SwapSearchItem, view: ImageView) {
            // Only item.id reaches the host callback.
            controller.onCourseClickListener?.invoke(item.id)
        }
    }
}
