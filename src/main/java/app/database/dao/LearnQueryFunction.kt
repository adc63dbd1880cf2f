/*
 * Dispatches one of eight function bodies chosen by caseIndex, each casting receiver, capture and
 * the argument back to the types it needs. Five branches take a SQLiteConnection as the argument:
 * three insert one entity and return its row id. The other two read a row by id, build an entity
 * from its columns and return it or null, always closing the prepared statement in finally. Two
 * further branches route a search result's image click to a listener and launch a guidance dialog
 * job on the layout's coroutine scope. A mismatched type in any slot fails with a
 * ClassCastException only when invoke runs.
 */
package app.database.dao

import android.widget.ImageView
import androidx.collection.ArrayMap
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.analytics3.AnalyticsEventEntity
import app.json.adapters.StringListUtils
import app.database.FavoriteQuariRixDaoImpl
import app.database.MealPlanDao_Impl
import app.dispatch2.AnalyticsDaoImpl
import app.guidance.ShowGuidanceDialogJob
import workout.guidance.FormItem
import app.ingredients.model.CategoryModel
import app.ingredients.model.EatingGroupRef
import app.ingredients.model.FavoriteQuariRixEntity
import learn.dao.LearnDaoImpl
import app.model.entity.LearnItemProgress
import app.learn.CourseWithSections
import app.learn.SectionWithSummary
import app.search.SearchItem
import com.veltelio.uniwell.presentation.guidance.view.UserGuidanceLayout
import com.veltelio.uniwell.presentation.home.screens.learn.adapter.controller.SearchController
import kotlinx.coroutines.launch

/**
 * Several small lambdas sharing one class; [caseIndex] selects the body.
 */
