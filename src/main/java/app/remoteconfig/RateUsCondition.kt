/*
 * Rating-prompt conditions, each a fixed event name plus a count, with a per-user key marking the
 * prompt as shown.
 */
package app.remoteconfig

sealed class RateUsCondition(val eventName: String, val times: Int?) {
    fun shownKey(userId: String): String {
        // A null or non-positive count adds no suffix: user u1, start_fast, count 3 gives
        // u1_start_fast_3_shown; count 0 gives u1_start_fast_shown.
        val timesStr = if (times == null || times.compareTo(0) <= 0) "" else "_$times"
        return "${userId}_$eventName${timesStr}_shown"
    }

    class StartFastCondition(val count: Int) : RateUsCondition("start_fast", count)

    class WeightUpdatedTimesCondition(val count: Int) : RateUsCondition("weight_updated_times", count)

    class TrackTimesCondition(val count: Int) : RateUsCondition("track_times", count)

    class LoginDayCondition(val count: Int) : RateUsCondition("login_day", count)

    class LoginDayPeriodicallyCondition(val count: Int) : RateUsCondition("login_day_periodically", count)
}
