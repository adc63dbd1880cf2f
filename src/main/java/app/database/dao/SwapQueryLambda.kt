package app.database.dao

import androidx.sqlite.SQLiteConnection
import app.database.MealDao_Impl
import app.ingredients.model.Meal
import article2.ArticleEntity
import learn.dao.ArticlesDao_Impl

/**
 * Update bodies of the article and meal DAOs; [kind] selects the DAO and entity, and the argument
 * is the connection the write runs on.
 */
class SwapQueryLambda(
    val kind: Int,
    val owner: Any?,
    val captured: Any?,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        val connection = p0 as SQLiteConnection
        when (kind) {
            1 -> (owner as ArticlesDao_Impl).__updateAdapterOfArticleEntity.handle(connection, captured as ArticleEntity)
            6 -> (owner as MealDao_Impl).mealUpdateAdapter.handle(connection, captured as Meal)
            else -> throw IllegalArgumentException("No SwapQueryLambda body for kind $kind")
        }
        return Unit
    }
}
