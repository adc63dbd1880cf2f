/*
 * Routes four kinds of calls through one (Any?) -> Any? type: a search field focus change, an
 * article category upsert, loading meals for eating groups into a map, and a recent-search click
 * on SearchController. Each branch casts value, receiver and callback to the types it needs.
 */
package app.meals.ui

import androidx.collection.ArrayMap
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.sqlite.SQLiteConnection
import learn.dao.ArticleCategoryDaoImpl
import article2.ArticleCategory
import app.search.RecentSearchQuery
import app.database.MealDao_Impl
import app.ingredients.model.Meal
import app.search.FocusChangeHandler
import com.veltelio.uniwell.presentation.home.screens.learn.adapter.controller.SearchController

// Runs one of several callbacks, chosen by sourceType.
class SearchFieldLambda(
    private val sourceType: Int,
    private val receiver: Any,
    private val callback: Any
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (sourceType) {
            0 -> {
                val focusState = value as FocusState
                val onFocusChanged = receiver as FocusChangeHandler
                val isFocused = callback as MutableState<Boolean>
                // The focus flag is stored first and the handler is then called with that stored
                // value, so the state and the handler agree.
                isFocused.value = focusState.isFocused
                onFocusChanged(isFocused.value)
                Unit
            }
            1 -> {
                val connection = value as SQLiteConnection
                val dao = receiver as ArticleCategoryDaoImpl
                val category = callback as ArticleCategory
                dao.upsertAdapter.upsert(connection, category)
                Unit
            }
            // Here value carries the map and callback the connection, the reverse of branch 1,
            // where value is the connection.
            2 -> {
                val map = value as ArrayMap<String, MutableList<Meal>>
                val dao = receiver as MealDao_Impl
                val connection = callback as SQLiteConnection
                dao.loadMealsForEatingGroups(connection, map)
                Unit
            }
            else -> {
                val query = callback as RecentSearchQuery
                val text = value as String
                // Unlike the other branches, this returns whatever onRecentSearchClick returns
                // rather than Unit, and the receiver is passed to it as the controller.
                SearchController.onRecentSearchClick(receiver as SearchController, query, text)
            }
        }
    }
}
