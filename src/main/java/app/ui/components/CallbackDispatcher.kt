/*
 * Routes one-argument callbacks to different targets, chosen by an integer tag fixed at
 * construction. Each branch casts the stored receiver and the incoming argument to the types that
 * tag expects. It then forwards the call to a state holder, a view model, a DAO query, an event
 * function or a plain function. A given instance always takes the same branch, so the receiver and
 * argument types must match the tag or the casts throw ClassCastException. Only the database
 * branch and the plain-function branch return a value of their own; the rest return Unit.
 */
package app.ui.components

import androidx.compose.ui.focus.FocusState
import androidx.compose.runtime.MutableState
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.collection.ArrayMap
import app.database.FavoriteQuariRixDaoImpl
import app.ingredients.model.Meal
import app.ingredients.model.Meal.MealType
import app.mealplan.model.MealDetails
import app.mealplan.model.MealWithFavoriteCourses
import app.chat.OpenConsultationChat
import fasting.payload.FastingDateTimePayload
import fasting.result2.FastingResultAction
import com.veltelio.uniwell.presentation.home.screens.learn.fragment.SearchFragment
import com.veltelio.uniwell.presentation.fasting.onboard.fragments.FastingOnboardDialog
import com.veltelio.uniwell.presentation.fasting.result.fragment.EventFunctionReference
import com.veltelio.uniwell.presentation.paywall.fragments.LockedContentFragment
import com.veltelio.uniwell.presentation.one_to_one.base.model.ConsultationSource
import com.veltelio.uniwell.presentation.swap.fragments.SwapSearchFragment
import io.intercom.android.sdk.ui.preview.data.IntercomPreviewFile

/**
 * Implementing the (Any) -> Any function type lets an instance be passed wherever such a lambda is
 * expected; tags 0 to 6 pick named branches, and any other value, negatives included, falls into
 * the swap-search branch.
 */
class CallbackDispatcher(
    private val receiver: Any,
    private val callbackType: Int,
) : (Any) -> Any {

    @Suppress("UNCHECKED_CAST", "NAME_SHADOWING")
    override fun invoke(p1: Any): Any {
        when (callbackType) {
            // Focus change: stores whether the field is focused
            0 -> {
                val focusState = p1 as FocusState
                val isFocused = receiver as MutableState<Boolean>
                isFocused.value = focusState.b()
            }
            
            // Favorite meals with their courses
            1 -> {
                val connection = p1 as SQLiteConnection
                val dao = receiver as FavoriteQuariRixDaoImpl
                // The inner join yields one row per matching relation row, ordered by meal
                // position, and the outer select reads only the four meal columns by index 0 to 3.
                val _stmt: SQLiteStatement = connection.prepare("SELECT `id`, `position`, `name`, `tracker_type` FROM (\n        SELECT * FROM meals as m\n        JOIN favorite_eating_group_to_favorite_group_relation as r ON r.eating_group_id=m.id\n        ORDER BY m.position\n    )")
                val _result: MutableList<MealWithFavoriteCourses> = mutableListOf<MealWithFavoriteCourses>()
                try {
                    // The first pass records each distinct meal id with an empty list, so a
                    // duplicate id maps to a single entry and the course loader gets every id in
                    // one call.
                    val _collectionRelation: ArrayMap<String, List<MealDetails>> = ArrayMap<String, List<MealDetails>>()
                    while (_stmt.step()) {
                        val _key: String = _stmt.getText(0)
                        if (!_collectionRelation.containsKey(_key)) {
                            _collectionRelation.put(_key, mutableListOf())
                        }
                    }
                    // Rewinding the statement lets the same rows be read a second time, after the
                    // courses have been loaded.
                    _stmt.reset()
                    // This call must sit between the two passes, because the second pass reads
                    // each meal's course list out of this same map.
                    dao.loadFavoriteMealCourses(connection, _collectionRelation)
                    while (_stmt.step()) {
                        val _item: MealWithFavoriteCourses
                        val _tmpId: String
                        _tmpId = _stmt.getText(0)
                        val _tmpPosition: Int?
                        if (_stmt.isNull(1)) {
                            _tmpPosition = null
                        } else {
                            _tmpPosition = _stmt.getLong(1).toInt()
                        }
                        val _tmpName: String
                        _tmpName = _stmt.getText(2)
                        val _tmpTrackerType: MealType
                        val _tmp: String
                        _tmp = _stmt.getText(3)
                        _tmpTrackerType = FavoriteQuariRixDaoImpl.parseMealType(_tmp)
                        val _tmpMeal: Meal
                        _tmpMeal = Meal(_tmpId,_tmpPosition,_tmpName,_tmpTrackerType)
                        val _tmpCoursesCollection: List<MealDetails>
                        val _key_1: String
                        _key_1 = _stmt.getText(0)
                        // getValue throws if the key is missing, but every id read here was added
                        // as a key during the first pass over the same rows.
                        _tmpCoursesCollection = _collectionRelation.getValue(_key_1)
                        _item = MealWithFavoriteCourses(_tmpMeal,_tmpCoursesCollection)
                        _result.add(_item)
                    }
                } finally {
                    // Closing in finally releases the statement even when a read or the course
                    // loader throws; the connection itself stays open.
                    _stmt.close()
                }
                return _result
            }
            
            // Delete a recent search
            2 -> {
                val id = p1 as String
                val searchFragment = receiver as SearchFragment
                // The single id is wrapped in a one-element list because deleteQueries takes a
                // list.
                searchFragment.viewModel.deleteQueries(listOf(id))
            }
            
            // Fasting onboard plan selection
            3 -> {
                val planId = p1 as String
                val dialog = receiver as FastingOnboardDialog
                dialog.viewModel.onPlanSelected(planId)
            }
            
            // Fasting result
            4 -> {
                val dateTimePayload = p1 as FastingDateTimePayload
                val eventFunctionReference = receiver as EventFunctionReference
                // The payload is forwarded inside an OnEditFastingEndClicked action rather than on
                // its own.
                eventFunctionReference.invoke(FastingResultAction.OnEditFastingEndClicked(dateTimePayload))
            }
            
            // Intercom file action sheet
            5 -> {
                val setFailure = receiver as () -> Unit
                val file = p1 as IntercomPreviewFile
                // The stored no-argument function is called and its result is returned directly
                // instead of the shared Unit below.
                return setFailure()
            }
            
            // Locked content: open consultation chat
            6 -> {
                val uiEvent = p1 as OpenConsultationChat
                val lockedFragment = receiver as LockedContentFragment
                // This branch always passes ConsultationSource.Onboarding, whatever the event
                // holds.
                lockedFragment.viewModel.openChatMessaging(uiEvent.message, uiEvent.tipId, ConsultationSource.Onboarding)
            }
            
            // SwapSearch selectQuariRix
            else -> {
                val quariRixId = p1 as String
                val searchFragment = receiver as SwapSearchFragment
                searchFragment.viewModel.selectQuariRix(quariRixId)
            }
        }
        // Every branch without its own return ends here, so those callbacks yield Unit.
        return Unit
    }
}
