/*
 * Stores voice-over entries in the voice_over table through Room: an insert adapter writes rows,
 * getAll reads every row back, and a companion parser turns stored type names into enum values.
 * The type is saved as its name text, so the writer's mapping and the parser must list the same
 * names. A name the parser does not know makes reads fail. Writes run in read-write transactions,
 * and getAll runs in a read-only one.
 */
package app.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.callbacks2.DelegateCallback
import app.callbacks2.FunctionDispatcher
import app.voiceover.entity.VoiceOver

class VoiceOverDaoImpl(
    val database: RoomDatabase
) : SwapGroupDao {

    val insertionAdapter = object : EntityInsertAdapter<VoiceOver>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `voice_over` (`id`,`name`,`asset_url`,`type`,`extra_index`) VALUES (?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: VoiceOver) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.name)
            // A null audioUrl is written as SQL NULL, which getAll reads back as null.
            entity.audioUrl?.let { statement.bindText(3, it) } ?: statement.bindNull(3)
            // The when must name every type to compile as an expression, so a new VoiceOverType
            // forces a branch here; the same name must then be added to stringToVoiceOverType.
            val typeName = when (entity.type) {
                VoiceOver.VoiceOverType.Unknown -> "Unknown"
                VoiceOver.VoiceOverType.Compliment -> "Compliment"
                VoiceOver.VoiceOverType.Motivation -> "Motivation"
                VoiceOver.VoiceOverType.CountdownShort -> "CountdownShort"
                VoiceOver.VoiceOverType.CountdownLong -> "CountdownLong"
                VoiceOver.VoiceOverType.Announcement -> "Announcement"
                VoiceOver.VoiceOverType.AnnouncementWaterTime -> "AnnouncementWaterTime"
                VoiceOver.VoiceOverType.Signal -> "Signal"
                VoiceOver.VoiceOverType.SignalLong -> "SignalLong"
                VoiceOver.VoiceOverType.Number -> "Number"
                VoiceOver.VoiceOverType.Round -> "Round"
                VoiceOver.VoiceOverType.TenSecondsLeft -> "TenSecondsLeft"
                VoiceOver.VoiceOverType.TenSecondsLeftWarmUp -> "TenSecondsLeftWarmUp"
                VoiceOver.VoiceOverType.Halfway -> "Halfway"
                VoiceOver.VoiceOverType.Hint -> "Hint"
            }
            statement.bindText(4, typeName)
            // extraIndex is stored as a 64-bit integer and read back with toInt, so values in Int
            // range round-trip unchanged.
            entity.extraIndex?.let { statement.bindLong(5, it.toLong()) } ?: statement.bindNull(5)
        }
    }

    override suspend fun deleteAll() {
        // Positional arguments: not read-only, inside a transaction.
        performSuspending(database, false, true, FunctionDispatcher(1))
    }

    override suspend fun insertAll(param: ArrayList<VoiceOver>) {
        performSuspending(database, false, true, DelegateCallback(1, this, param))
    }

    override suspend fun getAll(): List<VoiceOver> {
        // Runs read-only inside a transaction, so all rows come from a single read.
        return performSuspending(
            database,
            true,
            true
        ) { conn ->
            val statement = conn.prepare("SELECT * FROM voice_over")
            try {
                // Indices are resolved by name once; a missing column throws before any row is
                // mapped.
                val idIdx = getColumnIndexOrThrow(statement, "id")
                val nameIdx = getColumnIndexOrThrow(statement, "name")
                val audioUrlIdx = getColumnIndexOrThrow(statement, "asset_url")
                val typeIdx = getColumnIndexOrThrow(statement, "type")
                val extraIndexIdx = getColumnIndexOrThrow(statement, "extra_index")
                val list = mutableListOf<VoiceOver>()
                // An empty table yields an empty list.
                while (statement.step()) {
                    list += VoiceOver(
                        id = statement.getText(idIdx),
                        name = statement.getText(nameIdx),
                        audioUrl = if (statement.isNull(audioUrlIdx)) null else statement.getText(audioUrlIdx),
                        type = stringToVoiceOverType(statement.getText(typeIdx)),
                        extraIndex = if (statement.isNull(extraIndexIdx)) null else statement.getLong(extraIndexIdx).toInt(),
                    )
                }
                list
            } finally {
                // The statement is closed on every exit, including when a row has an unknown type.
                statement.close()
            }
        }
    }

    companion object {
        /**
         * Reverses the adapter's name mapping. The match is exact and case-sensitive, so "signal"
         * or an unlisted name throws IllegalArgumentException naming the value.
         */
        fun stringToVoiceOverType(value: String): VoiceOver.VoiceOverType {
            return when (value) {
                "Unknown" -> VoiceOver.VoiceOverType.Unknown
                "Compliment" -> VoiceOver.VoiceOverType.Compliment
                "Motivation" -> VoiceOver.VoiceOverType.Motivation
                "CountdownShort" -> VoiceOver.VoiceOverType.CountdownShort
                "CountdownLong" -> VoiceOver.VoiceOverType.CountdownLong
                "Announcement" -> VoiceOver.VoiceOverType.Announcement
                "AnnouncementWaterTime" -> VoiceOver.VoiceOverType.AnnouncementWaterTime
                "Signal" -> VoiceOver.VoiceOverType.Signal
                "SignalLong" -> VoiceOver.VoiceOverType.SignalLong
                "Number" -> VoiceOver.VoiceOverType.Number
                "Halfway" -> VoiceOver.VoiceOverType.Halfway
                "Round" -> VoiceOver.VoiceOverType.Round
                "TenSecondsLeft" -> VoiceOver.VoiceOverType.TenSecondsLeft
                "TenSecondsLeftWarmUp" -> VoiceOver.VoiceOverType.TenSecondsLeftWarmUp
                "Hint" -> VoiceOver.VoiceOverType.Hint
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
            }
        }
    }
}
