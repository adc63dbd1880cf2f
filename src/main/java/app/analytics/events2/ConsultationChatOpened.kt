package app.analytics.events2

import analytics3.ParamsEvent
import com.veltelio.uniwell.presentation.one_to_one.base.model.ConsultationSource
import consultation.mapping.mapConsultationSource

/**
 * The source is sent as its mapped value, so the sent string follows the mapping, not the enum
 * name.
 */
data class ConsultationChatOpened(val source: ConsultationSource) : ParamsEvent("consultationChatOpened") {
    override val params: Map<String, Any>
        get() = of("source" to source.mapConsultationSource().value)
}
