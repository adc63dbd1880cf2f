/*
 * Turns an IngredientsCatalogState into a vertical list of Epoxy models for choosing ingredients
 * for one meal plan. The list holds a title whose form depends on the catalog type, a search
 * field, an optional recommendations carousel, one block per catalog section and a request button.
 * Each build reads the callback properties once, so they should be assigned before setData; a
 * later change only takes effect on the next build. Every click is forwarded to the host through
 * these nullable callbacks, and carousels of ingredients share one helper that caps them at
 * INGREDIENTS_LIMIT and appends a see-all card.
 */
package com.veltelio.uniwell.presentation.mealplanbuilder.adapter.controller

import Ak.HeaderModel
import Bo.IngredientsCatalogState
import Ed.Meal
import Fd.Category
import Fd.Ingredient
import Jk.TextSizeSpan
import epoxy.models.SpaceItemDividerEpoxyModel
import Ql.spanSubstring
import android.app.SearchableInfo
import android.content.Context
import android.view.View
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.epoxy.Carousel
import xo.CatalogCategory
import xo.CatalogItem
import xo.SelectableIngredient
import yo.CategoryModel
import yo.IngredientsRequestModel
import yo.IngredientsSearchModel
import yo.SectionHeaderModel
import yo.SeeAllModel
import yo.SelectedIngredientModel
import zk.CarouselModel

class IngredientsCatalogController(private val context: Context) : TypedEpoxyController<IngredientsCatalogState>() {

    companion object {
        /**
         * The most ingredients one carousel shows before its see-all card; longer lists are cut
         * off, not paged.
         */
        const val INGREDIENTS_LIMIT = 10
        /**
         * A fractional item count per viewport, so part of a third card shows that the row
         * scrolls; used by the recommendation and single-category carousels.
         */
        const val CAROUSEL_VISIBLE_ITEMS = 2.3f
        /**
         * Wider cards for the category-group carousel: one full card plus half of the next.
         */
        const val CAROUSEL_VISIBLE_ITEMS_BIG = 1.5f
    }

    /**
     * Passed as is to the search model on every build, null included.
     */
    var searchableInfo: SearchableInfo? = null
    var onSearchClicked: ((View) -> Unit)? = null
    var onCategoryExpandClicked: ((Category, String) -> Unit)? = null
    var onRecommendationsExpandClicked: ((Meal) -> Unit)? = null
    var onSendIngredientsRequestClicked: (() -> Unit)? = null
    /**
     * Receives the new checked flag, the ingredient and the meal id reported by the row; nothing
     * here changes the state, so a check only persists if the host pushes new state.
     */
    var ingredientCheckedListener: ((selected: Boolean, ingredient: Ingredient, mealId: String) -> Unit)? = null

