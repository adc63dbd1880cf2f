/*
 * Runs one of several unrelated actions chosen by caseId each time the function is invoked:
 * database work over a SQLiteConnection, chat-message analytics, or a favorites toggle in a dish
 * preview. Each branch casts p1, receiver and extra to the types that branch expects, so a caseId
 * paired with arguments of other types fails with ClassCastException on the first cast.
 * Side-effect branches return Unit; the article query returns an ArticleWithRelations or null.
 */
package app.callbacks2

import app.analytics.events2.ConsultationShownType
import app.analytics.events2.ConsultationFakeChatSent
import android.view.View
import androidx.collection.ArrayMap
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import article2.ArticleCategory
import article2.ArticleContentEntity
import article2.ArticleEntity
import articlerelations.ArticleWithRelations
import chatevents.SendMessageEvent
import com.veltelio.uniwell.R
import configentities.ConfigurationItemEntity
import com.veltelio.uniwell.presentation.home.screens.diary.dialog.FakeChatDialogFragment
import com.veltelio.uniwell.presentation.one_to_one.base.model.ConsultationSource
import com.veltelio.uniwell.presentation.swap.dialog.SwapDishPreviewFragment
import consultation.mapping.mapConsultationSource
import app.meal.QuariRixDetails
import fakechat.FakeChatData
import app.ui2.performTapHaptic
import learn.dao.ArticlesDao_Impl

class MixedQueryCallback(
    val caseId: Int,
    val receiver: Any,
    val extra: Any?
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            // вставка списка элементов конфигурации
            0 -> {
                val connection = p1 as SQLiteConnection
                // INSERT through the items adapter; the whole list goes to one insert call, so an
                // empty list writes nothing.
                val dao = receiver as ConfigurationDaoImpl
                @Suppress("UNCHECKED_CAST")
                val items = extra as ArrayList<ConfigurationItemEntity>
                dao.itemsInsertAdapter.insert(connection, items)
                Unit
            }

            1 -> {
                val tmpMap = p1 as ArrayMap<*, *>
                val connection = extra as SQLiteConnection
                error("MixedQueryCallback kind 1: coursedb.CourseDaoImpl.fetchCoursesRelationship is not in this program")
            }

            // чтение статьи по id вместе с категорией и деталями
            2 -> {
                // Here receiver carries the article id and extra the DAO, the reverse of the roles
                // in branch 0.
                val connection = p1 as SQLiteConnection
                val id = receiver as String
                val dao = extra as ArticlesDao_Impl
                val statement = connection.prepare("SELECT * FROM articles WHERE id=?")
                try {
                    statement.bindText(1, id)
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val titleIndex = getColumnIndexOrThrow(statement, "title")
                    val imageUrlIndex = getColumnIndexOrThrow(statement, "image_url")
                    val isReadIndex = getColumnIndexOrThrow(statement, "isRead")
                    val categories = ArrayMap<String, ArticleCategory?>()
                    val details = ArrayMap<String, ArticleContentEntity?>()
                    // First pass only gathers ids as map keys with null values, so each relation
                    // loader receives every parent key before any row is built.
                    while (statement.step()) {
                        categories[statement.getText(idIndex)] = null
                        details[statement.getText(idIndex)] = null
                    }
                    // Rewinds the statement so the second pass re-reads rows from the start after
                    // the relation maps are filled.
                    statement.reset()
                    dao.loadCategories(connection, categories)
                    dao.loadContents(connection, details)
                    // Only the first row becomes the result; an empty result set yields null
                    // rather than an exception.
                    if (statement.step()) {
                        val articleId = statement.getText(idIndex)
                        val title = statement.getText(titleIndex)
                        // A NULL image_url column stays null instead of being read as text.
                        val imageUrl = if (statement.isNull(imageUrlIndex)) null else statement.getText(imageUrlIndex)
                        // isRead is stored as an integer: 1 gives true, 0 gives false, and any
                        // other nonzero value also gives true.
                        val isRead = statement.getLong(isReadIndex).toInt() != 0
                        val article = ArticleEntity(articleId, title, imageUrl, isRead)
                        // The category relation is required and missing data throws
                        // IllegalStateException, while details below may legitimately be null.
                        val category = categories[statement.getText(idIndex)]
                            ?: throw IllegalStateException("Relationship item 'category' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'id' and entityColumn named 'id'.")
                        val articleDetails = details[statement.getText(idIndex)]
                        val result = ArticleWithRelations()
                        result.article = article
                        result.category = category
                        result.details = articleDetails
                        result
                    } else {
                        null
                    }
                } finally {
                    // Runs on both the normal return and any thrown exception, so the prepared
                    // statement is never left open.
                    statement.close()
                }
            }

            3 -> {
                val tmpMap = p1 as ArrayMap<*, *>
                val connection = extra as SQLiteConnection
                error("MixedQueryCallback kind 3: articledb.ArticleCollectionDaoImpl.fetchArticlesRelationship is not in this program")
            }

            4 -> {
                val tmpMap = p1 as ArrayMap<*, *>
                val connection = extra as SQLiteConnection
                error("MixedQueryCallback kind 4: mealdb.MealDaoImpl.fetchMealsRelationship is not in this program")
            }

            // отправка сообщения в чате: аналитика и событие отправки
            5 -> {
                val message = p1 as String
                val fragment = receiver as FakeChatDialogFragment
                val screenData = extra as FakeChatData
                val viewModel = fragment.viewModel
                val coach = screenData.coach
                val source = fragment.args.source
                val coachId = coach.id
                // Mutable because the "type" key is added only for some sources.
                val params = mutableMapOf(
                    "coachId" to coachId,
                    "source" to source.mapConsultationSource().value,
                    "text" to message
                )
                // With source Icon the event carries three parameters; with any other source it
                // also carries type, giving four.
                if (source != ConsultationSource.Icon) {
                    params["type"] = ConsultationShownType.AFTER_RECIPE_SHOWN.paramValue()
                }
                // Analytics is logged before the send event is posted, so the event is recorded
                // even if posting has no listener.
                viewModel.analytics.logEvent(ConsultationFakeChatSent, params)
                viewModel.events.post(SendMessageEvent(message, null))
                Unit
            }

            // нажатие на кнопку избранного в превью блюда
            else -> {
                p1 as View
                val fragment = receiver as SwapDishPreviewFragment
                val details = extra as QuariRixDetails
                val favoritesButtonView = fragment.binding.favoritesButtonView
                favoritesButtonView.performTapHaptic()
                // The branch reads isFavorite as it was before this click, so the UI shows the
                // state after the toggle: a favorite shows the add label and rewinds the animation
                // to frame 0.
                if (details.isFavorite) {
                    fragment.binding.favoritesTextView.text = fragment.getString(R.string.recipe_favorite_add)
                    fragment.binding.favoritesAnimationView.cancelAnimation()
                    fragment.binding.favoritesAnimationView.progress = 0.0f
                } else {
                    fragment.binding.favoritesTextView.text = fragment.getString(R.string.recipe_favorite_saved)
                    // Skips playAnimation while an animation is already running, so repeated taps
                    // do not restart it.
                    if (!fragment.binding.favoritesAnimationView.isAnimating) {
                        fragment.binding.favoritesAnimationView.playAnimation()
                    }
                }
                // The view model is told after the UI has been updated, passing the details with
                // their pre-click favorite flag.
                fragment.viewModel.onFavoriteClicked(details)
                Unit
            }
        }
    }

}
