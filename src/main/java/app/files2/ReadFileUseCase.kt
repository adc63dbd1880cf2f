/*
 * Runs the repository's AI meal scan on the given file as a use case on the provider's
 * weightProvider dispatcher.
 */
package app.files2

import app.model5.Result
import app.provider3.Providers
import usecase.UseCase
import meal.scan.ScannedMeal
import scan.repository.ScanMealRepository
import java.io.File

class ReadFileUseCase(
    dispatcherProvider: Providers,
    val repository: ScanMealRepository
) : UseCase<Result<ScannedMeal>, ReadFileUseCase.FileParams>(dispatcherProvider.weightProvider) {

    data class FileParams(val file: File)

    override suspend fun execute(params: FileParams): Result<ScannedMeal> {
        /**
         * The repository's Result is passed through as is, so any failure comes from the
         * repository.
         */
        return repository.scanMealWithAi(params.file)
    }
}
