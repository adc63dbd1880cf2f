/*
 * Builds the Epoxy model list for the learn-search screen from a SearchState, picking one layout
 * per state: category and trending carousels, a no-results placeholder, a selected category's
 * items, search results, or recent queries followed by recently viewed items. The host sets
 * spanHelper and the listener properties, then pushes states through setData, which triggers
 * buildModels. buildModels dispatches on the state and hands list rendering to three private
 * helpers that map each item kind to an article card or a course card. Several taps pass through
 * the shared clickThrottler before reaching a listener, and because every listener is nullable, a
 * tap on an unset one does nothing.
 */
package com.veltelio.uniwell.presentation.home.screens.learn.adapter.controller

import android.widget.ImageView
import app.base.ClickDebouncer
import app.base.UiText
import carousels.horizontalCarousel
import app.epoxy.models.titleRow
import app.learn2.LearnCourse
import app.search.Category
import app.search.ContentType
import app.search.RecentSearchItem
import app.search.RecentSearchQuery
import app.meals.ui.SearchFieldLambda
import app.callbacks7.SearchOrImageDecodeAction
import app.search.SearchItem
import app.text.ChunkFormatter
import app.ui.models.CategoryEpoxyModel_
import app.ui.models.TrendingArticleEpoxyModel_
import app.ui.models.TrendingCourseModel_
import app.ui.models.foundArticleEpoxyModel
import app.ui.models.foundCourseEpoxyModel
import app.ui.models.learnSearchNoResults
import app.ui.models.recentSearchRequestEpoxyModel
import app.ui.models.titleBody1SemiBoldEpoxyModel
import app.ui.models.titleTextOverlineEpoxyModel
import article.Article
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.TypedEpoxyController
import com.veltelio.uniwell.R
import dividers.spaceItemDivider
import app.learn.LearnItem
import learn2.SearchState

class SearchController() : TypedEpoxyController<SearchState>() {

    /**
     * Passed unchanged to every found article card (as formatter) and every found course card (as
     * spanHelper), so it must be set before a build for the cards to receive it.
     */
    var spanHelper: ChunkFormatter? = null

    /**
     * One instance is shared by all cards, the public notify helpers and the companion, so
     * whatever throttling it applies works across them rather than per card.
     */
    internal val clickThrottler = ClickDebouncer(0)

    var onArticleClickListener: ((articleId: String, image: ImageView) -> Unit)? = null
    var onCourseClickListener: ((courseId: String, image: ImageView) -> Unit)? = null
    var onCategoryClickListener: ((categoryId: String, categoryTitle: String) -> Unit)? = null
    var onSearchRequestClickListener: ((query: String) -> Unit)? = null
    /**
     * Receives the ids of every recent query and every recently viewed item, as captured when the
     * RecentSearches state was built.
     */
    var onClearRecentClickListener: ((queryIds: List<String>, itemIds: List<String>) -> Unit)? =
        null

    var onDeleteArticleClickListener: ((articleId: String) -> Unit)? = null
    var onDeleteCourseClickListener: ((courseId: String) -> Unit)? = null
    var onDeleteRequestClickListener: ((requestId: String) -> Unit)? = null

