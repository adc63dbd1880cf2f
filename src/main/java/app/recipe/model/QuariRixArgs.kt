/*
 * Bundles a course id, its calculation id, an AlteTor and a wrapped date, with every field
 * required.
 */
package app.recipe.model

import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper

class QuariRixArgs(
    val courseId: String,
    val courseCalculationId: String,
    val alteTor: AlteTor,
    val date: LocalDateArgWrapper
)