class LearnQueryFunction(
    val caseIndex: Int,
    val receiver: Any?,
    val capture: Any?,
) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val _connection = p0 as SQLiteConnection
                val dao = receiver as CategoryDaoImpl
                val categoryEntity = capture as CategoryModel
                // CategoryDaoImpl.insertCategory runs this branch. The row id from
                // insertAndReturnId is returned boxed as Any?.
                dao.insertionAdapter.insertAndReturnId(_connection, categoryEntity)
            }
            1 -> {
                val _connection = p0 as SQLiteConnection
                // Selects courses by id, but only the first row the statement yields is turned
                // into a result below.
                val _sql = "SELECT * FROM learn_courses WHERE id=?"
                val courseId = receiver as String
                val dao = capture as LearnDaoImpl
                val _stmt = _connection.prepare(_sql)
                try {
                    _stmt.bindText(1, courseId)
                    // getColumnIndexOrThrow throws when a column is absent from the result. The
                    // finally block still closes the statement in that case.
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfType = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfShareImageUrl = getColumnIndexOrThrow(_stmt, "share_image_url")
                    val _columnIndexOfCoverUrl = getColumnIndexOrThrow(_stmt, "cover_url")
                    val _columnIndexOfStatus = getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfProgressTotal = getColumnIndexOrThrow(_stmt, "progress_total")
                    val _columnIndexOfProgressCompleted = getColumnIndexOrThrow(_stmt, "progress_completed")
                    val _columnIndexOfNextLessonId = getColumnIndexOrThrow(_stmt, "next_lesson_id")
                    val _columnIndexOfShareLink = getColumnIndexOrThrow(_stmt, "share_link")
                    val _columnIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
                    val _columnIndexOfViewsCount = getColumnIndexOrThrow(_stmt, "views_count")
                    val _columnIndexOfAudioSupported = getColumnIndexOrThrow(_stmt, "audioSupported")
                    val _collectionSections = ArrayMap<String, MutableList<SectionWithSummary>>()
                    // The first pass only collects each distinct course id as an empty list slot,
                    // so loadCourseLessons can fill every slot in one batch before any row is built.
                    while (_stmt.step()) {
                        val _tmpKey = _stmt.getText(_columnIndexOfId)
                        if (!_collectionSections.containsKey(_tmpKey)) {
                            _collectionSections.put(_tmpKey, ArrayList())
                        }
                    }
                    // Rewinds the statement so the next step rereads the first row. The bound id
                    // stays in place across the reset.
                    _stmt.reset()
                    // Runs on the same connection that holds the open statement. Whatever lists
                    // the map holds afterwards become the course's sections. With no matching row
                    // the map is empty, the step below returns false, and the branch yields null.
                    dao.loadCourseLessons(_connection, _collectionSections)
                    if (_stmt.step()) {
                        // Nullable columns are checked with isNull first, so a NULL cover_url or
                        // views_count becomes null rather than text or 0. audioSupported is stored
                        // as an integer: 1 gives true and 0 gives false. Progress counts are read
                        // as Long and narrowed to Int.
                        val _tmpCourse = LearnItemProgress(
                            _stmt.getText(_columnIndexOfId),
                            _stmt.getText(_columnIndexOfTitle),
                            _stmt.getText(_columnIndexOfType),
                            if (_stmt.isNull(_columnIndexOfShareImageUrl)) null else _stmt.getText(_columnIndexOfShareImageUrl),
                            if (_stmt.isNull(_columnIndexOfCoverUrl)) null else _stmt.getText(_columnIndexOfCoverUrl),
                            LearnDaoImpl.parseCourseStatus(_stmt.getText(_columnIndexOfStatus)),
                            _stmt.getLong(_columnIndexOfProgressTotal).toInt(),
                            _stmt.getLong(_columnIndexOfProgressCompleted).toInt(),
                            _stmt.getText(_columnIndexOfNextLessonId),
                            if (_stmt.isNull(_columnIndexOfShareLink)) null else _stmt.getText(_columnIndexOfShareLink),
                            if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription),
                            if (_stmt.isNull(_columnIndexOfViewsCount)) null else _stmt.getLong(_columnIndexOfViewsCount).toInt(),
                            _stmt.getLong(_columnIndexOfAudioSupported).toInt() != 0,
                        )
                        // The key was added during the first pass, so getValue finds it unless
                        // loadCourseLessons removed it, in which case getValue throws.
                        val list = _collectionSections.getValue(_stmt.getText(_columnIndexOfId))
                        val result = CourseWithSections()
                        result.course = _tmpCourse
                        // The list object from the map is assigned directly, so the sections are
                        // the very list loadCourseLessons filled.
                        result.sections = list
                        result
                    } else {
                        null
                    }
                } finally {
                    // Closing in finally releases the statement whether the course was built, was
                    // absent, or a column read threw.
                    _stmt.close()
                }
            }
            2 -> {
                val _tmpMap = p0 as ArrayMap<*, *>
                val dao = receiver as LearnDaoImpl
                val _connection = capture as SQLiteConnection
                error("LearnQueryFunction kind 2: LearnDaoImpl.fetchRelationship is not in this program")
            }
            3 -> {
                val _connection = p0 as SQLiteConnection
                // Reads a favorite meal row by id with the same prepare, bind, index lookup and
                // single-step pattern as the course query, but without a second pass for related
                // rows.
                val _sql = "SELECT * FROM favorite_meal_course WHERE id=?"
                val courseId = receiver as String
                val dao = capture as FavoriteQuariRixDaoImpl
                val _stmt = _connection.prepare(_sql)
                try {
                    _stmt.bindText(1, courseId)
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfImageUrl = getColumnIndexOrThrow(_stmt, "image_url")
                    val _columnIndexOfCaloriesAmount = getColumnIndexOrThrow(_stmt, "calories_amount")
                    val _columnIndexOfCaloriesAmountType = getColumnIndexOrThrow(_stmt, "calories_amount_type")
                    val _columnIndexOfCookingTime = getColumnIndexOrThrow(_stmt, "cooking_time")
                    val _columnIndexOfProteinsAmount = getColumnIndexOrThrow(_stmt, "proteins_amount")
                    val _columnIndexOfProteinsAmountType = getColumnIndexOrThrow(_stmt, "proteins_amount_type")
                    val _columnIndexOfCarbsAmount = getColumnIndexOrThrow(_stmt, "carbs_amount")
                    val _columnIndexOfCarbsAmountType = getColumnIndexOrThrow(_stmt, "carbs_amount_type")
                    val _columnIndexOfFatsAmount = getColumnIndexOrThrow(_stmt, "fats_amount")
                    val _columnIndexOfFatsAmountType = getColumnIndexOrThrow(_stmt, "fats_amount_type")
                    val _columnIndexOfPreparationSteps = getColumnIndexOrThrow(_stmt, "preparation_steps")
                    val _columnIndexOfFavorite = getColumnIndexOrThrow(_stmt, "favorite")
                    val _columnIndexOfEatingTime = getColumnIndexOrThrow(_stmt, "eating_time")
                    val _columnIndexOfUserRating = getColumnIndexOrThrow(_stmt, "user_rating")
                    // Amounts are stored as doubles and narrowed to Float, so 12.345678901 becomes
                    // about 12.345679, and each amount's unit text goes through parseAmountUnit.
                    // preparation_steps reaches splitToStringList as null when the column is NULL.
                    // favorite maps any nonzero value to true, and user_rating stays null when
                    // absent.
                    if (_stmt.step()) {
                        FavoriteQuariRixEntity(
                            _stmt.getText(_columnIndexOfId),
                            _stmt.getText(_columnIndexOfName),
                            if (_stmt.isNull(_columnIndexOfImageUrl)) null else _stmt.getText(_columnIndexOfImageUrl),
                            _stmt.getDouble(_columnIndexOfCaloriesAmount).toFloat(),
                            FavoriteQuariRixDaoImpl.parseAmountUnit(_stmt.getText(_columnIndexOfCaloriesAmountType)),
                            _stmt.getLong(_columnIndexOfCookingTime).toInt(),
                            _stmt.getDouble(_columnIndexOfProteinsAmount).toFloat(),
                            FavoriteQuariRixDaoImpl.parseAmountUnit(_stmt.getText(_columnIndexOfProteinsAmountType)),
                            _stmt.getDouble(_columnIndexOfCarbsAmount).toFloat(),
                            FavoriteQuariRixDaoImpl.parseAmountUnit(_stmt.getText(_columnIndexOfCarbsAmountType)),
                            _stmt.getDouble(_columnIndexOfFatsAmount).toFloat(),
                            FavoriteQuariRixDaoImpl.parseAmountUnit(_stmt.getText(_columnIndexOfFatsAmountType)),
                            StringListUtils.splitToStringList(if (_stmt.isNull(_columnIndexOfPreparationSteps)) null else _stmt.getText(_columnIndexOfPreparationSteps)),
                            _stmt.getLong(_columnIndexOfFavorite).toInt() != 0,
                            if (_stmt.isNull(_columnIndexOfEatingTime)) null else _stmt.getText(_columnIndexOfEatingTime),
                            if (_stmt.isNull(_columnIndexOfUserRating)) null else _stmt.getLong(_columnIndexOfUserRating).toInt(),
                        )
                    } else {
                        // No matching row gives null, and the finally block still closes the
                        // statement.
                        null
                    }
                } finally {
                    _stmt.close()
                }
            }
            4 -> {
                val _connection = p0 as SQLiteConnection
                val dao = receiver as MealPlanDao_Impl
                val entity = capture as EatingGroupRef
                // Inserts the captured EatingGroupRef through the meal plan DAO's adapter and
                // returns the new row id.
                dao.mealPlanSettingsInsertAdapter.insertAndReturnId(_connection, entity)
            }
            5 -> {
                val item = capture as SearchItem
                val view = p0 as ImageView
                val controller = receiver as SearchController
                // A found item's image click (SearchController.renderFoundItems): articles go to the
                // article listener, courses and challenges to the course listener.
                when (item.type) {
                    // A null listener makes the ?. call skip, so the click does nothing. The
                    // clicked ImageView is passed along with the item id.
                    app.search.ContentType.Article -> controller.onArticleClickListener?.invoke(item.id, view)
                    else -> controller.onCourseClickListener?.invoke(item.id, view)
                }
                Unit
            }
            6 -> {
                val _connection = p0 as SQLiteConnection
                val dao = receiver as AnalyticsDaoImpl
                val event = capture as AnalyticsEventEntity
                // Stores one analytics event through the DAO's adapter and returns its row id.
                dao.eventInsertAdapter.insertAndReturnId(_connection, event)
            }
            else -> {
                // The call argument is not read here. Every caseIndex from 7 up lands in this
                // branch.
                val layout = receiver as UserGuidanceLayout
                val dialog = capture as FormItem.Dialog
                // launch starts the job on the layout's coroutine scope and returns without
                // waiting for it, so invoke yields Unit while the dialog job may still be pending.
                // Cancelling that scope cancels the job.
                layout.launch { ShowGuidanceDialogJob(layout, dialog).execute() }
                Unit
            }
        }
    }
}
