/*
 * Holds the tip list and coach that a consultation onboarding fake chat is built from.
 */
package app.chat.model

import app.model5.ConsultationsCoach
import fakechat.FakeChatScreenData
import fakechat.FakeChatScreenTipModel

data class ConsultationOnboardingFakeChatModel(
    val tipList: List<FakeChatScreenTipModel>,
    val coachModel: ConsultationsCoach
) {
    companion object {
        /**
         * A preset made once in the companion, pairing the meal-plan tips with one fixed coach
         * constant.
         */
        val defaultModel = ConsultationOnboardingFakeChatModel(
            tipList = FakeChatScreenData.mealPlanTips,
            coachModel = ConsultationsCoach.JANE
        )
    }
}
