/*
 * Lower and upper BMI bounds, carried inside the remote configuration.
 */
package app.remoteconfig

data class BmiOptions(val min: Float, val max: Float)
