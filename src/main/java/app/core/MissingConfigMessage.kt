/*
 * Supplies a fixed message text about missing session replay config.
 */
package app.core

internal object MissingConfigMessage : Function0<String> {

    override fun invoke(): String = "Missing session replay config in remote config"
}
