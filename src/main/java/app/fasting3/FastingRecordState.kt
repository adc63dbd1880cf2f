/*
 * Models a stored fasting record as one of three states: two field-less objects, or an active
 * record holding its ids, start and goal times, and an optional reaction rating.
 */
package app.fasting3

import java.time.LocalDateTime

sealed interface FastingRecordState {
    data object EmptyFastingRecord : FastingRecordState {
        override fun toString(): String = "Empty"
    }

    data object AbsentFastingRecord : FastingRecordState {
        override fun toString(): String = "Absent"
    }

    data class ActiveFastingRecord(
        val recordId: String,
        val typeId: String,
        val startDateTime: LocalDateTime,
        val goalDateTime: LocalDateTime,
        val reactionRating: Int?,
    ) : FastingRecordState {
        /**
         * Lists every field by hand, so the text reads Active(...) rather than the class name a
         * data class would print by default.
         */
        override fun toString(): String =
            "Active(recordId=$recordId, typeId=$typeId, startDateTime=$startDateTime, " +
                "goalDateTime=$goalDateTime, reactionRating=$reactionRating)"
    }
}
