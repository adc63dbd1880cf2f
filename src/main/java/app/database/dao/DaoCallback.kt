package app.database.dao

import android.widget.ImageView
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import app.database.IngredientDaoImpl
import learn.dao.LearnDaoImpl
import dao.ProfileDaoImpl
import app.ingredients.model.Ingredient
import app.model.entity.GaldaRaTimingsEntity
import app.search.RecentSearchItem
import com.veltelio.uniwell.presentation.home.screens.learn.adapter.controller.SearchController
import exercise.Exercise
import workout.WorkoutEntity
import androidx.compose.ui.platform.UriHandler

// Shared single-argument callback; caseIndex selects which body runs.
class DaoCallback(val caseIndex: Int, val target: Any, val payload: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            // target=ExerciseDaoImpl dao, payload=Exercise entity, p1=connection.
            val dao = target as ExerciseDaoImpl
            val entity = payload as Exercise
            // Returns Unit, not the changed row count, unlike case 2.
            dao.__updateAdapterOfExercise.handle(p1 as SQLiteConnection, entity)
            kotlin.Unit
        }
        1 -> {
            // target=WorkoutDao dao, payload=WorkoutEntity entity, p1=connection.
            val dao = target as WorkoutDao
            val entity = payload as WorkoutEntity
            val connection = p1 as SQLiteConnection
            dao.updateAdapter.handle(connection, entity)
            Unit
        }
        2 -> {
            // target=sql, payload=ids bound in order, p1=connection; returns the changed row count.
            val connection = p1 as SQLiteConnection
            // Placeholders are numbered from 1, so the first id binds to index 1; an empty list
            // binds nothing and runs the SQL as written.
            val statement = connection.prepare(target as String)
            val changes: Int
            try {
                // Each element must be a Number; a non-numeric id fails the cast with
                // ClassCastException.
                val iter = (payload as ArrayList<*>).iterator()
                var index = 1
                while (iter.hasNext()) {
                    statement.bindLong(index, (iter.next() as Number).toLong())
                    index++
                }
                // A single step runs the write; getTotalChangedRows then reads this connection's
                // change count, so it must come before any other statement on the connection.
                statement.step()
                changes = getTotalChangedRows(connection)
            } finally {
                statement.close()
            }
            changes
        }
        3 -> {
            // target=LearnDaoImpl dao, payload=GaldaRaTimingsEntity entity, p1=connection.
            val dao = target as LearnDaoImpl
            val entity = payload as GaldaRaTimingsEntity
            dao.__updateAdapterOfGaldaRaTimingsEntity.handle(p1 as SQLiteConnection, entity)
            kotlin.Unit
        }
        // navigation-compose's own lambda (NavHost's DisposableEffect over State and ComposeNavigator), merged here by the optimizer; the served library keeps its copy.
        4 -> error("navigation-compose lambda: the served library keeps it (NavHostKt.NavHost\$lambda\$69\$lambda\$68, private)")
        5 -> {
            // Returns the ingredient of the given calculation, or null if there is no row.
            val calculationId = target as String
            val self = payload as IngredientDaoImpl
            val stmt = (p1 as SQLiteConnection).prepare("SELECT * FROM ingredients WHERE calculation_id=?")
            try {
                stmt.bindText(1, calculationId)
                // Column indexes are looked up by name, so a missing column throws here before any
                // row is read.
                val ci = getColumnIndexOrThrow(stmt, "calculation_id")
                val ii = getColumnIndexOrThrow(stmt, "ingredient_id")
                val ni = getColumnIndexOrThrow(stmt, "name")
                val ki = getColumnIndexOrThrow(stmt, "calories")
                val ai = getColumnIndexOrThrow(stmt, "amount")
                val ati = getColumnIndexOrThrow(stmt, "amount_type")
                val eai = getColumnIndexOrThrow(stmt, "extra_amount")
                val eti = getColumnIndexOrThrow(stmt, "extra_amount_type")
                val bni = getColumnIndexOrThrow(stmt, "brand_name")
                val rti = getColumnIndexOrThrow(stmt, "is_ready_to_eat")
                val ktI = getColumnIndexOrThrow(stmt, "type")
                val cti = getColumnIndexOrThrow(stmt, "courseId")
                val imi = getColumnIndexOrThrow(stmt, "image_url")
                // Only the first matching row is read; further rows with the same calculation_id
                // are ignored.
                if (!stmt.step()) null else Ingredient(
                    stmt.getText(ci),
                    stmt.getText(ii),
                    stmt.getText(ni),
                    stmt.getLong(ki).toInt(),
                    stmt.getDouble(ai).toFloat(),
                    self.toAmountType(stmt.getText(ati)),
                    if (stmt.isNull(eai)) null else stmt.getDouble(eai).toFloat(),
                    if (stmt.isNull(eti)) null else self.toAmountType(stmt.getText(eti)),
                    if (stmt.isNull(bni)) null else stmt.getText(bni),
                    stmt.getLong(rti).toInt() != 0,
                    self.toIngredientKind(stmt.getText(ktI)),
                    stmt.getText(cti),
                    stmt.getText(imi),
                )
            } finally {
                stmt.close()
            }
        }
        6 -> {
            // target=ProfileDaoImpl dao, payload=connection, p1=map to fill.
            val map = p1 as androidx.collection.ArrayMap<String, MutableList<subscription.SubscriptionContainer>>
            val dao = target as ProfileDaoImpl
            val connection = payload as SQLiteConnection
            dao.loadSubscriptions(connection, map)
            kotlin.Unit
        }
        7 -> {
            // target=controller, payload=item, p1=image view.
            val item = payload as RecentSearchItem
            // A recent course or challenge's image tap opens its content (learnId).
            (target as SearchController).onCourseClickListener?.invoke(item.learnId, p1 as ImageView)
        }
        8 -> {
            // target=fragment, payload=uriHandler, p1=url.
            val url = p1 as String
            val uriHandler = payload as UriHandler
            // Was MonetizationFragment's link tap: the fragment's actionHandler handled an
            // OpenUrlAction for the url through the uriHandler. Only that left-out screen's own
            // composable built this kind.
            error("DaoCallback kind 8: MonetizationFragment's screen is not in this program")
        }
        else -> {
            // Cancels the call when the condition on the owning continuation holds.
            val continuation: kotlinx.coroutines.CancellableContinuation<*> = target as kotlinx.coroutines.CancellableContinuation<*>
            val call = payload as retrofit2.Call<*>
            // cancel runs only when g1 returns true; otherwise the call is left running.
            if (continuation.isCancelled) {
                call.cancel()
            }
            kotlin.Unit
        }
    }
}