    /**
     * Models are added top to bottom in display order, and the order of state.categories sets the
     * order of the section blocks.
     */
    public override fun buildModels(state: IngredientsCatalogState) {
        val mealName = state.mealPlan.name

        // SingleStep uses a fixed string; MultipleStep formats the meal name into a string, then
        // passes that name and a TextSizeSpan built from two dimension resources to spanSubstring.
        val title: CharSequence = when (state.catalogType) {
            IngredientsCatalogState.CatalogType.SingleStep -> context.getString(2132017327)
            IngredientsCatalogState.CatalogType.MultipleStep -> {
                val target = context.getString(2132017301, mealName)
                val targetSize = context.resources.getDimension(2131166163)
                val stepSize = context.resources.getDimension(2131166162)
                target.spanSubstring(mealName, TextSizeSpan(context, targetSize, stepSize))
            }
        }

        val titleModel = HeaderModel()
        titleModel.id("catalog_title")
        titleModel.title(title)
        titleModel.textLayout(2131166162)
        add(titleModel)

        val titleSpacer = SpaceItemDividerEpoxyModel()
        titleSpacer.id("spacing_title")
        titleSpacer.heightRes(2131166158)
        add(titleSpacer)

        // Copied to locals so the models below keep the values present at build time.
        val searchableInfo = this.searchableInfo
        val onSearchClicked = this.onSearchClicked
        val searchModel = IngredientsSearchModel()
        searchModel.id("ingredients_search")
        searchModel.searchInfo(searchableInfo)
        searchModel.onSearchClicked(onSearchClicked)
        add(searchModel)

        val searchSpacer = SpaceItemDividerEpoxyModel()
        searchSpacer.id("spacing_search")
        searchSpacer.heightRes(2131166158)
        add(searchSpacer)

        // The whole recommendations block, header included, is skipped when there are no
        // suggestions.
        if (state.recommendations.suggestions.isNotEmpty()) {
            addRecommendations(context, state)
        }

        // Every section receives the same meal plan.
        state.categories.forEach { section ->
            val meal = state.mealPlan
            when (section) {
                is IngredientsCatalogState.Section.CategoriesGroup -> addCategoriesGroup(section.categories, meal)
                is IngredientsCatalogState.Section.SingleCategory -> addSingleCategory(meal, section.category)
            }
        }

        val requestIngredientsClicked = this.onSendIngredientsRequestClicked
        // The request button and its spacer appear only when at least one section exists.
        if (state.categories.isNotEmpty()) {
            val requestModel = IngredientsRequestModel()
            requestModel.id("ingredients_request")
            // Invokes the callback captured at build time; if it was null, the click does nothing.
            requestModel.onClicked { requestIngredientsClicked?.invoke() }
            add(requestModel)

            val requestSpacer = SpaceItemDividerEpoxyModel()
            requestSpacer.id("ingredients_request_divider")
            requestSpacer.heightRes(2131166150)
            add(requestSpacer)
        }
    }

    /**
     * Shows a group as one horizontal carousel of category cards rather than ingredients; a tap
     * reports the category together with the meal id that the card hands back.
     */
    private fun addCategoriesGroup(categories: List<CatalogCategory>, meal: Meal) {
        val categoryExpandClicked = this.onCategoryExpandClicked

        val carousel = CarouselModel()
        carousel.id("big_carousel")
        carousel.setupCarousel()
        carousel.paddingRes(Carousel.Padding.resource(2131166159, 2131166160))
        carousel.numViewsToShow(CAROUSEL_VISIBLE_ITEMS_BIG)
        carousel.itemViews(categories.map { item ->
            val model = CategoryModel()
            model.id("category_item_${item.category.id}")
            model.title(item.category.name)
            model.mealId(meal.id)
            model.previewImageUrl(item.category.imageUrl ?: "")
            // The !! throws if the card reports a null id; the card was given meal.id above.
            model.onSelected { mealId -> categoryExpandClicked?.invoke(item.category, mealId!!) }
            model
        })
        add(carousel)

        val divider = SpaceItemDividerEpoxyModel()
        divider.id("big_carousel_divider")
        divider.heightRes(2131166157)
        add(divider)
    }

    /**
     * Builds a header and a carousel from the suggestions; both of its see-all entry points report
     * the whole meal plan rather than a meal id.
     */
    private fun addRecommendations(context: Context, state: IngredientsCatalogState) {
        val seeAllClicked = this.onRecommendationsExpandClicked
        val onCheckedListener = this.ingredientCheckedListener

        val header = SectionHeaderModel()
        header.id("recommended_title")
        header.title(context.getString(2132017298))
        // Ignores any value the header passes and reports state.mealPlan.
        header.onSeeAllClicked { seeAllClicked?.invoke(state.mealPlan) }
        add(header)

        // For example, 14 suggestions give 10 ingredient cards plus one see-all card, so 11 items.
        val items = state.recommendations.suggestions.wrapWithSeeAllCard()

        val carousel = CarouselModel()
        carousel.id("recommended_carousel")
        carousel.setupCarousel()
        carousel.paddingRes(Carousel.Padding.resource(2131166159, 2131166162))
        carousel.numViewsToShow(CAROUSEL_VISIBLE_ITEMS)
        carousel.itemViews(items.map { item ->
            when (item) {
                is CatalogItem.IngredientItem -> {
                    val selectable = item.model
                    val model = SelectedIngredientModel()
                    model.id("recommended_ingredient_${selectable.ingredient.id}")
                    model.name(selectable.ingredient.name)
                    model.imageUrl(selectable.ingredient.imageUrl ?: "")
                    model.ingredientChecked(selectable.isChecked)
                    model.mealId(state.mealPlan.id)
                    // Forwards the checked flag and meal id reported by the row; if either is
                    // null, the !! throws.
                    model.onCheckedChangeListener { checked, mealId ->
                        onCheckedListener?.invoke(checked!!, selectable.ingredient, mealId!!)
                    }
                    model
                }
                CatalogItem.SeeAll -> {
                    val model = SeeAllModel()
                    model.id("recommended_ingredient_see_all")
                    model.onClicked { seeAllClicked?.invoke(state.mealPlan) }
                    model
                }
            }
        })
        add(carousel)

        val divider = SpaceItemDividerEpoxyModel()
        divider.id("recommended_divider")
        divider.heightRes(2131166157)
        add(divider)
    }

