/*
 * Uploads a file to the scan API as one multipart form part named "file", keeping the file's own
 * name as the part's filename.
 */
package app.network

import file.FileLoader
import java.io.File
import scan.api.ScanApi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class FileUploader(
    private val restApi: ScanApi,
) : FileLoader {
    /**
     * Returns whatever uploadScan returns; the file itself is read only when the request body is
     * written.
     */
    override suspend fun load(file: File) =
        file
            .asRequestBody("multipart/form-data".toMediaTypeOrNull())
            .let { MultipartBody.Part.createFormData("file", file.name, it) }
            .let { restApi.uploadScan(it) }
}
