/*
 * Works like the other callback class in this package. A case number and two captured values,
 * fixed at construction, pick one of nine numbered cases or a fallback, and each call casts its
 * argument and the captured values before running that case. Several cases insert or update one
 * row through a DAO adapter, and case 2 loads rows into a passed map. Case 6 runs a date-range
 * query itself and returns the rows. The rest forward UI events to an event adapter, a callback,
 * navigation or a view-model coroutine. Case 0 returns the inserted row id and case 6 returns a
 * list; all others return Unit.
 */
package app.callbacks6

import android.view.View
import androidx.collection.ArrayMap
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.callbacks.StatementFactory
import app.chat.OpenConsultationChat
import app.compound.IngredientCompoundEntity
import app.chat.model.InitialMessage
import app.database.CustomRecipeDaoImpl
import app.database.MealDao_Impl
import app.database.ShoppingListDaoImpl
import app.fasting.edit.SolriNexEditAction
import app.fasting.label.FastingWindowLabelState
import fasting.payload.FastingDateTimePayload
import app.ids.MealSwapCourseGroupIds
import app.ingredients.model.ShoppingListIngredientEntity
import app.logmeal.LogMealViewModel
import app.logmeal.OnUntrackedItemClickedCoroutine
import app.model.entity.GaldaRaEntity
import app.tracker.model.DiaryFoodEntry
import app.tracker.ui.MealCardItem
import com.veltelio.uniwell.domain.models.trackers.TrackerFood
import com.veltelio.uniwell.presentation.fasting.historyEditRecord.fragment.SolriNexEditRecordEventAdapter
import com.veltelio.uniwell.presentation.logMeal.fragment.LogMealFragment
import com.veltelio.uniwell.presentation.one_to_one.onboarding.OneToOneOnboardingFragment
import kotlinx.coroutines.launch
import learn.dao.LearnDaoImpl
import app.database.entity.DaySessionEntity
import ui.swap.search.SwapSearchRequestItemEpoxyModel
import uicommon.setNavigationResult
import androidx.navigation.findNavController

/**
 * Runs one of several callbacks, chosen by [switchId], with the two captured values.
 */
class DispatchLambda(
    @JvmField public val switchId: Int,
    @JvmField public val arg0: Any,
    @JvmField public val arg1: Any,
) : Function1<Any, Any?> {
    override fun invoke(p1: Any): Any? = switchId.let { switch ->
        when (switch) {
            0 -> {
                arg0 as TrackerFoodDaoImpl
                arg1 as DiaryFoodEntry
                p1 as SQLiteConnection
                arg0.__insertionAdapterOfTrackedFoodRecordEntity.insertAndReturnId(p1, arg1)
            }
            1 -> {
                arg0 as LearnDaoImpl
                arg1 as GaldaRaEntity
                p1 as SQLiteConnection
                arg0.__updateAdapterOfGaldaRaEntity.handle(p1, arg1)
                Unit
            }
            2 -> {
                arg0 as CustomRecipeDaoImpl
                arg1 as SQLiteConnection
                p1 as ArrayMap<String, MutableList<IngredientCompoundEntity>>
                arg0.loadCourseIngredients(arg1, p1)
                Unit
            }
            3 -> {
                arg0 as MealDao_Impl
                arg1 as MealSwapCourseGroupIds
                p1 as SQLiteConnection
                arg0.swapCourseToMealGroupInsertAdapter.insert(p1, arg1)
                Unit
            }
            4 -> {
                arg0 as ShoppingListDaoImpl
                arg1 as ShoppingListIngredientEntity
                p1 as SQLiteConnection
                arg0.__updateAdapterOfShoppingListIngredient.handle(p1, arg1)
                Unit
            }
            5 -> {
                arg0 as SolriNexEditRecordEventAdapter
                arg1 as FastingWindowLabelState
                p1 as FastingDateTimePayload
                // The action sent carries the start taken from the captured label state's payload.
                arg0(
                    SolriNexEditAction.OnEditFastingStartClicked(arg1.payload.start),
                )
                Unit
            }
            6 -> {
                arg0 as String
                arg1 as String
                p1 as SQLiteConnection
                // arg0 is bound to the first placeholder and arg1 to the second, so arg0 is the
                // lower bound of the range. BETWEEN includes both ends, so rows dated exactly on
                // either bound are returned, and dates are compared as the bound text.
                val _stmt: SQLiteStatement = StatementFactory.prepare(
                    arg1,
                    "\$endDate",
                    p1,
                    "_connection",
                    "SELECT * FROM day_sessions WHERE date BETWEEN ? AND ?",
                )
                // The finally block closes the statement even when binding, a column lookup or a
                // read throws. The list is returned only when no exception occurred.
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, arg0)
                    _argIndex = 2
                    _stmt.bindText(_argIndex, arg1)
                    // Column indexes are looked up once before the loop. getColumnIndexOrThrow
                    // throws if the result has no such column, rather than reading a wrong one.
                    val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
                    val _columnIndexOfSessionsCount: Int = getColumnIndexOrThrow(_stmt, "sessions_count")
                    val _result: MutableList<DaySessionEntity> = mutableListOf<DaySessionEntity>()
                    // Each step moves to the next row. An empty range leaves the loop at once and
                    // returns an empty list, not null.
                    while (_stmt.step()) {
                        val _item: DaySessionEntity
                        val _tmpDate: String
                        _tmpDate = _stmt.getText(_columnIndexOfDate)
                        val _tmpSessionsCount: Int
                        // The count is read as a 64-bit value and narrowed with toInt, which keeps
                        // only the low 32 bits of a value outside the Int range.
                        _tmpSessionsCount = _stmt.getLong(_columnIndexOfSessionsCount).toInt()
                        _item = DaySessionEntity(_tmpDate, _tmpSessionsCount)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            7 -> {
                arg0 as OneToOneOnboardingFragment
                arg1 as ComposeView
                p1 as InitialMessage
                // The result goes to the destination id from the fragment's arguments under a
                // fixed key. tipId is filled only for a tip message; any other InitialMessage
                // sends null.
                arg0.setNavigationResult(
                    arg0.args.destinationIdForResult,
                    "open_one_to_one_chat_key",
                    OpenConsultationChat(
                        message = p1.text,
                        tipId = (p1 as? InitialMessage.TipInitialMessage)?.tipId,
                    ),
                )
                // The screen leaves (through the compose view's controller, as its close does) only after the
                // result is set, so the opener finds the result when it shows again.
                arg1.findNavController().popBackStack()
                Unit
            }
            8 -> {
                arg0 as Function1<Any, Unit>
                arg1 as SwapSearchRequestItemEpoxyModel
                p1 as View
                // Passes the item's title to the captured callback.
                arg0(arg1.title)
                Unit
            }
            else -> {
                arg0 as LogMealViewModel
                arg1 as LogMealFragment
                p1 as MealCardItem
                val payload: TrackerFood = p1.payload
                // The click is handled in a coroutine in the view model's scope, and invoke does
                // not wait for it to finish. The fragment supplies only the plan day, passed as
                // index, while the food comes from the clicked card.
                arg0.viewModelScope.launch(
                    block = OnUntrackedItemClickedCoroutine(
                        food = payload,
                        viewModel = arg0,
                        index = arg1.args.mealPlanDay,
                    ),
                )
                Unit
            }
        }
    }
}
