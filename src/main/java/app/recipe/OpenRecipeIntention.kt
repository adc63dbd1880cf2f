package app.recipe

import app.deeplink.DeepLinkDestination
import com.veltelio.uniwell.core.common.domain.models.AlteTor

/** A deep link that opens a recipe: the course calculation, the course and the eating type that the link names. */
class OpenRecipeIntention(val courseCalculationId: String, val courseId: String, val alteTor: AlteTor) : DeepLinkDestination
