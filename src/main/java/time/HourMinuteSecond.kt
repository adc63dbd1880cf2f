/*
 * Holds a time split into hours, minutes and seconds, with no range checks.
 */
package time

class HourMinuteSecond(val hours: Int, val minutes: Int, val seconds: Int)
