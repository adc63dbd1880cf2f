/*
 * Wraps a ConsultationSource so it can be held as a nullable value.
 */
package app.intercom3

import com.veltelio.uniwell.presentation.one_to_one.base.model.ConsultationSource

class ConsultationSourceHolder(val source: ConsultationSource)
