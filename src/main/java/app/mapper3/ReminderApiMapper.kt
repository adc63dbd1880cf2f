package app.mapper3

import app.reminder2.ReminderData
import com.veltelio.uniwell.data.api.models.reminders.ReminderApiModel
import com.veltelio.uniwell.data.api.models.reminders.ReminderApiType
import mapping.Mapper

class ReminderApiMapper : Mapper<ReminderApiModel, ReminderData>() {

    override fun map(from: ReminderApiModel): ReminderData {
        return mapReminder(from)
    }

    companion object {

        /**
         * Kept in the companion so callers can map without an instance. The when covers every API
         * type, so a new one fails compilation until mapped here.
         */
        fun mapReminder(from: ReminderApiModel): ReminderData =
            with(from) {
                ReminderData(
                    id = id.toString(),
                    type = when (type) {
                        ReminderApiType.Meal -> ReminderData.Type.Meal
                        ReminderApiType.Workout -> ReminderData.Type.Workout
                        ReminderApiType.Water -> ReminderData.Type.Water
                        ReminderApiType.Unknown -> ReminderData.Type.Unknown
                    },
                    title = title,
                    isEnabled = isEnabled,
                    time = time,
                    days = days
                )
            }
    }
}
