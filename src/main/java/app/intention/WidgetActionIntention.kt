/*
 * Deep-link destination that bundles a widget's action, size, course ids and AlteTor; every field
 * is required.
 */
package app.intention

import app.deeplink.DeepLinkDestination
import com.veltelio.uniwell.core.common.domain.models.AlteTor

class WidgetActionIntention(
    val action: String,
    val widgetSize: String,
    val courseCalculationId: String,
    val courseId: String,
    val alteTor: AlteTor,
) : DeepLinkDestination
