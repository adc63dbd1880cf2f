/*
 * A single-instance marker whose string form is the fixed text "Usual".
 */
package plan.selection

internal data object UsualTier {
    override fun toString(): String = "Usual"
}
