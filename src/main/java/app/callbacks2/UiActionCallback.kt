/*
 * Runs one of several UI and database actions chosen by caseId, with the constructor taking
 * receiver before caseId. Each branch casts p1 and receiver to the types it needs, so a mismatched
 * pair throws ClassCastException. The configuration branch returns a ConfigurationWithItems or
 * null, the calendar branch returns a month key string, and the remaining branches return Unit
 * after logging, navigating or forwarding state.
 */
package app.callbacks2

import achievementitems.AchievementItem
import achievements3.Achievement
import analytics.AchievementClickedEvent
import android.view.View
import androidx.collection.ArrayMap
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.rive.runtime.kotlin.core.RiveEvent
import calendar.CalendarViewModel
import com.veltelio.uniwell.presentation.achievements.fragments.AchievementsFragment
import com.veltelio.uniwell.presentation.course.info.fragment.CourseInfoFragment
import com.veltelio.uniwell.presentation.course.lesson.fragment.LearnUpdateDialog
import app.di.fragments.AchievementDescriptionAction
import com.veltelio.uniwell.presentation.home.HomeActivity
import configentities.ConfigurationEntity
import configentities.ConfigurationItemEntity
import configrelations.ConfigurationWithItems
import java.time.LocalDate
import lesson.state.PlaybackState
import app.fasting.onboarding.CarouselState

// общий обработчик: конкретное действие выбирается по caseId
class UiActionCallback(
    val receiver: Any,
    val caseId: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            // чтение конфигурации вместе со связанными элементами
            0 -> {
                val connection = p1 as SQLiteConnection
                val dao = receiver as ConfigurationDaoImpl
                // LIMIT 1 means at most one configuration row is read, and an empty table yields
                // null.
                val statement = connection.prepare("SELECT * FROM configuration LIMIT 1")
                try {
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val bmiMinIndex = getColumnIndexOrThrow(statement, "bmi_min")
                    val bmiMaxIndex = getColumnIndexOrThrow(statement, "bmi_max")
                    val itemsMap = ArrayMap<String, MutableList<ConfigurationItemEntity>>()
                    while (statement.step()) {
                        val key = statement.getText(idIndex)
                        // Each id gets one empty list, so a repeated id does not discard items
                        // already collected.
                        if (!itemsMap.containsKey(key)) {
                            itemsMap[key] = ArrayList()
                        }
                    }
                    // Rewinds so the row can be read again after the related items are loaded into
                    // itemsMap.
                    statement.reset()
                    dao.fetchItemsRelationship(connection, itemsMap)
                    if (statement.step()) {
                        val id = statement.getText(idIndex)
                        // The BMI bounds are read as doubles and narrowed to Float for the entity.
                        val bmiMin = statement.getDouble(bmiMinIndex).toFloat()
                        val bmiMax = statement.getDouble(bmiMaxIndex).toFloat()
                        val configuration = ConfigurationEntity(id, bmiMin, bmiMax)
                        // getValue throws NoSuchElementException for an absent key; the first pass
                        // added every id read, so the current id is present.
                        val items = itemsMap.getValue(statement.getText(idIndex))
                        ConfigurationWithItems(configuration, items)
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }

            // нажатие на достижение: аналитика и переход к деталям
            1 -> {
                val item = p1 as AchievementItem
                val fragment = receiver as AchievementsFragment
                // Seen and Completed both report "received"; the when is used as a value without
                // else, so every status must be covered here.
                val status = when (item.status) {
                    Achievement.AchievementDetailStatus.InProgress -> "progress"
                    Achievement.AchievementDetailStatus.Seen, Achievement.AchievementDetailStatus.Completed -> "received"
                    Achievement.AchievementDetailStatus.Closed -> "not started"
                }
                val id = item.id
                fragment.analytics.logEvent(AchievementClickedEvent, mapOf("id" to id, "status" to status))
                // Conversion happens after logging, so an id such as "12" navigates to 12, while a
                // non-numeric id still gets its analytics event before NumberFormatException is
                // thrown.
                val parsedId = id.toInt()
                fragment.navigateTo(AchievementDescriptionAction(parsedId, false), null)
                Unit
            }

            2 -> {
                p1 as View
                val viewModel = (receiver as CourseInfoFragment).viewModel
                viewModel.onContinueClicked()
                Unit
            }

            3 -> {
                p1 as View
                val dialog = receiver as LearnUpdateDialog
                dialog.finishFragmentChain(dialog)
                Unit
            }

            // передача событий Rive в состояние слайдера
            4 -> {
                val event = p1 as RiveEvent
                val sliderState = receiver as CarouselState
                sliderState.onAnimationEvent(event)
                Unit
            }

            // ключ месяца в виде "месяц:год"
            5 -> {
                val date = p1 as LocalDate
                receiver as CalendarViewModel
                "${date.monthValue}:${date.year}"
            }

            else -> {
                val state = p1 as PlaybackState
                val viewModel = (receiver as HomeActivity).viewModel
                // The view model's observable state is updated first, then the same state is
                // handed to the audio player manager.
                viewModel.playingState.value = state
                (receiver as HomeActivity).audioPlayerManager.updatePlayingState(state)
                Unit
            }
        }
    }

}
