/*
 * Supplies the fixed message text for an incremental snapshot without changes.
 */
package app.core

internal object NoChangesMessage : Function0<String> {

    override fun invoke(): String = "No changes in incremental snapshot. Skipping."
}
