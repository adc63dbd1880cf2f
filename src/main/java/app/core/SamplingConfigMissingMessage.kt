/*
 * Supplies the log message for a remote config that lacks a sampling config.
 */
package app.core

internal object SamplingConfigMissingMessage : () -> String {
    override fun invoke() = "Missing sampling config in remote config"
}
