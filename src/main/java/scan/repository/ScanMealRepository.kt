package scan.repository

import app.model5.Result
import java.io.File
import meal.scan.ScannedMeal

/** Sends a meal photo to be analysed and gives back the meal found in it. */
interface ScanMealRepository {
    suspend fun scanMealWithAi(file: File): Result<ScannedMeal>
}
