/*
 * Supplies Room with the schema of a two-table database at version 3. It creates and drops the
 * server_analytics and user_properties tables, and checks on open that the live schema matches the
 * expected one. createAllTables also records an identity hash in room_master_table that equals the
 * first hash passed to the constructor, which Room compares when opening. onOpen attaches the
 * database's invalidation tracker to the connection, and onPreMigrate removes FTS sync triggers
 * before a migration runs.
 */
package app.callbacks9

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.veltelio.uniwell.core.server.analytics.data.db.ServerAnalyticsDatabase_Impl
import java.util.LinkedHashMap
import java.util.LinkedHashSet

// Creates, drops and validates the server analytics tables.
class ServerAnalyticsSchemaCallback(@JvmField val database: ServerAnalyticsDatabase_Impl) : RoomOpenDelegate(
    3,
    "1ca9f038cad4c15ea32e56a4a4bbffde",
    "921c4bab5c91742cf75a73b41aaf0798"
) {
    override fun createAllTables(connection: SQLiteConnection) {
        // id is AUTOINCREMENT, and payload is the only nullable column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `server_analytics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_name` TEXT NOT NULL, `date_time` TEXT NOT NULL, `payload` TEXT)")
        // field is the primary key, so each property name holds at most one value.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_properties` (`field` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`field`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed id 42 keeps a single identity row, and INSERT OR REPLACE overwrites it
        // whenever tables are created.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1ca9f038cad4c15ea32e56a4a4bbffde')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        // room_master_table is left in place by the drop.
        connection.execSQL("DROP TABLE IF EXISTS `server_analytics`")
        connection.execSQL("DROP TABLE IF EXISTS `user_properties`")
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        this.database.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    /**
     * Tables are checked in order and the first mismatch is returned, so user_properties is read
     * only when server_analytics matches; each failure message lists the expected and found
     * layouts.
     */
    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val analyticsColumns = LinkedHashMap<String, TableInfo.Column>()
        // Arguments are name, type, not-null flag, position in the primary key (0 when outside
        // it), default value and how the column was created; id is the only key column here.
        analyticsColumns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        analyticsColumns.put("event_name", TableInfo.Column("event_name", "TEXT", true, 0, null, 1))
        analyticsColumns.put("date_time", TableInfo.Column("date_time", "TEXT", true, 0, null, 1))
        analyticsColumns.put("payload", TableInfo.Column("payload", "TEXT", false, 0, null, 1))
        val analyticsForeignKeys = LinkedHashSet<TableInfo.ForeignKey>()
        val analyticsIndices = LinkedHashSet<TableInfo.Index>()
        val analyticsInfo = TableInfo(
            "server_analytics",
            analyticsColumns,
            analyticsForeignKeys,
            analyticsIndices
        )
        val analyticsExisting = TableInfo.read(connection, "server_analytics")
        if (!analyticsInfo.equals(analyticsExisting)) {
            val analyticsResult = RoomOpenDelegate.ValidationResult(
                false,
                "server_analytics(com.veltelio.uniwell.core.server.analytics.data.db.entity.ServerAnalyticsEntity).\n Expected:\n" + analyticsInfo + "\n Found:\n" + analyticsExisting
            )
            return analyticsResult
        } else {
            val propertyColumns = LinkedHashMap<String, TableInfo.Column>()
            propertyColumns.put(
                "field",
                TableInfo.Column("field", "TEXT", true, 1, null, 1)
            )
            propertyColumns.put("value", TableInfo.Column("value", "TEXT", true, 0, null, 1))
            val propertyForeignKeys = LinkedHashSet<TableInfo.ForeignKey>()
            val propertyIndices = LinkedHashSet<TableInfo.Index>()
            val propertyInfo = TableInfo(
                "user_properties",
                propertyColumns,
                propertyForeignKeys,
                propertyIndices
            )
            val propertyExisting = TableInfo.read(connection, "user_properties")
            if (!propertyInfo.equals(propertyExisting)) {
                val propertyResult = RoomOpenDelegate.ValidationResult(
                    false,
                    "user_properties(com.veltelio.uniwell.core.server.analytics.data.db.entity.UserPropertyEntity).\n Expected:\n" + propertyInfo + "\n Found:\n" + propertyExisting
                )
                return propertyResult
            } else {
                val validResult = RoomOpenDelegate.ValidationResult(true, null)
                return validResult
            }
        }
    }
}
