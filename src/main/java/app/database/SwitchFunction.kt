/*
 * Bundles four lambda bodies chosen by kind: a meal plan day query, a permission answer that
 * always fails, a button guidance style, and the diary's fasting card press. Kind 0 reads a date
 * range twice through one statement, hands the collected day ids to the DAO loaders and builds one
 * DayCompoundBuilder per row. The last branch, reached by every kind other than 0, 1 and 2, reads
 * the fasting card state to pick both an analytics tab and a FastingEvent. It logs the press, then
 * passes the event to the fragment.
 */
package app.database

import mealplan.MealPlanDao2_Impl
import android.content.Context
import android.view.View
import android.widget.ImageView
import app.analytics.events2.FastingPressed
import app.analytics.events2.FastingTab
import app.analytics.events2.ScreenSource
import app.compound.DayCompoundBuilder
import app.ids.DayMealIndex
import app.ingredients.model.DayEntity
import app.ingredients.model.Meal
import app.ingredients.model.QuariRixEntity
import app.model.Screen
import app.ui.extensions.daysUntil
import app.ui.util2.getLocationInWindow
import app.ui.util2.toBitmap
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.DiaryFragment
import app.guidance.Guidance
import fasting.plan.LanneMexState
import androidx.sqlite.SQLiteConnection
import java.time.LocalDate
import kj.ButtonStyleBuilder
import androidx.room.util.getColumnIndexOrThrow
import androidx.collection.ArrayMap
import androidx.compose.runtime.MutableState

/**
 * Several lambda bodies in one class; [kind] selects which body runs.
 */