    /**
     * Loading and Idle add no models, so pushing either state empties the list.
     */
    override fun buildModels(data: SearchState) {
        when (data) {
            is SearchState.CategoriesAndTrending -> {
                // The whole categories block, title included, is skipped when the list is empty.
                if (data.categories.isNotEmpty()) {
                    titleRow {
                        id("categories_title")
                        titleRes(R.string.Categories)
                    }
                    spaceItemDivider {
                        id("top_padding_category")
                        spaceResId(R.dimen.padding_height_small)
                    }

                    horizontalCarousel {
                        id("categories_carousel")
                        setHasFixedSize()
                        setPadding(
                            Carousel.Padding.resource(
                                R.dimen.margin_half_regular,
                                R.dimen.margin_regular
                            )
                        )

                        // Each category card's id is "category_" plus its id, so a category with
                        // id "7" gets "category_7".
                        setModels(data.categories.map { model ->
                            CategoryEpoxyModel_()
                                .id("category_" + model.id)
                                .title(model.title)
                                .imageUrl(model.imageUrl)
                                .onItemClickListener {
                                    clickThrottler.debounce {
                                        onCategoryClickListener?.invoke(model.id, model.title)
                                    }
                                }
                        })
                    }
                }
                // The trending title depends only on the unfiltered list, so it still shows if the
                // filter below leaves nothing.
                if (data.trends.isNotEmpty()) {
                    titleRow {
                        id("trending_title")
                        titleRes(R.string.Trend)
                    }
                    // Keeps only Article and LearnCourse, the two kinds the card mapping below
                    // handles.
                    data.trends.filter { it is Article || it is LearnCourse }.let {
                        spaceItemDivider {
                            id("top_padding_trending")
                            spaceResId(R.dimen.padding_height_small)
                        }
                        horizontalCarousel {
                            id("trending_carousel")
                            setPadding(
                                Carousel.Padding.resource(
                                    R.dimen.margin_half_regular,
                                    R.dimen.margin_half_regular_2
                                )
                            )
                            // Epoxy sizes each card so that 1.2 fit across the carousel: one full
                            // card plus a fifth of the next.
                            setNumViewsToShowOnScreen(CAROUSEL_VISIBLE_ITEMS)

                            setModels(it.map { model ->
                                when (model) {
                                    is Article -> {
                                        TrendingArticleEpoxyModel_().apply {
                                            id("trending_article_" + model.id)
                                            articleId(model.id)
                                            coverUrl(model.imageUrl)
                                            titleText(model.title)
                                            labelText(model.category.name)
                                            // A trending article tap goes through the throttler
                                            // before the article listener gets the id and cover
                                            // view.
                                            onClick { articleId, image ->
                                                clickThrottler.debounce {
                                                    onArticleClickListener?.invoke(articleId, image)
                                                }
                                            }
                                        }
                                    }
                                    is LearnCourse -> {
                                        TrendingCourseModel_().apply {
                                            id("trending_course_" + model.courseId)
                                            courseId(model.courseId)
                                            coverUrl(model.imageUrl)
                                            title(model.title)
                                            status(model.learnCourseStatus)
                                            progressPercent(model.progress)
                                            hasAudio(model.isAudioSupported)
                                            // A trending course tap calls the course listener
                                            // directly, without the throttler.
                                            onClick { courseId, image ->
                                                onCourseClickListener?.invoke(courseId, image)
                                            }
                                        }
                                    }
                                    // Only articles and courses pass the filter above
                                    else -> return
                                }
                            })
                        }
                    }
                }
            }

            is SearchState.NoResults -> {
                // A single placeholder row replaces all other content.
                learnSearchNoResults { id("learn_search_no_results") }
            }

            is SearchState.CategorySelected -> {
                titleTextOverlineEpoxyModel {
                    id("selected_category_title")
                    // The category title is shown as plain text, not as a string resource.
                    title(UiText.Simple(data.titleSelectedCategory))
                    hasPadding(true)
                    topPadding(R.dimen.list_space_default)
                    bottomPadding(R.dimen.margin_regular)
                }
                // Uses the default showDeleteButton of false, so these cards show no divider or
                // delete button.
                renderLearnItems(data.content)
            }

            is SearchState.SearchResults -> {
                titleBody1SemiBoldEpoxyModel {
                    id("search_results_title")
                    title(UiText.Resource(R.string.learn_search_results_title))
                    hasPadding(true)
                    topPadding(R.dimen.list_space_default)
                    bottomPadding(R.dimen.margin_half_regular_2)
                }
                // Also uses the default showDeleteButton of false.
                renderFoundItems(data.results)
            }

            is SearchState.RecentSearches -> {
                // The ids are captured now, so the clear tap reports the lists from this build
                // even if later taps happen before the next build.
                val idListAllQueries = data.recentQueries.map { it.id }
                val idListAllItems = data.recentViewedContent.map { it.id }
                titleBody1SemiBoldEpoxyModel {
                    // Shares its id with the search results header; only one state is built per
                    // pass, so the two never appear together.
                    id("search_results_title")
                    title(UiText.Resource(R.string.learn_recent_searches_title))
                    hasPadding(true)
                    topPadding(R.dimen.list_space_default)
                    bottomPadding(R.dimen.margin_half_regular_2)
                    showClearButton(true)
                    onClearClick {
                        onClearRecentClickListener?.invoke(idListAllQueries, idListAllItems)
                    }
                }
                data.recentQueries.forEach { request ->
                    recentSearchRequestEpoxyModel {
                        // The id is built from the request object's string form, not from its id
                        // field.
                        id("search_request_" + request)
                        queryText = request.query
                        // The click targets are wrapper objects that hold this controller and the
                        // request; what they call is set inside those classes.
                        onItemClick = SearchFieldLambda(3, this@SearchController, request)
                        searchItem = SearchOrImageDecodeAction(0, this@SearchController, request)
                    }
                }
                renderRecentSearchItem(data.recentViewedContent)
            }

            is SearchState.Loading, is SearchState.Idle -> {}
        }
    }

