/*
 * Collects small callbacks of different kinds behind one Function1 keyed by selector. It covers
 * update and insert calls that take a SQLiteConnection, relation loaders that take a map to fill,
 * a search result's image click and a Compose offset calculation. In the connection cases p1 is
 * the connection and outer the DAO. In the map loaders p1 is the map and captured holds the
 * connection. Branches are not in numeric order, and any selector outside 0 to 7 inserts a list of
 * surveys.
 */
package app.database.dao

import android.widget.ImageView
import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.sqlite.SQLiteConnection
import learn.dao.LearnDaoImpl
import dao.ProfileDaoImpl
import app.analytics3.AnalyticsEventPropertyEntity
import app.dispatch2.AnalyticsDaoImpl
import app.journal.Achievement
import app.model.entity.GaldaRaTimingsEntity
import app.model.entity.LessonShortInfoEntity
import app.search.SearchItem
import app.survey.data2.SurveyDaoImpl
import survey.SurveyEntity
import app.workout.entities.Workout2Entity
import com.veltelio.uniwell.presentation.home.screens.learn.adapter.controller.SearchController
import kotlin.jvm.internal.Ref
import workout.WorkoutGroup

class DaoBlockLambda(
  private val selector: Int,
  private val outer: Any,
  private val captured: Any,
) : Function1<Any, Any> {
  override operator fun invoke(p1: Any): Any = when (selector) {
    0 -> {
        val _connection: SQLiteConnection = p1 as SQLiteConnection
        val dao: EquipmentDaoImpl = outer as EquipmentDaoImpl
        val workout: WorkoutGroup = captured as WorkoutGroup
        // Updates the equipment row; this is the branch EquipmentDaoImpl.updateEquipment builds
        // with selector 0.
        dao.updateAdapter.handle(_connection, workout)
        Unit
    }
    1 -> {
        val _connection: SQLiteConnection = p1 as SQLiteConnection
        val dao: WorkoutDaoImpl = outer as WorkoutDaoImpl
        val workout: Workout2Entity = captured as Workout2Entity
        dao.updateAdapter.handle(_connection, workout)
        Unit
    }
    2 -> {
        val ptr: SQLiteConnection = p1 as SQLiteConnection
        val dao: LearnDaoImpl = outer as LearnDaoImpl
        val task: LessonShortInfoEntity = captured as LessonShortInfoEntity
        // Returns the inserted row's id, unlike the update branches, which return Unit.
        dao.__insertionAdapterOfLessonShortInfoEntity.insertAndReturnId(ptr, task)
    }
    4 -> {
        // The unchecked cast hands the caller's own map to loadAchievementsByProfile, so any
        // entries the loader writes are visible to the caller afterwards.
        val p0: ArrayMap<Any, Any> = p1 as ArrayMap<Any, Any>
        @Suppress("UNCHECKED_CAST")
        val _tmpMap: ArrayMap<String, MutableList<Achievement>> =
            p0 as ArrayMap<String, MutableList<Achievement>>
        val dao: ProfileDaoImpl = outer as ProfileDaoImpl
        val connection: SQLiteConnection = captured as SQLiteConnection
        dao.loadAchievementsByProfile(connection,
            _tmpMap)
        Unit
    }
    5 -> {
        val p0: SearchItem = captured as SearchItem
        val view: ImageView = p1 as ImageView
        // The found course's image click: outer is the controller and p1 is the clicked view.
        (outer as SearchController).onCourseClickListener?.invoke(p0.id, view)
        Unit
    }
    6 -> {
        @Suppress("UNCHECKED_CAST")
        val _tmpMap = p1 as LongSparseArray<ArrayList<AnalyticsEventPropertyEntity>>
        val dao: AnalyticsDaoImpl = outer as AnalyticsDaoImpl
        val connection: SQLiteConnection = captured as SQLiteConnection
        dao.attachProperties(connection, _tmpMap)
        Unit
    }
    7 -> {
        val density: Density = p1 as Density
        val yOffsetInt: Ref.IntRef = outer as Ref.IntRef
        @Suppress("UNCHECKED_CAST")
        val labelOffsetDelegate: State<Offset> = captured as MutableState<Offset>
        // Takes the label's x truncated toward zero and the y held in the IntRef; e.g. an x of
        // 12.7 with element 30 gives IntOffset(12, 30).
        IntOffset(labelOffsetDelegate.value.x.toInt(), yOffsetInt.element)
    }
    // Placed after 7 in the when; order does not change the result, since each branch matches one
    // exact value.
    3 -> {
        val p0: ArrayMap<Any, Any> = p1 as ArrayMap<Any, Any>
        @Suppress("UNCHECKED_CAST")
        val _tmpMap: ArrayMap<String, GaldaRaTimingsEntity?> =
            p0 as ArrayMap<String, GaldaRaTimingsEntity?>
        val dao: LearnDaoImpl = outer as LearnDaoImpl
        val connection: SQLiteConnection = captured as SQLiteConnection
        dao.loadAudioTimings(connection,
            _tmpMap)
        Unit
    }
    else -> {
        val ptr: SQLiteConnection = p1 as SQLiteConnection
        val dao: SurveyDaoImpl = outer as SurveyDaoImpl
        val entity: ArrayList<SurveyEntity> = captured as ArrayList<SurveyEntity>
        // Inserts the whole survey list through one adapter call on the given connection.
        dao.insertionAdapter.insert(ptr, entity)
        Unit
    }
  }
}
