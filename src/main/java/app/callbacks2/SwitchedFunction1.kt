package app.callbacks2

import app.solrinex.SolriNexAction
import app.database.FavoriteQuariRixDaoImpl
import app.database.MealDao_Impl
import dao.ProfileDaoImpl
import app.model.fasting.SolriNexRecordModel
import app.meal.db.MealGroupEntity
import app.database.dao.LambdaDispatcher2
import app.guidance.Guidance
import app.guidance.TooltipParams
import configentities.ConfigurationItemEntity
import androidx.compose.animation.core.AnimationScope
import learn.dao.ArticlesDao_Impl
import learn.dao.LearnDaoImpl
import android.view.View
import java.util.ArrayList
import kotlin.Unit
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.gestures.DragScope

/**
 * Runs one of several callbacks picked by caseIndex, so owner and captured must have the types
 * that case casts them to, or invoke throws ClassCastException.
 */
internal class SwitchedFunction1(private val caseIndex: Int, private val owner: Any?, private val captured: Any?) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? = when (caseIndex) {
        0 -> {
            (owner as ConfigurationDaoImpl).fetchItemsRelationship(captured as androidx.sqlite.SQLiteConnection, arg as androidx.collection.ArrayMap<String, MutableList<ConfigurationItemEntity>>)
            Unit
        }
        // Only a true result forwards the delete confirmation; false does nothing.
        1 -> {
            val hasBeenDeleted = arg as Boolean
            val onEvent = owner as (SolriNexAction) -> Unit
            if (hasBeenDeleted) {
                onEvent.invoke(SolriNexAction.OnDeleteRecordDialogConfirmed(captured as SolriNexRecordModel))
            }
            Unit
        }
        2 -> {
            (owner as ArticlesDao_Impl).loadCategories(captured as androidx.sqlite.SQLiteConnection, arg as androidx.collection.ArrayMap<String, article2.ArticleCategory?>)
            Unit
        }
        3 -> {
            (owner as LearnDaoImpl).loadLearnCourses(captured as androidx.sqlite.SQLiteConnection, arg as androidx.collection.ArrayMap<String, app.model.entity.LearnItemProgress?>)
            Unit
        }
        4 -> {
            (owner as FavoriteQuariRixDaoImpl).loadCategories(captured as androidx.sqlite.SQLiteConnection, arg as androidx.collection.ArrayMap<String, app.ingredients.model.CategoryModel?>)
            Unit
        }
        // This case returns whatever the adapter call returns rather than Unit.
        5 -> {
            (owner as MealDao_Impl).mealGroupInsertAdapter.insertAndReturnId(arg as androidx.sqlite.SQLiteConnection, captured as MealGroupEntity)
        }
        6 -> {
            (owner as ProfileDaoImpl).__insertionAdapterOfSubscriptionContainer.insert(arg as androidx.sqlite.SQLiteConnection, captured as ArrayList<subscription.SubscriptionContainer>)
            Unit
        }
        // The delta is worked out before captured is updated, so the next call compares against
        // this value: a previous value of 2.0 and a new one of 5.5 pass 3.5 on.
        7 -> {
            // Passes on only the change since the previous value
            val value = arg as AnimationScope<*, *>
            (owner as DragScope).dragBy((value.value as Number).toFloat() - (captured as Ref.FloatRef).element)
            captured.element = (value.value as Number).toFloat()
            Unit
        }
        8 -> {
            // The params are filled by the dispatcher; the form builder in arg was to get a
            // FormItem.GuidanceDetails of their guidance, six content fields and the anchor's PNG bytes
            // and location, but neither that builder nor those fields stand in this program.
            val builder = TooltipParams().also { LambdaDispatcher2(10, owner as Guidance, captured as View).invoke(it) }
            error("SwitchedFunction1 kind 8: the guidance form builder kj.b_2 (its item a) and the TooltipParams fields b, f, e, h, i, g are not in this program")
        }
        // The chat SDK's own date-answer callback (internal to the SDK): nothing to run here.
        else -> Unit
    }
}
