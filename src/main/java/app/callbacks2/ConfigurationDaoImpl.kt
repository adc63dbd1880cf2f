/*
 * Reads and writes configuration rows and their languages rows in a Room database. Each suspend
 * method hands a block to performSuspending, which runs it in a transaction that is read-only only
 * for fetchConfiguration. fetchItemsRelationship fills a map from configuration id to language
 * items with a single IN query. The two adapters write one row each.
 */
package app.callbacks2

import app.layout.ScreenPoint
import configentities.ConfigurationItemEntity

public class ConfigurationDaoImpl(private val database: androidx.room.RoomDatabase) : DaoQueries {
    val configurationInsertAdapter: androidx.room.EntityInsertAdapter<ScreenPoint> = ConfigurationInsertionAdapter()
    val itemsInsertAdapter: androidx.room.EntityInsertAdapter<ConfigurationItemEntity> = LanguageInsertionAdapter()

    override suspend fun upsert(screenPoint: ScreenPoint) {
        androidx.room.util.performSuspending(
            db = database,
            isReadOnly = false,
            inTransaction = true,
            block = DelegateCallback(0, this@ConfigurationDaoImpl, screenPoint),
        )
    }

    override suspend fun fetchArticle() {
        androidx.room.util.performSuspending(
            db = database,
            isReadOnly = false,
            inTransaction = true,
            block = FunctionDispatcher(0),
        )
    }

    override suspend fun insertAll(dataWithVersion: ArrayList<Any?>) {
        androidx.room.util.performSuspending(
            db = database,
            isReadOnly = false,
            inTransaction = true,
            block = MixedQueryCallback(0, this, dataWithVersion),
        )
    }

    override suspend fun fetchConfiguration(): Any? {
        return androidx.room.util.performSuspending(
            db = database,
            isReadOnly = true,
            inTransaction = true,
            block = UiActionCallback(this, 0),
        )
    }

    /**
     * Appends rows to the list already held under each key, so the map must contain a list for
     * every configuration id it should fill.
     */
    fun fetchItemsRelationship(connection: androidx.sqlite.SQLiteConnection, map: androidx.collection.ArrayMap<String, MutableList<ConfigurationItemEntity>>) {
        val keySet = map.keys
        if (keySet.isEmpty()) {
            return
        } else if (map.size > 999) {
            // Too many keys for one query: the map is loaded in batches
            androidx.room.util.recursiveFetchArrayMap(map, true) { SwitchedFunction1(0, this, connection)(it) }
            // Each batch comes back through SwitchedFunction1 case 0, which calls this method
            // again for that batch, so the single-query path below is skipped here.
            return
        }
        val sBuilder = StringBuilder("SELECT `iso_code`,`configuration_id` FROM `languages` WHERE `configuration_id` IN (")
        val _stringCount = keySet.size
        // appendPlaceholders adds one comma-separated ? per key, so three keys give IN (?,?,?).
        val _statement = connection.prepare(sBuilder.also { androidx.room.util.appendPlaceholders(it, _stringCount) }.append(")").toString())
        var _argIndex = 1
        for (_item in keySet) {
            // SQLite parameters are 1-based, so binding starts at index 1 and follows the key
            // iteration order.
            _statement.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _finalStmt = _statement
            val _itemKeyIndex = androidx.room.util.getColumnIndex(_finalStmt, "configuration_id")
            // Without the key column no row can be matched, but the finally block still closes the
            // statement.
            if (_itemKeyIndex == -1) return
            while (_finalStmt.step()) {
                val tmpKey = _finalStmt.getText(_itemKeyIndex)
                val _tmpRelation = map[tmpKey]
                // Rows whose configuration_id is not a key in the map are dropped.
                if (_tmpRelation != null) {
                    // Columns 0 and 1 follow the SELECT order: iso_code, then configuration_id.
                    _tmpRelation.add(ConfigurationItemEntity(_finalStmt.getText(0), _finalStmt.getText(1)))
                }
            }
        } finally {
            _statement.close()
        }
    }

    private class ConfigurationInsertionAdapter : androidx.room.EntityInsertAdapter<ScreenPoint>() {
        override fun createQuery(): String {
            // On a key conflict the new row replaces the stored one instead of failing.
            return "INSERT OR REPLACE INTO `configuration` (`id`,`bmi_min`,`bmi_max`) VALUES (?,?,?)"
        }

        override fun bind(statement: androidx.sqlite.SQLiteStatement, entity: ScreenPoint) {
            statement.bindText(1, entity.id)
            // width is written to bmi_min and height to bmi_max, each widened to Double.
            statement.bindDouble(2, entity.width.toDouble())
            statement.bindDouble(3, entity.height.toDouble())
        }
    }

    private class LanguageInsertionAdapter : androidx.room.EntityInsertAdapter<ConfigurationItemEntity>() {
        override fun createQuery(): String {
            return "INSERT OR REPLACE INTO `languages` (`iso_code`,`configuration_id`) VALUES (?,?)"
        }

        override fun bind(statement: androidx.sqlite.SQLiteStatement, entity: ConfigurationItemEntity) {
            statement.bindText(1, entity.isoCode)
            statement.bindText(2, entity.configurationId)
        }
    }
}
