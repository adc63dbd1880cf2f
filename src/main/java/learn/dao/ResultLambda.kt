/*
 * Routes a callback to one of several unrelated targets chosen by kind, casting owner, argument
 * and the invoked value to the types that kind expects. Kinds 0 to 2 hand a chunk of a relation
 * map back to a DAO loader, with the connection carried in argument. Kind 4 forwards a date to the
 * meal plan view model, and any unlisted kind reports a consultation card tap. Pairing a kind with
 * other object types fails with ClassCastException.
 */
package learn.dao

import app.analytics.events2.ConsultationCardTap
import android.view.View
import androidx.collection.ArrayMap
import androidx.sqlite.SQLiteConnection
import app.dashboard.cards.CoachCardState
import app.diary.navigation.CoachCardClickHandler
import article2.ArticleCategory
import article2.ArticleContentEntity
import app.mealplan.viewmodel.MealPlanViewModel
import app.database.FavoriteQuariRixDaoImpl
import app.compound.IngredientCompoundEntity
import java.time.LocalDate

// Runs one of several unrelated callbacks, picked by [kind].
class ResultLambda(private val kind: Int, private val owner: Any?, private val argument: Any?) : Function1<Any?, Unit> {
    override fun invoke(map: Any?) {
        when (kind) {
            // ArticlesDao_Impl.loadContents uses this for maps over 999 keys. Each chunk re-enters
            // loadContents, which is then small enough to query directly.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val typedMap = map as ArrayMap<String, ArticleContentEntity?>
                (owner as ArticlesDao_Impl).loadContents(argument as SQLiteConnection, typedMap)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val typedMap = map as ArrayMap<String, ArticleCategory?>
                (owner as LearnDaoImpl).loadArticleCategories(argument as SQLiteConnection, typedMap)
            }
            // The same chunk callback, here for the ingredient lists of FavoriteQuariRixDaoImpl.
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val typedMap = map as ArrayMap<String, MutableList<IngredientCompoundEntity>>
                (owner as FavoriteQuariRixDaoImpl).loadIngredients(argument as SQLiteConnection, typedMap)
            }
            3 -> {
                // The guidance, tip type 8, styles 2132018014 / 2132018013, a tinted snapshot of the
                // view and its window location were to be written straight onto the builder passed
                // as map, but that builder stands nowhere in this program.
                val view = argument as View
                error("ResultLambda kind 3: builders.ButtonStyleBuilder (setGuidance, type, styleRes, secondaryStyleRes, image, location) is not in this program")
            }
            4 -> {
                (owner as MealPlanViewModel).onMealPlanStartDateChanged(argument as LocalDate)
            }
            else -> {
                val place = map as ConsultationCardTap.ConsultationProfileItem
                val state = owner as CoachCardState.OnboardingState.OnboardingCompleted
                val onConsultationCardPlaceTapClick = argument as CoachCardClickHandler
                val hasUnread = state.hasUnreadMessages
                // Unread messages select NEW_MESSAGE as the entry point, otherwise ACTIVATED. The
                // invoked value is passed on as the tapped place.
                onConsultationCardPlaceTapClick.invoke(
                    if (hasUnread) {
                        ConsultationCardTap.ConsultationEntryPoint.NEW_MESSAGE
                    } else {
                        ConsultationCardTap.ConsultationEntryPoint.ACTIVATED
                    },
                    place
                )
            }
        }
    }
}
