/*
 * Stores and reads WeightEntry rows in the weight_history table of the given Room database. The
 * insert adapter writes each entry with INSERT OR REPLACE, so a row whose key already exists is
 * overwritten. It turns AmountType into its name text and the booleans into 0 or 1, and the
 * companion converter maps that text back. Each DAO method hands a callback object to Room:
 * observePlayingItems builds a Flow tied to weight_history, and the suspend methods run their
 * callback through performSuspending.
 */
package app.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.journal.WeightEntry
import nutrition.AmountType
import kotlinx.coroutines.flow.Flow

class WeightHistoryDaoImpl(private val __db: RoomDatabase) : WeightHistoryDao {
    
    val insertAdapter: EntityInsertAdapter<WeightEntry> = object : EntityInsertAdapter<WeightEntry>() {
        protected override fun createQuery(): String {
            // The column order here fixes the 1-based bind indexes used in bind, so adding a
            // column means changing both together.
            return "INSERT OR REPLACE INTO `weight_history` (`id`,`date`,`profile_id`,`weight_amount`,`weight_amount_type`,`essential`,`is_starting`) VALUES (?,?,?,?,?,?,?)"
        }
        
        protected override fun bind(statement: SQLiteStatement, entity: WeightEntry) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.date)
            statement.bindText(3, entity.profileId)
            statement.bindDouble(4, entity.weight.toDouble())
            
            // The enum is saved as its name text. This when is exhaustive, so a new AmountType
            // fails to compile here, but it must also be added to __converter_toUnitType or
            // reading it back throws.
            val _tmp: String = when (entity.weightAmountType) {
                AmountType.Unknown -> "Unknown"
                AmountType.Weight -> "Weight"
                AmountType.Volume -> "Volume"
                AmountType.Energy -> "Energy"
                AmountType.Length -> "Length"
                AmountType.Duration -> "Duration"
                AmountType.Quantity -> "Quantity"
                AmountType.IntegerQuantity -> "IntegerQuantity"
                AmountType.Cup -> "Cup"
                AmountType.Slices -> "Slices"
                AmountType.Spoon -> "Spoon"
                AmountType.Bar -> "Bar"
                AmountType.TableSpoon -> "TableSpoon"
                AmountType.Portion -> "Portion"
            }
            statement.bindText(5, _tmp)
            
            // Booleans are stored as 1 or 0: for example, an essential, non-starting entry binds 1
            // at index 6 and 0 at index 7.
            val _tmp_1: Int = if (entity.isEssential) 1 else 0
            statement.bindLong(6, _tmp_1.toLong())
            
            val _tmp_2: Int = if (entity.isStarting) 1 else 0
            statement.bindLong(7, _tmp_2.toLong())
        }
    }
    
    override fun observePlayingItems(): Flow<List<WeightEntry>> {
        // The query runs outside a transaction, and the Flow re-runs it whenever weight_history is
        // reported as changed.
        return createFlow(
            __db,
            false,
            arrayOf("weight_history"),
            DispatchLambda(this, 0)
        )
    }
    
    override suspend fun findPlayingItem() {
        // The flags mark this as a writable, not read-only, operation run inside a transaction.
        // The same settings apply to the upsert and delete below.
        performSuspending(
            __db,
            false,
            true,
            DispatchFunction(0)
        )
    }
    
    override suspend fun upsertPlayingItems(list: ArrayList<WeightEntry>) {
        // The list reaches the database through ConnectionActionFunction, together with this impl.
        performSuspending(
            __db,
            false,
            true,
            ConnectionActionFunction(1, this, list)
        )
    }
    
    override suspend fun deletePlayingItem(id: String) {
        performSuspending(
            __db,
            false,
            true,
            DeleteStatementFunction(id, 0)
        )
    }

    
    companion object {
        /**
         * Maps the text back to the enum, the inverse of the mapping in bind. Any text that is not
         * one of the listed names throws IllegalArgumentException instead of falling back to a
         * default.
         */
        fun __converter_toUnitType(value: String): AmountType {
            return when (value) {
                "Unknown" -> AmountType.Unknown
                "Weight" -> AmountType.Weight
                "Volume" -> AmountType.Volume
                "Energy" -> AmountType.Energy
                "Length" -> AmountType.Length
                "Duration" -> AmountType.Duration
                "Quantity" -> AmountType.Quantity
                "IntegerQuantity" -> AmountType.IntegerQuantity
                "Cup" -> AmountType.Cup
                "Slices" -> AmountType.Slices
                "Spoon" -> AmountType.Spoon
                "Bar" -> AmountType.Bar
                "TableSpoon" -> AmountType.TableSpoon
                "Portion" -> AmountType.Portion
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
            }
        }
    }
}
