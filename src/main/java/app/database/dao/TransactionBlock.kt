/*
 * Groups five single-argument actions into one Function1 selected by branch. Four of them hand a
 * captured entity to a DAO adapter on the SQLite connection passed as the argument, and the last
 * routes a coach card tap to a click handler. Branches 0 and 3 return the new row id, and branches
 * 1 and 2 return the adapter's result.
 */
package app.database.dao

import app.analytics.events2.ConsultationCardTap
import app.dashboard.cards.CoachCardState
import app.database.FavoriteQuariRixDaoImpl
import app.database.MealDao_Impl
import app.diary.navigation.CoachCardClickHandler
import app.ingredients.model.FavoriteQuariRixEntity
import app.ingredients.model.RecipeDescriptor
import app.meal.db.SwapQuariRixEntity
import article2.ArticleContentEntity
import learn.dao.ArticlesDao_Impl

/**
 * Runs one of several captured writes or callbacks, chosen by [branch].
 */
class TransactionBlock(val branch: Int, val owner: Any?, val captured: Any?) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? =
        when (branch) {
            0 -> (owner as CourseSwapRepository).swapQuariRixAdapter.insertAndReturnId((p0 as androidx.sqlite.SQLiteConnection), (captured as SwapQuariRixEntity))
            1 -> (owner as ArticlesDao_Impl).__insertAdapterOfArticleContentEntity.insert((p0 as androidx.sqlite.SQLiteConnection), (captured as ArticleContentEntity)).also {  }
            2 -> (owner as FavoriteQuariRixDaoImpl).favoriteQuariRixUpdateAdapter.handle((p0 as androidx.sqlite.SQLiteConnection), (captured as FavoriteQuariRixEntity)).also {  }
            3 -> (owner as MealDao_Impl).eatingGroupInsertAdapter.insertAndReturnId((p0 as androidx.sqlite.SQLiteConnection), (captured as RecipeDescriptor))
            else -> {
                (captured as CoachCardClickHandler).invoke(
                    when ((owner as CoachCardState.ExpiryState.Expired).hasUnreadMessages) {
                        // An expired card with unread messages is reported as NEW_MESSAGE; without
                        // unread messages it is reported as ACTIVATED.
                        true -> ConsultationCardTap.ConsultationEntryPoint.NEW_MESSAGE
                        else -> ConsultationCardTap.ConsultationEntryPoint.ACTIVATED
                    },
                    (p0 as ConsultationCardTap.ConsultationProfileItem)
                )
                // Returns Unit, discarding whatever the click handler returns.
                Unit
            }
        }
}
