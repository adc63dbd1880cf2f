/*
 * Binds a DAO, an entity or a connection, and a kind code into one function, so a database call
 * can be passed around as a plain callback. For most kinds the incoming value is the open
 * connection and the stored argument is the entity to write. For kinds 1 and 6 the roles swap: the
 * connection is stored and a relation map is passed in. Writes return the adapter's result, and
 * relation loads return Unit.
 */
package app.database.dao

import app.ingredients.model.IngredientCheckedEntity

import android.widget.ImageView
import androidx.collection.ArrayMap
import androidx.sqlite.SQLiteConnection
import app.analytics.model.EventField
import app.database.IngredientDaoImpl
import mealplan.MealPlanDao2_Impl
import app.explore.entity.ExploreContentGroup
import app.ingredients.model.Ingredient
import app.journal.Profile
import app.model.entity.LessonExtendedEntity
import app.model.entity.SearchHistoryQueryEntity
import dao.ProfileDaoImpl
import app.search.RecentSearchItem
import app.storage.UserPropertiesDaoImpl
import com.veltelio.uniwell.presentation.home.screens.learn.adapter.controller.SearchController
import learn.dao.LearnDaoImpl
import app.compound.ExerciseCompoundBuilder

// Runs one of several database callbacks, picked by kind, with a captured receiver and argument.
class DaoCallbackDispatcher(
    val kind: Int,
    val receiver: Any,
    val argument: Any
) : Function1<Any?, Any?> {

    /**
     * Swapping the parameter and the stored argument for a kind fails with a ClassCastException at
     * the cast.
     */
    override fun invoke(param: Any?): Any? = when (kind) {
        0 -> {
            val connection = param as SQLiteConnection
            (receiver as ExploreContentGroupDaoImpl).insertionAdapter.insert(connection, argument as ExploreContentGroup)
        }
        1 -> {
            // The DAO receives the caller's map and the branch returns Unit, so results reach the
            // caller only through that map.
            val map = param as ArrayMap<String, MutableList<ExerciseCompoundBuilder>>
            (receiver as RelationDaoImpl).loadSupersetSetsInto(argument as SQLiteConnection, map)
            Unit
        }
        2 -> {
            val connection = param as SQLiteConnection
            (receiver as UserPropertiesDaoImpl).insertAdapter.insert(connection, argument as EventField)
        }
        3 -> {
            val connection = param as SQLiteConnection
            (receiver as LearnDaoImpl).__insertionAdapterOfSearchHistoryQueryEntity.insert(connection, argument as SearchHistoryQueryEntity)
        }
        4 -> {
            val connection = param as SQLiteConnection
            (receiver as LearnDaoImpl).__updateAdapterOfLessonExtendedEntity.handle(connection, argument as LessonExtendedEntity)
            Unit
        }
        5 -> {
            val connection = param as SQLiteConnection
            (receiver as IngredientDaoImpl).insertIngredientAdapter.insert(connection, argument as Ingredient)
        }
        6 -> {
            @Suppress("UNCHECKED_CAST")
            val map = param as ArrayMap<String, IngredientCheckedEntity?>
            (receiver as MealPlanDao2_Impl).fetchIngredientRelationship(argument as SQLiteConnection, map)
            Unit
        }
        7 -> {
            val connection = param as SQLiteConnection
            (receiver as ProfileDaoImpl).__insertionAdapterOfProfile.insertAndReturnId(connection, argument as Profile)
        }
        else -> {
            // The one non-database kind is a recent search item's thumbnail tap: it opens the
            // item's content (learnId) with the tapped image.
            val item = argument as RecentSearchItem
            // When onArticleClickListener is null, nothing is invoked and the branch returns null.
            val view = param as ImageView
            (receiver as SearchController).onArticleClickListener?.invoke(item.learnId, view)
        }
    }
}
