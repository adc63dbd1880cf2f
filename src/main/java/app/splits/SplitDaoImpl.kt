package app.splits

import X4.h_2
import X4.u_2
import Z4.i_2
import Z4.j_2
import app.database.dao.DaoActionCallback
import app.splits.model.SplitsEntity
import i5.d_2
import learn.dao.CategoryQueryFunction
import learn.dao.MixedQueryDispatcher

/**
 * Each suspend call runs through d5.b_2.e with a query function object rather than a lambda.
 */
class SplitDaoImpl(val __db: u_2) : SplitDao {
    val __insertionAdapterOfSplitsEntity: h_2<SplitsEntity>

    init {
        this.__insertionAdapterOfSplitsEntity = object : h_2<SplitsEntity>() {
            override fun b(): String {
                // nullif turns an id of 0 into NULL, so the table assigns a new id. REPLACE
                // overwrites a row that has the same key.
                return "INSERT OR REPLACE INTO `splits` (`splitsId`,`splitKey`,`splitValue`) VALUES (nullif(?, 0),?,?)"
            }

            // Binding indexes start at 1 and must match the order of the column list above.
            override fun a(statement: d_2, entity: SplitsEntity) {
                statement.h(1, entity.splitsId)
                statement.x(2, entity.splitKey)
                statement.x(3, entity.splitValue)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun observeSplits(): i_2<List<SplitsEntity>> {
        // The query is re-run whenever the splits table changes.
        return j_2.a(this.__db, false, arrayOf<String>("splits"), CategoryQueryFunction(2)) as i_2<List<SplitsEntity>>
    }

    @Suppress("UNCHECKED_CAST")
    public override suspend fun getSplits(): List<SplitsEntity> {
        // The two flags here are the reverse of the ones used by the writes below: true, false for
        // this read and false, true for the writes.
        return d5.b_2.e(
            this.__db, SplitQueryFunction(0), true, false,
        ) as List<SplitsEntity>
    }

    public override suspend fun deleteOpenedRecipes() {
        d5.b_2.e(
            this.__db, MixedQueryDispatcher(2), false, true,
        )
    }

    public override suspend fun insertSplits(splits: ArrayList<SplitsEntity>) {
        d5.b_2.e(
            this.__db,
            DaoActionCallback(5, this, splits),
            false,
            true,
        )
    }

}
