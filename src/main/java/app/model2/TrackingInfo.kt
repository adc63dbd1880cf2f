/*
 * Pairs the deviceId and adId strings, with value-based equality and copy.
 */
package app.model2

data class TrackingInfo(val deviceId: String,
                        val adId: String)
