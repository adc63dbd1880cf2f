package onboarding

import com.veltelio.uniwell.R
import onboarding.WelcomeOnboardingData.Page

/**
 * The pages of the welcome gallery (the welcome screen's pager and the locked diary and fasting screens):
 * four pages of what the plan offers, which the galleries page through in turn.
 */
val onboardingPages = WelcomeOnboardingData(
    listOf(
        Page(R.string.onboarding_page_diary_title, R.drawable.paywall_image, R.string.onboarding_page_diary_subtitle, R.color.onboarding_page_diary),
        Page(R.string.consultations_locked_page_title_meal_plan, R.drawable.paywall_meal_plan, R.string.consultations_locked_page_message_meal_plan, R.color.paywall_onboarding_meal_plan),
        Page(R.string.onboarding_page_fasting_title, R.drawable.fasting_onboard_image_first_step, R.string.onboarding_page_fasting_subtitle, R.color.onboarding_page_fasting),
        Page(R.string.consultations_locked_page_title_learn, R.drawable.paywall_learn, R.string.consultations_locked_page_message_learn, R.color.paywall_onboarding_learn),
    )
)
