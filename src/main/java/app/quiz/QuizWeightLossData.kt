/*
 * Pairs a client country code with an untyped list of data items and gives the pair value equality
 * and hashing.
 */
package app.quiz

class QuizWeightLossData(
    val clientCountryCode: String,
    val data: ArrayList<Any>
) {

    /**
     * Equality depends on each list element's own `equals` and on element order, since the list
     * holds arbitrary objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is QuizWeightLossData) {
            return false
        }
        val otherData = other.data
        if (data != otherData) {
            return false
        }
        if (clientCountryCode != other.clientCountryCode) {
            return false
        }
        return true
    }

    /**
     * The list's hash is scaled by 31 before the code's hash is added.
     */
    override fun hashCode(): Int =
        data.hashCode() * 31 + clientCountryCode.hashCode()

    override fun toString(): String =
        StringBuilder("QuizWeightLossData(data=").append(data).append(", clientCountryCode=").append(clientCountryCode).append(")").toString()
}