    /**
     * Chooses the card by the item's type field: Course and Challenge both get the course card,
     * told the type through contentType, and Unknown items add nothing. showDeleteButton drives
     * both the article divider and the course delete button; the one caller leaves it false.
     */
    private fun renderFoundItems(data: List<SearchItem>, showDeleteButton: Boolean = false) {
        data.forEach { model ->
            when (model.type) {
                ContentType.Article -> {
                    foundArticleEpoxyModel {
                        id("found_article_" + model.id)
                        articleId(model.id)
                        imageUrl(model.imageUrl)
                        // The item's title goes into tags and its description into tagGroups,
                        // rather than fallbackText as in the other helpers.
                        tags(model.title)
                        tagGroups(model.description)
                        showDivider(showDeleteButton)
                        formatter(spanHelper)
                        // An image tap opens the article without throttling, while a card tap goes
                        // through the throttler to the delete-article listener with the item id.
                        onImageClick { image ->
                            onArticleClickListener?.invoke(model.id, image)
                        }
                        onCardClick {
                            clickThrottler.debounce {
                                onDeleteArticleClickListener?.invoke(model.id)
                            }
                        }
                    }
                }
                ContentType.Course, ContentType.Challenge -> {
                    foundCourseEpoxyModel {
                        id("found_course_" + model.id)
                        courseId(model.id)
                        contentType(model.type)
                        imageLink(model.imageUrl)
                        titleItems(model.title)
                        descriptionItems(model.description)
                        showDeleteCourseButton(showDeleteButton)
                        spanHelper(this@SearchController.spanHelper)
                        onImageClick { image ->
                            onCourseClickListener?.invoke(model.id, image)
                        }
                        onDeleteClick {
                            clickThrottler.debounce {
                                onDeleteCourseClickListener?.invoke(model.id)
                            }
                        }
                    }
                }
                ContentType.Unknown -> {}
            }
        }
    }

