/*
 * Supplies the fixed log message reported after the remote config is fetched.
 */
package app.core

internal object FetchedRemoteConfigMessage : () -> String {
    override fun invoke() = "Fetched remote config"
}
