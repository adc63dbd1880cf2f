/*
 * Maps one input to one output, with the behaviour chosen by kind. It can read a food
 * consumption's primary or secondary amount, unwrap a ContextWrapper, or load every meal_plan row
 * as ProfileEntity objects. Kind 4 and above give a screen transition that never animates. Each
 * branch casts input to the type it needs, so a mismatched input throws ClassCastException.
 */
package app.logmeal

import android.content.Context
import android.content.ContextWrapper
import app.callbacks.StatementFactory
import app.ingredients.model.ProfileEntity
import db.FoodConsumption
import java.util.ArrayList
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry

/**
 * Single-argument function whose behaviour is selected by [kind].
 */
class MealPlanFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> return (input as FoodConsumption).primaryAmount
            1 -> {
                val context = input as Context
                // The safe cast returns null for a Context that is not a ContextWrapper, instead
                // of throwing.
                return (context as? ContextWrapper)?.baseContext
            }
            2 -> {
                val _connection = input as androidx.sqlite.SQLiteConnection
                // The finally block closes the statement whether the loop finishes or a read
                // throws.
                val _stmt: androidx.sqlite.SQLiteStatement = StatementFactory.prepare("SELECT * FROM meal_plan", "\$_sql", _connection, "_connection", "SELECT * FROM meal_plan")
                try {
                    // A missing column throws here, before any row is read.
                    val _columnIndexOfId: kotlin.Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfStartDate: kotlin.Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "start_date")
                    val _columnIndexOfUpdatedDateTime: kotlin.Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "updated_date_time")
                    val _columnIndexOfDurationDays: kotlin.Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "duration_days")
                    val _columnIndexOfProfileId: kotlin.Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "profile_id")
                    val _result: java.util.ArrayList<ProfileEntity> = java.util.ArrayList<ProfileEntity>()
                    // An empty meal_plan table leaves the loop at once and returns an empty list.
                    while (_stmt.step()) {
                        val _item: ProfileEntity
                        val _tmpId: kotlin.String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpStartDate: kotlin.String?
                        if (_stmt.isNull(_columnIndexOfStartDate)) {
                            _tmpStartDate = null
                        } else {
                            _tmpStartDate = _stmt.getText(_columnIndexOfStartDate)
                        }
                        val _tmpUpdatedDateTime: kotlin.String?
                        if (_stmt.isNull(_columnIndexOfUpdatedDateTime)) {
                            _tmpUpdatedDateTime = null
                        } else {
                            _tmpUpdatedDateTime = _stmt.getText(_columnIndexOfUpdatedDateTime)
                        }
                        val _tmpDurationDays: kotlin.Int
                        // The stored integer is read as a Long and narrowed with toInt, so values
                        // outside the Int range keep only their low 32 bits.
                        _tmpDurationDays = _stmt.getLong(_columnIndexOfDurationDays).toInt()
                        val _tmpProfileId: kotlin.String
                        _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
                        // The arguments follow ProfileEntity's parameter order, with duration
                        // first, not the column order, so reordering either side silently swaps
                        // same-typed String fields.
                        _item = ProfileEntity(_tmpDurationDays,_tmpId,_tmpStartDate,_tmpUpdatedDateTime,_tmpProfileId)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Kind 3 returns the same secondaryAmount as LearnCategoryFunction kind 0.
            3 -> return (input as FoodConsumption).secondaryAmount
            // 4 and above are the chat SDK's screen transitions (conversation, tickets), which the SDK
            // defines on its own navigation; outside the SDK they run no animation.
            else -> {
                // The generic argument is erased, so this cast checks only that input is an
                // AnimatedContentTransitionScope.
                input as AnimatedContentTransitionScope<NavBackStackEntry>
                return EnterTransition.None
            }
        }
    }
}
