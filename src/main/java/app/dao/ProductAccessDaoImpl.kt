/*
 * Stores product access records in the product_access table and exposes them both as a one-shot
 * load and as an observable Flow. Writes go through an insert adapter that stores each enum field
 * as its name. Reads turn those names back with the companion converters, so the two sets of names
 * must stay in step. Each public method hands a callback object to Room's performSuspending or
 * createFlow, which supplies the connection. The read calls pass read-only without a transaction,
 * and the write calls pass writable inside a transaction.
 */
package app.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import productaccess.local.ProductAccess
import productaccess.local.ProductAccess.ProductAccessSource
import productaccess.local.ProductAccess.ProductAccessType

internal class ProductAccessDaoImpl(
    val database: RoomDatabase,
) : StateRepository {
    /**
     * This field is built once in init and used by ConnectionAction kind 0, which calls insert
     * with the caller's connection.
     */
    val insertAdapter: EntityInsertAdapter<ProductAccess>

    init {
        this.insertAdapter = object : EntityInsertAdapter<ProductAccess>() {
            // nullif binds an id of 0 as NULL instead of 0. OR REPLACE replaces any row that
            // conflicts with the new one, so saving the same id twice leaves one row.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `product_access` (`id`,`type`,`expiresAt`,`source`,`entityId`) VALUES (nullif(?, 0),?,?,?,?)"

            override fun bind(statement: SQLiteStatement, entity: ProductAccess) {
                // The bind indexes follow the column list: 1 is id, 2 type, 3 expiresAt, 4 source,
                // 5 entityId.
                statement.bindLong(1, entity.id)
                // The type is stored as its name, for example ProductAccessType.Coach becomes
                // "Coach". This when is used as an expression, so a new constant will not compile
                // until it is mapped here.
                val type = when (entity.type) {
                    ProductAccessType.MealPlan -> "MealPlan"
                    ProductAccessType.Workout -> "Workout"
                    ProductAccessType.WorkoutChallenge -> "WorkoutChallenge"
                    ProductAccessType.Guide -> "Guide"
                    ProductAccessType.Coach -> "Coach"
                    ProductAccessType.UpsellPack -> "UpsellPack"
                    ProductAccessType.FreeApp -> "FreeApp"
                    ProductAccessType.Consultations -> "Consultations"
                    ProductAccessType.Unknown -> "Unknown"
                }
                statement.bindText(2, type)
                val expiresAt = entity.expiresAt
                if (expiresAt == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, expiresAt)
                }
                // A null source is stored as SQL NULL, and QueryAction kind 0 reads that back as
                // null rather than Unknown.
                val source = entity.source
                if (source == null) {
                    statement.bindNull(4)
                } else {
                    val sourceTmp = when (source) {
                        ProductAccessSource.Admin -> "Admin"
                        ProductAccessSource.Free -> "Free"
                        ProductAccessSource.Promo -> "Promo"
                        ProductAccessSource.Unknown -> "Unknown"
                    }
                    statement.bindText(4, sourceTmp)
                }
                // The Int entityId is widened to Long for binding, and QueryAction kind 0 narrows
                // it back with toInt when reading.
                val entityId = entity.entityId
                if (entityId == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, entityId.toLong())
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun observeState(): Flow<List<ProductAccess>> {
        val _tableNames = arrayOf("product_access")
        // The Flow re-runs QueryAction kind 0 whenever Room reports that product_access has
        // changed. The false argument means each query runs outside a transaction.
        return createFlow(
            database,
            false,
            _tableNames,
            QueryAction(this, 0)
        ) as Flow<List<ProductAccess>>
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun load(): List<ProductAccess> {
        val _funResult = performSuspending(database,
            true,
            false, SwitchingCallback(this, 0))
        return _funResult as List<ProductAccess>
    }

    override suspend fun save(productAccesses: List<ProductAccess>) {
        // The write runs as one transaction, so an exception part-way through the list rolls back
        // all of it.
        performSuspending(database, false,true, ConnectionAction(0, this, productAccesses))
    }

    override suspend fun delete() {
        // StatementAction kind 0 deletes every row in product_access within a write transaction.
        performSuspending(database, false,true, StatementAction(0))
    }

    override suspend fun update(): Any? {
        return performSuspending(database, true,false, QuerySpec(0))
    }

    companion object {
        /**
         * This is the inverse of the names that bind writes. Text that matches no constant throws
         * IllegalArgumentException, which aborts the whole read it occurs in.
         */
        fun __ProductAccessType_String_toAccessType(value: String): ProductAccessType = when (value) {
            "Consultations" -> ProductAccessType.Consultations
            "Workout" -> ProductAccessType.Workout
            "WorkoutChallenge" -> ProductAccessType.WorkoutChallenge
            "MealPlan" -> ProductAccessType.MealPlan
            "Coach" -> ProductAccessType.Coach
            "Guide" -> ProductAccessType.Guide
            "FreeApp" -> ProductAccessType.FreeApp
            "UpsellPack" -> ProductAccessType.UpsellPack
            "Unknown" -> ProductAccessType.Unknown
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
        }

        fun __ProductAccessSource_String_toAccessSource(value: String): ProductAccessSource = when (value) {
            "Free" -> ProductAccessSource.Free
            "Admin" -> ProductAccessSource.Admin
            "Promo" -> ProductAccessSource.Promo
            "Unknown" -> ProductAccessSource.Unknown
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
        }
    }
}
