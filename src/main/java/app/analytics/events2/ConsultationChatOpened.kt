package app.analytics.events2

import analytics3.ParamsEvent
import com.veltelio.uniwell.presentation.one_to_one.base.model.ConsultationSource
import consultation.mapping.toDto

/**
 * The source is sent as its DTO value, so the sent string follows the DTO mapping, not the enum
 * name.
 */
data class ConsultationChatOpened(val source: ConsultationSource) : ParamsEvent("consultationChatOpened") {
    override fun params(): Map<String, Any> = of(
        "source" to source.toDto().value
    )
}
