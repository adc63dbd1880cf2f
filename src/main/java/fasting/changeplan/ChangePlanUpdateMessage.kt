/*
 * Each update message carries an Android string resource id in text, not the text itself.
 */
package fasting.changeplan

import com.veltelio.uniwell.R

enum class ChangePlanUpdateMessage(val text: Int) {
    UPDATED_TIME(R.string.change_plan_updated_time),
    UPDATED_TIME_WITH_PLAN(R.string.change_plan_updated_time_with_plan)
}
