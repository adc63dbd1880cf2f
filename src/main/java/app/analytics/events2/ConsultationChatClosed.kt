/*
 * Reports a consultation chat closing, with the mapped source string as its only parameter.
 */
package app.analytics.events2

import analytics3.ParamsEvent
import com.veltelio.uniwell.presentation.one_to_one.base.model.ConsultationSource
import consultation.mapping.mapConsultationSource

data class ConsultationChatClosed(
    val source: ConsultationSource
) : ParamsEvent("consultationChatClosed") {

    /**
     * A getter, not a stored value, so the map is rebuilt from source on each read.
     */
    override val params
        get() = of("source" to source.mapConsultationSource().value)
}
