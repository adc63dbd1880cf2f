/*
 * One class implements five callback interfaces around a single untyped backend, and each method
 * casts that backend to the type it needs. doRequest performs a gzip JSON POST for a CCT transport
 * backend and turns the outcome into an HttpResponse. apply and attachCompleter run camera
 * post-capture steps, c starts playback, invoke forwards a player event to a listener, and
 * onApplyWindowInsets publishes an inset value to a mutable state.
 */
package app.callbacks3

import android.util.Log
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.session.MediaControllerImplLegacy
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionLegacyStub
import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.camera2.internal.Camera2CapturePipeline
import androidx.camera.core.imagecapture.CameraCapturePipeline
import com.google.android.datatransport.cct.CctTransportBackend
import com.google.android.datatransport.cct.internal.LogResponse
import com.google.common.util.concurrent.ListenableFuture
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.firebase.encoders.json.JsonValueObjectEncoderContext
import com.google.android.datatransport.runtime.logging.Logging
import androidx.media3.common.Player
import app.state.MutableValue
import androidx.media3.common.util.ListenerSet
import com.google.firebase.encoders.EncodingException
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.ExecutionException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

class TransportCallback(
    val backend: Any?
) : ListenerSet.Event<Any?>, MediaSessionLegacyStub.SessionTask, AsyncFunction<Any?, Any?>, OnApplyWindowInsetsListener, CallbackToFutureAdapter.Resolver<Any?> {
    /**
     * Returns an HttpResponse holding the status, a redirect URL and the next-request wait.
     * Connection and encoding failures become 500 and 400 responses instead of exceptions. A
     * failure while reading the status or the body still throws IOException.
     */
    @Throws(IOException::class)
    fun doRequest(request: Any?): CctTransportBackend.HttpResponse {
        val httpRequest = request as CctTransportBackend.HttpRequest
        val transport = backend as CctTransportBackend
        val url = httpRequest.url
        val tag = "TRuntime." + "CctTransportBackend"
        // Level 4 is Log.INFO, so the URL is logged only when info logging is enabled for the tag.
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val connection = httpRequest.url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend.
        connection.connectTimeout = 30000
        connection.readTimeout = transport.readTimeout
        connection.doOutput = true
        // Redirects are not followed automatically. A 301, 302 or 307 is handed back to the caller
        // together with its Location.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.3.0"))
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        // The API key header is sent only when the request carries one.
        val apiKey = httpRequest.apiKey
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // The body is JSON written through a GZIP stream, matching the Content-Encoding
            // header. Closing the context and flushing its writer before the use blocks close
            // pushes the buffered JSON into the compressor.
            connection.outputStream.use { os ->
                GZIPOutputStream(os).use { gzipOs ->
                    val config = transport.dataEncoder.config
                    val context = JsonValueObjectEncoderContext(
                        BufferedWriter(OutputStreamWriter(gzipOs)),
                        config.objectEncoders,
                        config.valueEncoders,
                        config.fallbackEncoder,
                        config.ignoreNullValues
                    )
                    context.encode(httpRequest.requestBody)
                    context.close()
                    context.jsonWriter.flush()
                }
            }
        } catch (e: ConnectException) {
            // ConnectException and UnknownHostException are reported as 500, and any other
            // IOException from writing as 400. The order of the catches matters: both of the first
            // two are IOException subclasses and would otherwise land in the 400 branch.
            Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return CctTransportBackend.HttpResponse(500, null, 0L)
        } catch (e2: UnknownHostException) {
            Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e2)
            return CctTransportBackend.HttpResponse(500, null, 0L)
        } catch (e3: EncodingException) {
            Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e3)
            return CctTransportBackend.HttpResponse(400, null, 0L)
        } catch (e4: IOException) {
            Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e4)
            return CctTransportBackend.HttpResponse(400, null, 0L)
        }
        val status = connection.responseCode
        val statusTag = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", status))
        }
        Logging.d("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        Logging.d("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        // Example: a 200 reads the body, and a 404 returns 404 with no URL and a zero wait. A 302
        // skips this block and reaches the redirect return below.
        if (status != 302 && status != 301 && status != 307) {
            if (status != 200) {
                return CctTransportBackend.HttpResponse(status, null, 0L)
            }
            // The body is gunzipped only when the response declares gzip encoding. The
            // nextRequestWaitMillis of the parsed LogResponse becomes the response's wait time.
            connection.inputStream.use { responseStream ->
                val inputStream =
                    if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                        GZIPInputStream(responseStream)
                    } else {
                        responseStream
                    }
                inputStream.use { stream ->
                    val waitMillis = LogResponse.fromJson(
                        BufferedReader(InputStreamReader(stream))
                    ).nextRequestWaitMillis
                    return CctTransportBackend.HttpResponse(status, null, waitMillis)
                }
            }
        }
        // redirects carry the new endpoint in the Location header
        val location = connection.getHeaderField("Location")
        // A missing Location header makes URL throw MalformedURLException, which leaves the method
        // as an IOException.
        return CctTransportBackend.HttpResponse(status, URL(location), 0L)
    }

    /**
     * Blocks on the backend future's get, so it throws if that future failed or the thread is
     * interrupted. It then returns the post-capture future of the resulting pipeline.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    override fun apply(input: Any?): ListenableFuture<*>? {
        input as Void?
        val future = backend as ListenableFuture<*>
        val s = future.get()
        val j = s as CameraCapturePipeline
        return j.invokePostCapture()
    }

    /**
     * Starts playback on the stub's player only when a player is set and it has command 1.
     */
    override fun c(result: MediaSession.ControllerInfo?) {
        val player = (backend as MediaSessionLegacyStub).g.t
        if (player != null && player.hasCommand(1)) {
            player.play()
        }
    }

    /**
     * Runs the delegate's post-capture step synchronously, then completes the future with null.
     * The returned string serves the adapter as a label for the future.
     */
    override fun attachCompleter(callback: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val holder = backend as Camera2CapturePipeline.CameraCapturePipelineImpl
        holder.mPipelineDelegate.executePostCapture()
        callback.set(null)
        return "invokePostCaptureFuture"
    }

    /**
     * Each listener this event is invoked for receives the playerInfo.y of the controller info.
     */
    override fun invoke(p1: Any?) {
        val listener = p1 as Player.Listener
        listener.onEvent(
            (backend as MediaControllerImplLegacy.ControllerInfo).playerInfo.y
        )
    }

    /**
     * Stores insets.a.q(8) in the state and returns the insets unchanged rather than consuming
     * them.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val state = backend as MutableValue
        state.setValue(insets.a.q(8))
        return insets
    }
}
