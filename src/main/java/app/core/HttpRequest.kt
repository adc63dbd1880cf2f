/*
 * Sends one HTTP request and gathers its outcome into a LessonViewModel. execute opens the
 * connection through openConnection2, writes the body if there is one, and then reads the status
 * and text through readResponseBody. Every exception is logged rather than thrown, so callers
 * always get a result object back.
 */
package app.core

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

class HttpRequest(
    val method: String,
    val url: String,
    val body: String?,
    val headers: Map<String, String>,
    val queryParams: List<UserRepositoryImpl>,
    val logger: DiagnosticLogger,
) {
    @Suppress("TooGenericExceptionCaught")
    fun execute(): LessonViewModel {
        // Fields set before a failure keep their values, and the others keep whatever
        // LessonViewModel starts with.
        val result = LessonViewModel()
        var connection: HttpURLConnection? = null
        try {
            connection = openConnection2(url, queryParams, headers)
            // A null or empty body writes nothing and records a body size of 0.
            val byteArray = body?.toByteArray() ?: ByteArray(0)
            if (byteArray.isNotEmpty()) {
                connection.outputStream.use { stream ->
                    stream.write(byteArray)
                    stream.flush()
                }
            }
            result.requestBodySize = byteArray.size
            // Reading responseCode sends the request if it has not been sent already, so the body
            // must be written first.
            result.responseCode = connection.responseCode
            result.responseBody = readResponseBody(connection)
        } catch (e: Throwable) {
            logger.logException(e, CookingModeNavAction(e, 1))
        } finally {
            // Runs on success and on failure, so the connection is released even when writing or
            // reading throws.
            connection?.disconnect()
        }
        return result
    }

    @Suppress("NestedBlockDepth", "SwallowedException", "TooGenericExceptionCaught")
    fun readResponseBody(connection: HttpURLConnection): String {
        val responseBody: String
        try {
            val responseCode = connection.responseCode
            val stream =
                if (responseCode in 200..299) {
                    connection.inputStream
                } else {
                    // errorStream can be null, so a placeholder stream gives the reader fixed text
                    // to return.
                    connection.errorStream ?: ByteArrayInputStream("Error: No stream available".toByteArray())
                }
            responseBody =
                BufferedReader(InputStreamReader(stream, Charsets.UTF_8), DEFAULT_BUFFER_SIZE).use { reader ->
                    reader.readText()
                }
        } catch (ex: Throwable) {
            logger.logException(ex, ResponseBodyErrorMessage(0))
            return "Error: Unable to read response body"
        }
        return responseBody
    }

    /**
     * Builds the full URL from the base and the encoded query pairs, then opens a connection
     * wrapped by Firebase Performance instrumentation and configured with the method, timeouts and
     * headers.
     */
    fun openConnection2(
        baseUrl: String,
        queryParams: List<UserRepositoryImpl>,
        headers: Map<String, String>,
    ): HttpURLConnection {
        val urlStringBuilder =
            buildString {
                append(baseUrl)
                // Parameters keep list order. For example, the pairs (a, 1) and (b, "x y") append
                // "?a=1&b=x+y", because URLEncoder encodes a space as a plus.
                queryParams.forEachIndexed { index, param ->
                    append(if (index == 0) "?" else "&")
                    append(URLEncoder.encode(param.key.toString(), "UTF-8"))
                    append("=")
                    append(URLEncoder.encode(param.value.toString(), "UTF-8"))
                }
            }
        val urlConnection = URL(urlStringBuilder).openConnection()
        return (FirebasePerfUrlConnection.instrument(urlConnection) as HttpURLConnection).apply {
            requestMethod = method
            doOutput = method != "GET" // Enable output only if it's not a GET request
            doInput = true
            // Connect timeout is 15 seconds, in milliseconds.
            connectTimeout = 15000
            readTimeout = 201000
            headers.forEach { (key, value) -> setRequestProperty(key, value) }
        }
    }
}
