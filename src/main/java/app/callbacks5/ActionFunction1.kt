/*
 * A one-argument counterpart of the zero-argument dispatchers: caseId picks the action, target is
 * cast to that case's receiver, and p1 is force-unwrapped and cast to the argument type. A null p1
 * therefore throws NullPointerException, and a wrong type throws ClassCastException. Any caseId
 * outside 0 to 4 goes to the search-suggestion branch. Results come back as Any?, with Unit for
 * the actions that only have side effects and a Boolean or SurveyEntity? for the query cases.
 */
package app.callbacks5

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.savedstate.read
import survey.SurveyEntity
import app.ui2.FormatCache
import app.ui2.getFormatter
import app.ui2.clearSearchFocus
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.course.lesson.fragment.LessonFragment
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.LogWeightFragment
import com.veltelio.uniwell.presentation.swap.fragments.SwapSearchFragment
import java.time.Instant
import java.time.ZoneId
import app.galdara.LessonHelpers

class ActionFunction1(val target: Any, val caseId: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (caseId) {
        0 -> (target as Bundle).isArgumentMissing(p1!! as String)
        1 -> (target as MutableState<Any?>).updateItemHeight(p1!! as LayoutCoordinates)
        2 -> (target as LessonFragment).openLesson(p1!! as String)
        3 -> (target as LogWeightFragment).onDateSelected(p1!! as Long)
        4 -> (target as String).findSurvey(p1!! as SQLiteConnection)
        else -> (target as SwapSearchFragment).onSuggestionSelected(p1!! as String)
    }
}

/**
 * read opens the bundle for reading and contains checks the key, so the result is true exactly
 * when argName is absent; a bundle holding only "id" gives true for "lessonId".
 */
private fun Bundle.isArgumentMissing(argName: String): Boolean = !read { contains(argName) }

private fun MutableState<Any?>.updateItemHeight(coordinates: LayoutCoordinates) {
    // Stores the pxToDp result for the measured height in pixels; writing value to a MutableState
    // makes Compose readers of this state recompose.
    value = app.ui.util.pxToDp(coordinates.size.height)
}

private fun LessonFragment.openLesson(lessonId: String) {
    // Reuses courseId and contextViewId from this fragment's own nav args and changes only the
    // lesson id.
    val navDirections = LessonHelpers.lessonSelfAction(navArgs.courseId, lessonId, navArgs.contextViewId)
    navigate(navDirections, null)
}

private fun LogWeightFragment.onDateSelected(date: Long) {
    // date is epoch milliseconds, converted through the device's default zone, so one instant can
    // fall on different calendar days in different zones; 0 is the first day of 1970 in UTC but
    // the last day of 1969 in a UTC-5 zone.
    currentDate = Instant.ofEpochMilli(date).atZone(ZoneId.systemDefault())
    // The pattern gives a three-letter month, a two-digit day and a four-digit year; the formatter
    // is obtained through getFormatter with FormatCache.yearFormatCache.
    binding.dateView.setText(currentDate.format(getFormatter("MMM dd, yyyy", FormatCache.yearFormatCache)))
}

/**
 * Returns the first survey row whose type equals this string, or null when none matches; the
 * statement is closed in finally even when a column lookup or a read throws.
 */
private fun String.findSurvey(connection: SQLiteConnection): SurveyEntity? {
    val sql = "SELECT * FROM survey WHERE type=?"
    val statement = connection.prepare(sql)
    try {
        statement.bindText(1, this)
        // Column positions are found by name, so the mapping does not rely on the column order of
        // SELECT *, and a missing column throws here instead of reading the wrong field.
        val columnIndexOf_type = getColumnIndexOrThrow(statement, "type")
        val columnIndexOf_enabled = getColumnIndexOrThrow(statement, "enabled")
        val columnIndexOf_titleKey = getColumnIndexOrThrow(statement, "titleKey")
        val columnIndexOf_bodyKey = getColumnIndexOrThrow(statement, "bodyKey")
        val columnIndexOf_buttonTextKey = getColumnIndexOrThrow(statement, "buttonTextKey")
        val columnIndexOf_surveyId = getColumnIndexOrThrow(statement, "surveyId")
        val columnIndexOf_locale = getColumnIndexOrThrow(statement, "locale")
        val columnIndexOf_day = getColumnIndexOrThrow(statement, "day")
        val columnIndexOf_count = getColumnIndexOrThrow(statement, "count")
        val columnIndexOf_goal = getColumnIndexOrThrow(statement, "goal")
        // Only one row is read: step() returning false means no match and gives null, and further
        // rows with the same type are ignored.
        val _result = if (statement.step()) {
            val _tmpType: String
            _tmpType = statement.getText(columnIndexOf_type)
            val _tmpEnabled: Boolean
            val _tmp: Int
            // enabled is stored as an integer, and any nonzero value, not only 1, reads as true.
            _tmp = statement.getLong(columnIndexOf_enabled).toInt()
            _tmpEnabled = _tmp != 0
            val _tmpTitleKey: String?
            if (statement.isNull(columnIndexOf_titleKey)) {
                _tmpTitleKey = null
            } else {
                _tmpTitleKey = statement.getText(columnIndexOf_titleKey)
            }
            val _tmpBodyKey: String?
            if (statement.isNull(columnIndexOf_bodyKey)) {
                _tmpBodyKey = null
            } else {
                _tmpBodyKey = statement.getText(columnIndexOf_bodyKey)
            }
            val _tmpButtonTextKey: String?
            if (statement.isNull(columnIndexOf_buttonTextKey)) {
                _tmpButtonTextKey = null
            } else {
                _tmpButtonTextKey = statement.getText(columnIndexOf_buttonTextKey)
            }
            val _tmpSurveyId: String
            // type, surveyId, day and count are read without isNull checks, unlike the nullable
            // text columns around them.
            _tmpSurveyId = statement.getText(columnIndexOf_surveyId)
            val _tmpLocale: String?
            if (statement.isNull(columnIndexOf_locale)) {
                _tmpLocale = null
            } else {
                _tmpLocale = statement.getText(columnIndexOf_locale)
            }
            val _tmpDay: Int
            _tmpDay = statement.getLong(columnIndexOf_day).toInt()
            val _tmpCount: Int
            _tmpCount = statement.getLong(columnIndexOf_count).toInt()
            val _tmpGoal: String?
            if (statement.isNull(columnIndexOf_goal)) {
                _tmpGoal = null
            } else {
                _tmpGoal = statement.getText(columnIndexOf_goal)
            }
            SurveyEntity(_tmpType,_tmpEnabled,_tmpTitleKey,_tmpBodyKey,_tmpButtonTextKey,_tmpSurveyId,_tmpLocale,_tmpDay,_tmpCount,_tmpGoal)
        } else {
            null
        }
        return _result
    } finally {
        statement.close()
    }
}

private fun SwapSearchFragment.onSuggestionSelected(query: String) {
    // The click is logged first; then query is passed to the search view's l, and clearSearchFocus
    // runs last.
    analytics.logEvent(Event.SwapSearchItemClick)
    val searchView = binding.searchView
    searchView.l(query)
    searchView.clearSearchFocus()
}
