/*
 * Backs WeightChartDao with Room over the weight_chart_data table. Writes run through
 * performSuspending with lambda objects, and reads come from createFlow, which re-emits when that
 * table changes. insertAdapter binds each PeriodGroup to one insert row and stores its enums by
 * name. The parse functions turn those names back into enums.
 */
package dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.Flow
import androidx.room.coroutines.createFlow
import nutrition.AmountType
import androidx.room.util.performSuspending
import app.storage.DbActionLambda
import entity.PeriodGroup
import androidx.sqlite.SQLiteStatement
import app.database.dao.ConnectionLambda
import learn.dao.LearnDaoLambda

class WeightChartDaoImpl(val database: RoomDatabase) : WeightChartDao {
    val insertAdapter = WeightChartInsertionAdapter()

    class WeightChartInsertionAdapter : EntityInsertAdapter<PeriodGroup>() {
        override fun createQuery(): String {
            // nullif(?, 0) binds NULL instead of an id of 0. OR ABORT makes a constraint conflict
            // fail the statement.
            return "INSERT OR ABORT INTO `weight_chart_data` (`id`,`date`,`weight_amount`,`weight_amount_type`,`previousPeriod`,`period`) VALUES (nullif(?, 0),?,?,?,?,?)"
        }

        override fun bind(statement: SQLiteStatement, entity: PeriodGroup) {
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.date)
            statement.bindDouble(3, entity.weightAmount)
            // Enums are saved by name, so renaming a constant leaves saved rows that the parse
            // functions reject.
            val _tmp = entity.amountType.name
            statement.bindText(4, _tmp)
            // SQLite has no boolean type, so previousPeriod is stored as 1 or 0.
            val _tmp_1 = if (entity.previousPeriod) 1 else 0
            statement.bindLong(5, _tmp_1.toLong())
            val _tmp_2 = entity.period.name
            statement.bindText(6, _tmp_2)
        }
    }

    override suspend fun insertWeights(weights: ArrayList<PeriodGroup>) {
        // Runs as a write inside a transaction, so a failure partway through rolls back the whole
        // list.
        performSuspending(
            database,
            false,
            true,
            ConnectionLambda(3, this, weights)
        )
    }

    override suspend fun deleteAll() {
        // Uses the same write-in-transaction setup as insertWeights.
        performSuspending(
            database,
            false,
            true,
            DbActionLambda(3)
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun observeWeightChart(): Flow<ArrayList<PeriodGroup>> {
        // The false means the query runs outside a transaction. The cast to the list flow is
        // unchecked.
        return createFlow(
            database,
            false,
            arrayOf("weight_chart_data"),
            LearnDaoLambda(this, 2)
        ) as Flow<ArrayList<PeriodGroup>>
    }

    /**
     * Matches names exactly, so "week" or any other text throws IllegalArgumentException.
     */
    fun parseWeightPeriod(value: String): PeriodGroup.PeriodUnit = when (value) {
        "Week" -> PeriodGroup.PeriodUnit.Week
        "Month" -> PeriodGroup.PeriodUnit.Month
        "Year" -> PeriodGroup.PeriodUnit.Year
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
    }

    /**
     * Matches exactly, so "Cup" gives AmountType.Cup and unknown text throws
     * IllegalArgumentException.
     */
    fun parseUnit(text: String): AmountType = when (text) {
        "Unknown" -> AmountType.Unknown
        "Weight" -> AmountType.Weight
        "Volume" -> AmountType.Volume
        "Energy" -> AmountType.Energy
        "Length" -> AmountType.Length
        "Duration" -> AmountType.Duration
        "Quantity" -> AmountType.Quantity
        "Cup" -> AmountType.Cup
        "Slices" -> AmountType.Slices
        "Spoon" -> AmountType.Spoon
        "Bar" -> AmountType.Bar
        "IntegerQuantity" -> AmountType.IntegerQuantity
        "TableSpoon" -> AmountType.TableSpoon
        "Portion" -> AmountType.Portion
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + text)
    }
}
