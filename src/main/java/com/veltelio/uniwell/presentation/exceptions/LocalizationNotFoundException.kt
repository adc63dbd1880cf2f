/*
 * Signals a missing localization for a resource id, reporting that id in both its message and its
 * details.
 */
package com.veltelio.uniwell.presentation.exceptions

import com.veltelio.uniwell.core.common.domain.exceptions.StandardisedException

class LocalizationNotFoundException(val resourceId: String) :
    StandardisedException("Localization not found for resource id: $resourceId") {

    /**
     * Never wraps an underlying exception.
     */
    override val cause: Throwable? = null
    override fun getDetails(): Map<String, Any> = mapOf("localisation_key" to resourceId)
}
