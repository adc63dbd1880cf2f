package app.callbacks2

import app.analytics.events2.AnalyticsEvent
import android.view.View
import android.widget.ImageView
import androidx.collection.ArrayMap
import androidx.sqlite.SQLiteConnection
import learn.dao.ArticlesDao_Impl
import app.database.MealDao_Impl
import app.database.dao.VoiceOverDaoImpl
import app.voiceover.entity.VoiceOver
import article2.ArticleEntity
import com.veltelio.uniwell.presentation.home.screens.diary.dialog.FakeChatDialogFragment
import com.veltelio.uniwell.presentation.home.screens.learn.adapter.controller.SearchController
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanFragment
import app.layout.ScreenPoint
import app.database.dao.UiActionLambda
import app.mealplan.createDatePicker
import fakechat.FakeChatData
import java.time.LocalDate
import app.meal.db.MealLabelEntity
import app.mealplan2.ConfirmListener
import app.search.SearchItem

class DelegateCallback(
    val caseId: Int,
    val receiver: Any,
    val extra: Any?
) : (Any?) -> Any? {

    /**
     * Most cases return Unit. Cases 2, 5 and 7 return whatever the called function returns.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            // сохранение конфигурации
            0 -> {
                val connection = p1 as SQLiteConnection
                val dao = receiver as ConfigurationDaoImpl
                val entity = extra as ScreenPoint
                // INSERT OR REPLACE stores the configuration or replaces the existing row instead of
                // failing on a duplicate key.
                dao.configurationInsertAdapter.insert(connection, entity)
                Unit
            }

            1 -> {
                val connection = p1 as SQLiteConnection
                val dao = receiver as VoiceOverDaoImpl
                @Suppress("UNCHECKED_CAST")
                val entities = extra as ArrayList<VoiceOver>
                dao.insertionAdapter.insert(connection, entities)
                Unit
            }

            // вставка статьи, возвращает результат адаптера
            2 -> {
                val connection = p1 as SQLiteConnection
                val dao = receiver as ArticlesDao_Impl
                val entity = extra as ArticleEntity
                // The adapter's result, the new row id, is returned to the caller.
                dao.__insertAdapterOfArticleEntity.insertAndReturnId(connection, entity)
            }

            3 -> {
                // Here p1 is the map and extra is the connection, the reverse of the other
                // database cases.
                val tmpMap = p1 as ArrayMap<*, *>
                val connection = extra as SQLiteConnection
                error("DelegateCallback kind 3: mealdb.MealDaoImpl.fetchRecipesRelationship is not in this program")
            }

            4 -> {
                val connection = p1 as SQLiteConnection
                // Runs after an ignored insert (a key conflict), so the stored label is updated.
                val dao = receiver as MealDao_Impl
                val mealLabelEntity = extra as MealLabelEntity
                dao.mealLabelUpdateAdapter.handle(connection, mealLabelEntity)
                Unit
            }

            5 -> {
                val view = p1 as ImageView
                val item = extra as SearchItem
                val controller = receiver as SearchController
                // A found item's image click (SearchController.renderFoundItems): articles go to the
                // article listener, courses and challenges to the course listener.
                when (item.type) {
                    app.search.ContentType.Article -> controller.onArticleClickListener?.invoke(item.id, view)
                    else -> controller.onCourseClickListener?.invoke(item.id, view)
                }
                Unit
            }

            // выбор даты в плане питания
            6 -> {
                p1 as View
                val fragment = receiver as MealPlanFragment
                val picker = (extra as LocalDate).createDatePicker(true)
                // The positive button is routed back to the fragment through UiActionLambda
                // with code 6.
                val callback = UiActionLambda(fragment, 6)
                picker.addOnPositiveButtonClickListener(ConfirmListener(callback))
                // picker.toString() serves as the fragment tag.
                picker.show(fragment.childFragmentManager, picker.toString())
                Unit
            }

            // The chat SDK's own block-click handler (internal to the SDK): nothing to run here.
            7 -> Unit

            // аналитика: место в чате
            else -> {
                // Every caseId outside 0..7 reaches this branch. It only logs the coach id and
                // place.
                val place = p1 as AnalyticsEvent.Place
                val fragment = receiver as FakeChatDialogFragment
                val screenData = extra as FakeChatData
                val viewModel = fragment.viewModel
                val coach = screenData.coach
                val coachId = coach.id
                val params = mapOf("coachId" to coachId, "place" to place.value)
                viewModel.analytics.logEvent(AnalyticsEvent.COACH, params)
                Unit
            }
        }
    }

}
