/*
 * Writes the bitmap as a JPEG at quality 75 to one fixed file in the app data directory, replacing
 * any earlier copy. The file is stored on the ViewModel so that deleteTempFiles can remove it.
 */
package scanmeal.analyzing

import android.graphics.Bitmap
import java.io.File

internal class CompressBitmapCoroutine(
    val viewModel: AnalyzingViewModel,
    val bitmap: Bitmap
) {

    suspend fun compress(): File {
        val compressedFile = File(viewModel.context.dataDir, "scan_meal_compressed_copy.jpeg")
        compressedFile.outputStream().use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out)
        }
        viewModel.compressedFile = compressedFile

        return compressedFile
    }

}
