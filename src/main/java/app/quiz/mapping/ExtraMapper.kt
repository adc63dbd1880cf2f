/*
 * Converts an ExtraApiModel into the domain Extra. map delegates to the companion's toExtra, so
 * the conversion also works without a mapper instance.
 */
package app.quiz.mapping

import com.veltelio.uniwell.data.api.models.quiz.ExtraApiModel
import mapping.Mapper
import app.quiz.Extra

class ExtraMapper : Mapper<ExtraApiModel, Extra>() {
    override fun map(from: ExtraApiModel): Extra {
        return toExtra(from)
    }

    companion object {
        fun toExtra(from: ExtraApiModel): Extra {
            // Duplicate restriction ids collapse in the set, and a null ready-to-eat flag becomes
            // false.
            return Extra(
                restrictions = from.restrictions.map { it.id }.toSet(),
                isReadyToEat = from.isReadyToEat ?: false
            )
        }
    }
}
