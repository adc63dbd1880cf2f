/*
 * Maps one input to one output, with the behaviour chosen by kind. The mappings read a food
 * consumption's secondary amount, load every row of learn_categories, pick a navigation parent,
 * build a conversation transition, or move a date forward a month. Each branch casts input to the
 * type it needs, so a mismatched input throws ClassCastException.
 */
package app.logmeal

import app.callbacks.StatementFactory
import app.model.entity.LearnCategoryEntity
import db.FoodConsumption
import io.intercom.android.sdk.m5.navigation.ConversationDestinationKt
import java.time.LocalDate
import java.util.ArrayList
import androidx.navigation.NavDestination
import androidx.compose.animation.AnimatedContentTransitionScope

/**
 * Single-argument function whose behaviour is selected by [kind].
 */
class LearnCategoryFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> return (input as FoodConsumption).secondaryAmount
            1 -> {
                val _connection = input as androidx.sqlite.SQLiteConnection
                // The statement is closed in the finally block, even when a column lookup or row
                // read throws.
                val _stmt: androidx.sqlite.SQLiteStatement = StatementFactory.prepare("SELECT * FROM learn_categories", "\$_sql", _connection, "_connection", "SELECT * FROM learn_categories")
                try {
                    // getColumnIndexOrThrow fails here, before any row is read, if the result set
                    // lacks the named column.
                    val _columnIndexOfId: kotlin.Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTitle: kotlin.Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfImageUrl: kotlin.Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "image_url")
                    val _result: java.util.ArrayList<LearnCategoryEntity> = ArrayList<LearnCategoryEntity>()
                    // step() moves to the next row and returns false after the last one, so an
                    // empty table yields an empty list.
                    while (_stmt.step()) {
                        val _item: LearnCategoryEntity
                        val _tmpId: kotlin.String
                        // id and title are read without a null check; only image_url may be null.
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpTitle: kotlin.String
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        val _tmpImageUrl: kotlin.String?
                        if (_stmt.isNull(_columnIndexOfImageUrl)) {
                            _tmpImageUrl = null
                        } else {
                            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                        }
                        _item = LearnCategoryEntity(_tmpId,_tmpTitle,_tmpImageUrl)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            2 -> {
                val destination = input as NavDestination
                val parent = destination.c
                // The parent is returned only while this destination is its start destination
                return if (parent == null || parent.g.c != destination.b.e) null else parent
            }
            3 -> return ConversationDestinationKt.e(input as AnimatedContentTransitionScope)
            else -> return (input as LocalDate).plusMonths(1L)
        }
    }
}