class SwitchFunction(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : (Any?) -> Any? {
    /**
     * first, second and third are cast inside each branch, so their meaning changes with kind;
     * kind 1 does not read first at all.
     */
    override fun invoke(p1: Any?): Any? {
        return when(kind) {
            0 -> {
                val _connection = p1 as SQLiteConnection
                val fromDate = first as String
                val toDate = second as String
                val dao = third as MealPlanDao2_Impl
                // Selects rows with date at or after fromDate and strictly before toDate, compared
                // as text, so equal bounds return an empty list.
                val _stmt = _connection.prepare("SELECT * FROM meal_plan_days WHERE date>=? AND date<?")
                try {
                    var _argIndex = 1
                    _stmt.bindText(_argIndex, fromDate)
                    _argIndex = 2
                    _stmt.bindText(_argIndex, toDate)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
                    // One list per distinct day id in each map; a repeated id would reuse the same
                    // list for every row carrying it.
                    val _collectionEatingTypes: ArrayMap<String, MutableList<Meal>> = ArrayMap()
                    val _collectionMealCourses: ArrayMap<String, MutableList<QuariRixEntity>> = ArrayMap()
                    val _collectionWeightGoals: ArrayMap<String, MutableList<DayMealIndex>> = ArrayMap()
                    while (_stmt.step()) {
                        val _key: String = _stmt.getText(_columnIndexOfId)
                        if (!_collectionEatingTypes.containsKey(_key)) {
                            _collectionEatingTypes.put(_key, ArrayList())
                        }
                        val _key_1: String = _stmt.getText(_columnIndexOfId)
                        if (!_collectionMealCourses.containsKey(_key_1)) {
                            _collectionMealCourses.put(_key_1, ArrayList())
                        }
                        val _key_2: String = _stmt.getText(_columnIndexOfId)
                        if (!_collectionWeightGoals.containsKey(_key_2)) {
                            _collectionWeightGoals.put(_key_2, ArrayList())
                        }
                    }
                    // The second loop needs the rows again; SQLite keeps the bound dates across
                    // reset, so the same range is read.
                    _stmt.reset()
                    
                    // Each loader gets a map already holding every day id in range; the lists a
                    // row takes below are whatever sits under its id after these calls.
                    dao.loadMealsByDayId(_connection, _collectionEatingTypes)
                    dao.loadMealCoursesByDayId(_connection, _collectionMealCourses)
                    dao.loadMealToDayRelations(_connection, _collectionWeightGoals)
                    
                    val _result: MutableList<DayCompoundBuilder> = ArrayList()
                    while (_stmt.step()) {
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpDate_1: String
                        _tmpDate_1 = _stmt.getText(_columnIndexOfDate)
                        val _tmpDay: DayEntity = DayEntity(_tmpId, _tmpDate_1)
                        val _tmpEatingTypesCollection: MutableList<Meal>
                        val _key_3: String = _stmt.getText(_columnIndexOfId)
                        // getValue finds every key, since the first pass inserted each id these
                        // rows return.
                        _tmpEatingTypesCollection = _collectionEatingTypes.getValue(_key_3)
                        val _tmpMealCoursesCollection: MutableList<QuariRixEntity>
                        val _key_4: String = _stmt.getText(_columnIndexOfId)
                        _tmpMealCoursesCollection = _collectionMealCourses.getValue(_key_4)
                        val _tmpWeightGoalsCollection: MutableList<DayMealIndex>
                        val _key_5: String = _stmt.getText(_columnIndexOfId)
                        _tmpWeightGoalsCollection = _collectionWeightGoals.getValue(_key_5)
                        val _item: DayCompoundBuilder = DayCompoundBuilder()
                        _item.dayEntity = _tmpDay
                        _item.eatingTypes = _tmpEatingTypesCollection
                        _item.mealCourses = _tmpMealCoursesCollection
                        _item.weightGoals = _tmpWeightGoalsCollection
                        _result.add(_item)
                    }
                    _result
                } finally {
                    // Runs even when a loader throws, so the statement is closed on every exit
                    // path.
                    _stmt.close()
                }
            }
            1 -> {
                // The three casts run before error, so inputs of the wrong type fail with
                // ClassCastException rather than the IllegalStateException below.
                val isGranted = p1 as Boolean
                val screenData = second as Screen
                val context = third as Context
                
                // Was MonetizationFragment's push-permission answer: stored as a user property
                // (positive/negative), then viewModel.proceed on a grant, or navigateNext straight
                // to the next screen on a refusal.
                error("SwitchFunction kind 1: MonetizationFragment (unsettled monetization screen) is not in this program")
            }
            2 -> {
                // p1 is the builder being configured; third must be an ImageView, since the cast
                // fails for any other View.
                val apply = p1 as ButtonStyleBuilder
                apply.setGuidance(first as Guidance)
                apply.padding = 16
                apply.textAppearance = com.veltelio.uniwell.R.style.AppTextAppearance_Headline3
                apply.bitmap = (second as View).toBitmap()
                apply.location = (third as ImageView).getLocationInWindow()
                Unit
            }
            else -> {
                // Reached by every kind other than 0, 1 and 2.
                val date = first as LocalDate
                val instance = second as DiaryFragment
                // The type argument is erased at runtime, so only the later reads of value show
                // whether the state holds a LanneMexState.
                val fastingCardState = third as MutableState<LanneMexState>
                // Computed once so the logged daysFromToday and the value given to
                // handleFastingEvent always match.
                val daysUntil = date.daysUntil()
                val AnalyticsStub2 = instance.analytics
                // Example: InProgressMoreLimit logs the ActiveFasting tab, the same as InProgress,
                // while NotStartOnTime logs ExceededEating.
                val it = fastingCardState.value
                
                // The when has no else branch, so a new LanneMexState subtype fails to compile
                // here until it is given a tab.
                val tab = when (it) {
                    is LanneMexState.TurnOff, LanneMexState.Empty.NotOnboarded -> FastingTab.TurnOff
                    is LanneMexState.History -> FastingTab.History
                    is LanneMexState.WaitingFasting -> FastingTab.ActiveEating
                    is LanneMexState.NotStartOnTime -> FastingTab.ExceededEating
                    is LanneMexState.InProgress -> FastingTab.ActiveFasting
                    is LanneMexState.InProgressMoreLimit -> FastingTab.ActiveFasting
                    is LanneMexState.CurrentLanneMex, LanneMexState.Empty.Onboarded -> FastingTab.LanneMex
                }
                
                // The press is logged before the event is handled, with the tab value, the day
                // offset and the Diary source.
                AnalyticsStub2.logEvent(
                    FastingPressed, mapOf(
                        "status" to tab.value,
                        "daysFromToday" to daysUntil,
                        "source" to ScreenSource.Diary.value
                    )
                )
                
                // The state is read a second time here. Every in-progress, over-limit, not-started
                // or waiting state maps to FastingInfo, TurnOff or NotOnboarded to Onboarding,
                // History to History, and CurrentLanneMex or Onboarded to ChangePlan.
                val event = when (val value = fastingCardState.value) {
                    is LanneMexState.InProgress, 
                    is LanneMexState.InProgressMoreLimit,
                    is LanneMexState.NotStartOnTime,
                    is LanneMexState.WaitingFasting -> {
                        LanneMexState.FastingEvent.FastingInfo
                    }
                    is LanneMexState.TurnOff, LanneMexState.Empty.NotOnboarded -> {
                        LanneMexState.FastingEvent.Onboarding
                    }
                    is LanneMexState.History -> {
                        LanneMexState.FastingEvent.History
                    }
                    is LanneMexState.CurrentLanneMex, LanneMexState.Empty.Onboarded -> {
                        LanneMexState.FastingEvent.ChangePlan
                    }
                }
                instance.handleFastingEvent(event, daysUntil)
                Unit
            }
        }
    }
}
