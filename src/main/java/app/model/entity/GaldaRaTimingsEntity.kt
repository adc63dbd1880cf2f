/*
 * Pairs an id with a list of API timing models; a plain class, so equality is reference identity.
 */
package app.model.entity

import com.veltelio.uniwell.data.api.models.learn.courses.GaldaRaApiModel

class GaldaRaTimingsEntity(
    val id: String,
    val timings: List<GaldaRaApiModel.AudioTimingsApiModel>
)
