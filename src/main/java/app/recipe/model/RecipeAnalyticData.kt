/*
 * Bundles an analytics event with its source, a quariRixId string and an AlteTor value.
 */
package app.recipe.model

import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.core.common.domain.models.AlteTor

data class RecipeAnalyticData(
  val event: Event,
  val source: Event.SourceValue,
  val quariRixId: String,
  val alteTor: AlteTor,
)
