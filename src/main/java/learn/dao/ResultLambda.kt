package learn.dao

import app.analytics.events2.ConsultationCardTap
import android.view.View
import androidx.collection.ArrayMap
import androidx.sqlite.SQLiteConnection
import builders.ButtonStyleBuilder
import app.dashboard.cards.CoachCardState
import app.diary.navigation.CoachCardClickHandler
import app.ui2.tint
import article2.ArticleCategory
import article2.ArticleContentEntity
import app.mealplan.viewmodel.MealPlanViewModel
import app.database.FavoriteQuariRixDaoImpl
import app.compound.IngredientCompoundEntity
import app.guidance.Guidance
import app.ui.util2.getLocationInWindow
import app.ui.util2.toBitmap
import java.time.LocalDate

// Runs one of several unrelated callbacks, picked by [kind].
class ResultLambda(private val kind: Int, private val owner: Any?, private val argument: Any?) : Function1<Any?, Unit> {
    /**
     * The map parameter is not always a map: for kinds 3 and above it carries a builder or a
     * tapped item instead.
     */
    override fun invoke(map: Any?) {
        when (kind) {
            0 -> {
                // The cast is unchecked because of erasure; a map with other value types would
                // only fail later when values are read or written.
                @Suppress("UNCHECKED_CAST")
                val typedMap = map as ArrayMap<String, ArticleContentEntity?>
                (owner as ArticlesDao_Impl).loadContents(argument as SQLiteConnection, typedMap)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val typedMap = map as ArrayMap<String, ArticleCategory?>
                (owner as LearnDaoImpl).loadArticleCategories(argument as SQLiteConnection, typedMap)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val typedMap = map as ArrayMap<String, MutableList<IngredientCompoundEntity>>
                (owner as FavoriteQuariRixDaoImpl).loadIngredients(argument as SQLiteConnection, typedMap)
            }
            3 -> {
                // Every field set below is written straight onto the passed builder, so this
                // branch works only by side effect.
                val builder = map as ButtonStyleBuilder
                builder.setGuidance(owner as Guidance?)
                builder.type = 8
                builder.styleRes = 2132018014
                builder.secondaryStyleRes = 2132018013
                val view = argument as View
                // If toBitmap returns null, image is set to null rather than left unchanged.
                builder.image = view.toBitmap()?.tint()
                builder.location = view.getLocationInWindow()
            }
            // Here map is ignored; the date comes from argument.
            4 -> {
                (owner as MealPlanViewModel).onMealPlanStartDateChanged(argument as LocalDate)
            }
            else -> {
                val place = map as ConsultationCardTap.ConsultationProfileItem
                val state = owner as CoachCardState.OnboardingState.OnboardingCompleted
                val onConsultationCardPlaceTapClick = argument as CoachCardClickHandler
                // Unread messages choose the NEW_MESSAGE entry point; otherwise ACTIVATED is
                // reported.
                val hasUnread = state.hasUnreadMessages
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
