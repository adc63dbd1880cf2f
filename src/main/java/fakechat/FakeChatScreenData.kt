/*
 * Describes what a fake chat screen shows: one coach and a list of tips. The companion object
 * holds two fixed tip lists, one for meal plans and one for fasting, which callers can pass as
 * tipsList. Each tip joins a string resource for its text, an emoji, and a topic value taken from
 * ConsultationFakeChatTipPressed.ChatTipTopic for analytics.
 */
package fakechat

import app.analytics.events2.ConsultationFakeChatTipPressed
import com.veltelio.uniwell.R

data class FakeChatScreenData(
    val coach: FakeCoachData,
    val tipsList: List<FakeChatScreenTipModel>
) {

    /**
     * These preset lists are built once with listOf, which gives read-only lists, and every reader
     * shares the same instances.
     */
    companion object {
        /**
         * Meal plan tips carry ids 1 to 5, matching their list order. The ⏰ emoji also appears in
         * the fasting list, so an emoji alone does not identify a tip.
         */
        val mealPlanTips = listOf(
            FakeChatScreenTipModel(
                id = 1,
                textRes = R.string.consultation_chat_coach_plan_tips_meal_plan_first,
                analyticsValue = ConsultationFakeChatTipPressed.ChatTipTopic.NOT_SURE_MEAL_PLAN.value,
                emoji = "✍️"
            ),
            FakeChatScreenTipModel(
                id = 2,
                textRes = R.string.consultation_chat_coach_plan_tips_meal_plan_second,
                analyticsValue = ConsultationFakeChatTipPressed.ChatTipTopic.START.value,
                emoji = "⏰"
            ),
            FakeChatScreenTipModel(
                id = 3,
                textRes = R.string.consultation_chat_coach_plan_tips_meal_plan_third,
                analyticsValue = ConsultationFakeChatTipPressed.ChatTipTopic.TRACK_CALORIES.value,
                emoji = "\uD83D\uDDD3\uFE0F"
            ),
            FakeChatScreenTipModel(
                id = 4,
                textRes = R.string.consultation_chat_coach_plan_tips_meal_plan_fourth,
                analyticsValue = ConsultationFakeChatTipPressed.ChatTipTopic.CANT_GAIN_WEIGHT.value,
                emoji = "\uD83D\uDCAA"
            ),
            FakeChatScreenTipModel(
                id = 5,
                textRes = R.string.consultation_chat_coach_plan_tips_meal_plan_fifth,
                analyticsValue = ConsultationFakeChatTipPressed.ChatTipTopic.LOSE_WEIGHT.value,
                emoji = "\uD83E\uDD66"
            )
        )

        /**
         * Fasting tips set no id, so each one keeps the default null. Any code that matches tips
         * by id cannot tell these apart and must rely on textRes or analyticsValue instead.
         */
        val fastingTips = listOf(
            FakeChatScreenTipModel(
                textRes = R.string.consultation_chat_coach_plan_tips_fasting_first,
                analyticsValue = ConsultationFakeChatTipPressed.ChatTipTopic.FASTING_WORK.value,
                emoji = "\uD83D\uDCA1"
            ),
            FakeChatScreenTipModel(
                textRes = R.string.consultation_chat_coach_plan_tips_fasting_second,
                analyticsValue = ConsultationFakeChatTipPressed.ChatTipTopic.FASTING_WHEN.value,
                emoji = "⏰"
            ),
            FakeChatScreenTipModel(
                textRes = R.string.consultation_chat_coach_plan_tips_fasting_third,
                analyticsValue = ConsultationFakeChatTipPressed.ChatTipTopic.FASTING_EAT.value,
                emoji = "☕"
            ),
            FakeChatScreenTipModel(
                textRes = R.string.consultation_chat_coach_plan_tips_fasting_fourth,
                analyticsValue = ConsultationFakeChatTipPressed.ChatTipTopic.FASTING_LOSE_WEIGHT.value,
                emoji = "\uD83C\uDF43"
            ),
            FakeChatScreenTipModel(
                textRes = R.string.consultation_chat_coach_plan_tips_fasting_fifth,
                analyticsValue = ConsultationFakeChatTipPressed.ChatTipTopic.FASTING_TYPE.value,
                emoji = "✍\uFE0F"
            )
        )
    }
}
