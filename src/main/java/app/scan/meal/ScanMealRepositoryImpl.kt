/*
 * Turns a meal photo into a scanned meal. The file loader uploads it. A successful response body
 * is read as the scanned-meal API model, and its calories, carbs, fats and proteins are converted
 * to floats. A failed response goes through the network error mapper into a failed result.
 */
package app.scan.meal

import app.chart.ValueMapper
import file.FileLoader
import app.model5.Result
import com.veltelio.uniwell.feature.scan.meal.ai.data.scan.api.ScannedMealApiModel
import java.io.File
import meal.scan.ScannedMeal
import network.ApiResponse
import scan.repository.ScanMealRepository

class ScanMealRepositoryImpl(
    private val remoteDataSource: FileLoader,
    private val networkErrorMapper: ValueMapper,
) : ScanMealRepository {

    override suspend fun scanMealWithAi(file: File): Result<ScannedMeal> {
        // The loader's result is cast to an API response, and the success body is cast to the API
        // model below. A value of another type throws ClassCastException out of this suspend call.
        val result = remoteDataSource.load(file) as ApiResponse<*, *>
        return when (result) {
            is ApiResponse.Success<*> -> {
                val scanMeals = result.body as ScannedMealApiModel
                Result.Success(
                    ScannedMeal(
                        scanMeals.description,
                        scanMeals.calories.toFloat(),
                        carbs = scanMeals.carbs.toFloat(),
                        fats = scanMeals.fats.toFloat(),
                        proteins = scanMeals.proteins.toFloat(),
                    ),
                )
            }

            is ApiResponse.Failure<*> -> {
                Result.Failed(networkErrorMapper.map(result))
            }
        }
    }
}
