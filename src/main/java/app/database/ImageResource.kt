package app.database

import app.ingredients.model.QuariRixNote

/** Writes of a course's preparation steps: PreparationStepDao implements it. */
interface ImageResource {
    suspend fun replaceAll(steps: ArrayList<QuariRixNote>)

    suspend fun deleteById(courseId: String)
}
