/*
 * Contract for paging where the first, last and current pages are Block2 values, and a page is
 * loaded from workout details plus exercises.
 */
package app.paging

import app.model2.Exercise2
import app.model2.WorkoutDetails
import workout2.Block2

interface PageLoader<T> {

    val firstPage: Block2

    val lastPage: Block2

    val currentPage: Block2

    fun hasPrevious(): Boolean

    fun hasNext(): Boolean

    fun loadPage(workoutDetails: WorkoutDetails, listOfExercises: List<Exercise2>)
}
