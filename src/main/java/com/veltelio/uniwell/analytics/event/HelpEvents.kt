/*
 * Analytics values for where a support link was opened. Each entry sends its analyticsValue
 * string, not its constant name.
 */
package com.veltelio.uniwell.analytics.event

object HelpEvents {
    object ParamValue {
        enum class SupportLinkSource(val analyticsValue: String) {
            Diary("diary"),
            Learn("learn"),
            MealPlan("mealPlan"),
            Fasting("fasting"),
            Settings("settings"),
            SignIn("signIn"),
            SignUp("signUp"),
            SupportBanner("supportBanner"),
            SupportPopup("supportPopup"),
        }
    }
}
