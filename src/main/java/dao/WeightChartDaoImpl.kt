package dao

import X4.h_2
import X4.u_2
import Z4.i_2
import Z4.j_2
import amount.AmountType
import d5.b_2
import deletion.EvaluateLambda
import entity.PeriodGroup
import i5.d_2
import insertion.EntityDeletionOrUpdateAdapterLambda
import queries.DaoQueryLambda

class WeightChartDaoImpl(val database: u_2) : WeightChartDao {
    val insertAdapter = WeightChartInsertionAdapter()

    class WeightChartInsertionAdapter : h_2<PeriodGroup>() {
        override fun b(): String {
            // nullif(?, 0) turns an id of 0 into NULL so the database assigns a new id. OR ABORT
            // fails the statement on a conflicting row instead of replacing it.
            return "INSERT OR ABORT INTO `weight_chart_data` (`id`,`date`,`weight_amount`,`weight_amount_type`,`previousPeriod`,`period`) VALUES (nullif(?, 0),?,?,?,?,?)"
        }

        override fun a(statement: d_2, entity: PeriodGroup) {
            // Indexes are 1-based and must follow the column order of the INSERT above.
            statement.h(1, entity.id)
            statement.x(2, entity.date)
            statement.e(3, entity.weightAmount)
            // Enums are stored by name, so renaming a constant breaks reading existing rows
            // through parseUnit.
            val _tmp = entity.amountType.name
            statement.x(4, _tmp)
            // The boolean is stored as 1 or 0, since SQLite has no boolean column type.
            val _tmp_1 = if (entity.previousPeriod) 1 else 0
            statement.h(5, _tmp_1.toLong())
            // Stored by name; parseWeightPeriod must accept every name written here.
            val _tmp_2 = entity.period.name
            statement.x(6, _tmp_2)
        }
    }

    override suspend fun insertWeights(weights: ArrayList<PeriodGroup>) {
        b_2.e(
            database,
            EntityDeletionOrUpdateAdapterLambda(3, this, weights),
            false,
            true
        )
    }

    override suspend fun deleteAll() {
        b_2.e(
            database,
            EvaluateLambda(3),
            false,
            true
        )
    }

    override fun observeWeightChart(): i_2<ArrayList<PeriodGroup>> {
        return j_2.a(
            database,
            false,
            arrayOf("weight_chart_data"),
            DaoQueryLambda(this, 2)
        )
    }

    companion object {
        @JvmStatic
        fun parseWeightPeriod(value: String): PeriodGroup.PeriodUnit = when (value) {
            "Week" -> PeriodGroup.PeriodUnit.Week
            "Month" -> PeriodGroup.PeriodUnit.Month
            "Year" -> PeriodGroup.PeriodUnit.Year
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
        }

        @JvmStatic
        fun parseUnit(value: String): AmountType = when (value) {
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
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
        }
    }
}
