/*
 * Singleton event that nests an enum of tip topics, each carrying the string used to report that
 * topic.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

data object ConsultationFakeChatTipPressed : Event("consultationFakeChatTipPressed") {
    enum class ChatTipTopic(val value: String) {
        NOT_SURE_MEAL_PLAN("adjustMyMealplan"),
        /**
         * START and FASTING_WHEN share one value string, so the sent string alone cannot tell them
         * apart.
         */
        START("whenShouldIFast"),
        TRACK_CALORIES("howToKeepFollowingMyMealplan"),
        CANT_GAIN_WEIGHT("whatToEatToGainWeight"),
        LOSE_WEIGHT("howToLoseWeightFaster"),
        OTHER("other"),
        FASTING_WORK("howDoesFastingWork"),
        FASTING_WHEN("whenShouldIFast"),
        FASTING_EAT("fastingWhatToEatDrink"),
        FASTING_LOSE_WEIGHT("canFastingHelpMeLoseWeight"),
        FASTING_TYPE("fastingForMetabolicType")
    }
}
