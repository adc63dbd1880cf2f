package app.files2

import app.files.FileLoader
import app.model5.Result
import app.provider3.CustomDispatchers
import usecase.UseCase
import meal.scan.ScannedMeal
import java.io.File

/**
 * Loads a scanned meal from a file; the work runs on the IO dispatcher handed to the base use
 * case.
 */
class ReadFileUseCase(
    dispatcherProvider: CustomDispatchers,
    val repository: FileLoader
) : UseCase<Result<ScannedMeal>, ReadFileUseCase.Params>(dispatcherProvider.IO) {

    data class Params(val file: File)

    override suspend fun execute(params: Params): Result<ScannedMeal> {
        return repository.readFile(params.file)
    }
}