    /**
     * Chooses the card by runtime class instead of a type field; LearnItem subtypes other than
     * Article and LearnCourse are skipped. Course cards here get no contentType and are keyed by
     * courseId.
     */
    private fun renderLearnItems(data: List<LearnItem>, showDeleteButton: Boolean = false) {
        data.forEach { model ->
            when (model) {
                is Article -> {
                    foundArticleEpoxyModel {
                        id("found_article_" + model.id)
                        articleId(model.id)
                        imageUrl(model.imageUrl)
                        fallbackText(model.title)
                        showDivider(showDeleteButton)
                        formatter(spanHelper)
                        onImageClick { image ->
                            onArticleClickListener?.invoke(model.id, image)
                        }
                        onCardClick {
                            clickThrottler.debounce {
                                onDeleteArticleClickListener?.invoke(model.id)
                            }
                        }
                    }
                }
                is LearnCourse -> {
                    foundCourseEpoxyModel {
                        id("found_course_" + model.courseId)
                        courseId(model.courseId)
                        imageLink(model.imageUrl)
                        titleStr(model.title)
                        showDeleteCourseButton(showDeleteButton)
                        spanHelper(this@SearchController.spanHelper)
                        onImageClick { image ->
                            onCourseClickListener?.invoke(model.courseId, image)
                        }
                        onDeleteClick {
                            clickThrottler.debounce {
                                onDeleteCourseClickListener?.invoke(model.courseId)
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Recent items always get the article divider and the course delete button. Image taps open
     * content by learnId, but card and delete taps report the history entry id: an entry with id
     * "r1" and learnId "a9" opens "a9" but deletes "r1".
     */
    private fun renderRecentSearchItem(data: List<RecentSearchItem>) {
        data.forEach { model ->
            when (model.type) {
                ContentType.Article -> {
                    foundArticleEpoxyModel {
                        id("found_article_${model.id}")
                        articleId(model.id)
                        imageUrl(model.imageUrl)
                        fallbackText(model.title)
                        showDivider(true)
                        formatter(spanHelper)
                        onImageClick { image ->
                            onArticleClickListener?.invoke(model.learnId, image)
                        }
                        // Routes through the public throttled helper below instead of an inline
                        // debounce.
                        onCardClick { recentItemClickedThrottled(model) }
                    }
                }
                ContentType.Course, ContentType.Challenge -> {
                    foundCourseEpoxyModel {
                        id("found_course_" + model.id)
                        contentType(model.type)
                        courseId(model.id)
                        imageLink(model.imageUrl)
                        titleStr(model.title)
                        showDeleteCourseButton(true)
                        spanHelper(this@SearchController.spanHelper)
                        onImageClick { image ->
                            onCourseClickListener?.invoke(model.learnId, image)
                        }
                        // Same delegation as the article card, reporting the entry id to the
                        // course delete listener.
                        onDeleteClick { recentCourseDeleteThrottled(model) }
                    }
                }
                ContentType.Unknown -> {}
            }
        }
    }

    /**
     * A recent article's card tap removes that history entry (by its entry id, not learnId).
     */
    fun recentItemClickedThrottled(item: RecentSearchItem) {
        clickThrottler.debounce {
            onDeleteArticleClickListener?.invoke(item.id)
        }
    }

    /**
     * Course counterpart of recentItemClickedThrottled: the history entry id goes through the
     * throttler to the delete-course listener.
     */
    fun recentCourseDeleteThrottled(item: RecentSearchItem) {
        clickThrottler.debounce {
            onDeleteCourseClickListener?.invoke(item.id)
        }
    }

    /**
     * Throttled delete for a search result article, keyed by the search item's id.
     */
    fun notifyFoundArticleDeleteClicked(item: SearchItem) {
        clickThrottler.debounce {
            onDeleteArticleClickListener?.invoke(item.id)
        }
    }

    /**
     * Throttled wrapper; notifyCategoryClicked below fires the listener immediately.
     */
    fun categoryClickedThrottled(category: Category) {
        clickThrottler.debounce { notifyCategoryClicked(category) }
    }

    fun notifyCategoryClicked(category: Category) {
        onCategoryClickListener?.invoke(category.id, category.title)
    }

    /**
     * Passes the query text, not the stored request id, so the host can rerun the search.
     */
    fun notifySearchRequestSelected(request: RecentSearchQuery) {
        onSearchRequestClickListener?.invoke(request.query)
    }

    /**
     * Forwards straight to the listener with no throttling.
     */
    fun notifyArticleClicked(articleId: String, image: ImageView) {
        onArticleClickListener?.invoke(articleId, image)
    }

    /**
     * Throttled delete for a search result course or challenge, keyed by the search item's id.
     */
    fun notifyFoundCourseDeleteClicked(item: SearchItem) {
        clickThrottler.debounce {
            onDeleteCourseClickListener?.invoke(item.id)
        }
    }

    /**
     * The cast throws ClassCastException if the item is not a LearnCourse, and that happens inside
     * the debounced block.
     */
    fun notifyLearnCourseDeleteClicked(item: LearnItem) {
        clickThrottler.debounce {
            onDeleteCourseClickListener?.invoke((item as LearnCourse).courseId)
        }
    }

    /**
     * Deleting a saved query uses the request id, not its text.
     */
    fun notifyDeleteRequestClicked(request: RecentSearchQuery) {
        // Not throttled, unlike the other delete paths.
        onDeleteRequestClickListener?.invoke(request.id)
    }

    companion object {
        /**
         * Takes the controller as an argument, so callers outside the instance can trigger it; the
         * tap is throttled by that controller's clickThrottler and reports the request's query
         * text.
         */
        fun onRecentSearchClick(controller: SearchController, request: RecentSearchQuery, text: String) {
            controller.clickThrottler.debounce {
                controller.onSearchRequestClickListener?.invoke(request.query)
            }
        }

        /**
         * Read by setNumViewsToShowOnScreen in the trending carousel only.
         */
        private const val CAROUSEL_VISIBLE_ITEMS = 1.2f
    }

}
