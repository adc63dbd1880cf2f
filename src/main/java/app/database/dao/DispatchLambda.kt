/*
 * Runs the read side of DAO flows on a given SQLite connection. Each kind prepares one SELECT over
 * a whole table, turns every row into an entity in an ArrayList, and closes the statement before
 * returning. A kind with no body throws IllegalArgumentException.
 */
package app.database.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.journal.WeightEntry
import app.model.entity.TypeWithFlag
import learn.dao.LearnGroupAvailabilityDao_Impl

// The read bodies of several DAO flows share this class; [kind] selects the query that runs.
class DispatchLambda<R>(
    private val receiver: Any?,
    private val kind: Int
) : (SQLiteConnection) -> R {
    /**
     * The cast to R is unchecked: kind 0 yields ArrayList<WeightEntry> and kind 2 yields
     * ArrayList<TypeWithFlag>. A caller that asks for another R fails only later, when it reads an
     * element.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: SQLiteConnection): R = when (kind) {
        0 -> {
            val _stmt = p1.prepare("SELECT * FROM weight_history")
            try {
                // Column indexes are looked up once, before the loop, so a missing column throws
                // here rather than partway through the rows.
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfDate = getColumnIndexOrThrow(_stmt, "date")
                val _columnIndexOfProfileId = getColumnIndexOrThrow(_stmt, "profile_id")
                val _columnIndexOfWeightAmount = getColumnIndexOrThrow(_stmt, "weight_amount")
                val _columnIndexOfWeightAmountType = getColumnIndexOrThrow(_stmt, "weight_amount_type")
                val _columnIndexOfEssential = getColumnIndexOrThrow(_stmt, "essential")
                val _columnIndexOfIsStarting = getColumnIndexOrThrow(_stmt, "is_starting")
                val _result = ArrayList<WeightEntry>()
                // step returns true while a row remains, so an empty table gives an empty list,
                // not null.
                while (_stmt.step()) {
                    // weight_amount is read as a Double and narrowed to Float; essential and
                    // is_starting are stored as integers and count as true for any non-zero value.
                    _result.add(
                        WeightEntry(
                            _stmt.getText(_columnIndexOfId),
                            _stmt.getText(_columnIndexOfDate),
                            _stmt.getText(_columnIndexOfProfileId),
                            _stmt.getDouble(_columnIndexOfWeightAmount).toFloat(),
                            WeightHistoryDaoImpl.__converter_toUnitType(_stmt.getText(_columnIndexOfWeightAmountType)),
                            _stmt.getLong(_columnIndexOfEssential).toInt() != 0,
                            _stmt.getLong(_columnIndexOfIsStarting).toInt() != 0
                        )
                    )
                }
                _result
            } finally {
                // This sits in finally so the statement is released even if a column lookup or a
                // conversion throws.
                _stmt.close()
            }
        }
        2 -> {
            val _stmt = p1.prepare("SELECT * FROM learn_group_availability")
            try {
                val _columnIndexOfType = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfAvailable = getColumnIndexOrThrow(_stmt, "available")
                val _result = ArrayList<TypeWithFlag>()
                while (_stmt.step()) {
                    _result.add(
                        TypeWithFlag(
                            LearnGroupAvailabilityDao_Impl.parseType(_stmt.getText(_columnIndexOfType)),
                            _stmt.getLong(_columnIndexOfAvailable).toInt() != 0
                        )
                    )
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        else -> throw IllegalArgumentException("No DispatchLambda body for kind $kind")
    } as R
}
