/*
 * Holds a set of restriction strings together with a ready-to-eat flag, and gives it value
 * equality so that two instances with equal sets and equal flags compare and hash alike.
 */
package app.quiz

class Extra(
    val restrictions: Set<String>,
    val isReadyToEat: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Extra) {
            return false
        }
        val otherRestrictions = other.restrictions
        if (restrictions != otherRestrictions) {
            return false
        }
        return isReadyToEat == other.isReadyToEat
    }

    /**
     * The set's hash is scaled by 31 before the flag's is added, so an empty set with a true flag
     * gives 0 * 31 + 1231 = 1231.
     */
    override fun hashCode(): Int {
        val i = restrictions.hashCode() * 31
        return isReadyToEat.hashCode() + i
    }

    override fun toString(): String {
        return "Extra(restrictions=" + restrictions + ", isReadyToEat=" + isReadyToEat + ")"
    }
}