    /**
     * Unlike the recommendations block, this block is added even when the category has no
     * ingredients; its carousel then holds only the see-all card.
     */
    private fun addSingleCategory(meal: Meal, category: CatalogCategory) {
        val categoryExpandClicked = this.onCategoryExpandClicked
        val onCheckedListener = this.ingredientCheckedListener

        // Subtitle count is only shown for these category codes
        val ingredientsCount = when (category.category.code) {
            "fruits" -> 1
            "veggies" -> 3
            "eggs_and_meat" -> 3
            "fish_and_seafood" -> 3
            "grains_and_bread" -> 3
            else -> null
        }
        // Used in the header, carousel and divider ids so that blocks for different categories get
        // distinct ids.
        val categoryId = category.category.id

        val header = SectionHeaderModel()
        header.id("category_title_$categoryId")
        header.title(category.category.name)
        // The count is a format argument of the subtitle string; a null count leaves the subtitle
        // unset.
        ingredientsCount?.let { header.subtitle(context.getString(2132017285, it)) }
        header.targetId(meal.id)
        // Unlike the recommendations header, this reports the meal id handed back by the header,
        // which was given meal.id through targetId above.
        header.onSeeAllClicked { mealId -> categoryExpandClicked?.invoke(category.category, mealId!!) }
        add(header)

        val items = category.ingredients.wrapWithSeeAllCard()

        val carousel = CarouselModel()
        carousel.id("category_carousel_$categoryId")
        carousel.setupCarousel()
        carousel.paddingRes(Carousel.Padding.resource(2131166159, 2131166162))
        carousel.numViewsToShow(CAROUSEL_VISIBLE_ITEMS)
        carousel.itemViews(items.map { item ->
            when (item) {
                is CatalogItem.IngredientItem -> {
                    val selectable = item.model
                    val model = SelectedIngredientModel()
                    model.id("category_ingredient_${selectable.ingredient.id}")
                    model.name(selectable.ingredient.name)
                    model.imageUrl(selectable.ingredient.imageUrl ?: "")
                    model.ingredientChecked(selectable.isChecked)
                    model.mealId(meal.id)
                    model.onCheckedChangeListener { checked, mealId ->
                        onCheckedListener?.invoke(checked!!, selectable.ingredient, mealId!!)
                    }
                    model
                }
                CatalogItem.SeeAll -> {
                    val model = SeeAllModel()
                    model.id("category_ingredient_see_all")
                    // The see-all card passes meal.id directly instead of an id reported by the
                    // view.
                    model.onClicked { categoryExpandClicked?.invoke(category.category, meal.id) }
                    model
                }
            }
        })
        add(carousel)

        val divider = SpaceItemDividerEpoxyModel()
        divider.id("category_divider_$categoryId")
        divider.heightRes(2131166157)
        add(divider)
    }

    // Keeps the first INGREDIENTS_LIMIT ingredients and appends a trailing see-all card.
    private fun List<SelectableIngredient>.wrapWithSeeAllCard(): List<CatalogItem> = buildList<CatalogItem> {
        // take also accepts lists shorter than the limit: 3 ingredients give 3 items plus see-all,
        // and an empty list gives only the see-all card.
        addAll(this@wrapWithSeeAllCard.take(INGREDIENTS_LIMIT).map { CatalogItem.IngredientItem(it) })
        add(CatalogItem.SeeAll)
    }
}
