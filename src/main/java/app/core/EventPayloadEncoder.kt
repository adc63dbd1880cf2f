/*
 * Serializes a replay event to JSON, tags it with version "v1", deflate-compresses the UTF-8 bytes
 * and returns the compressed bytes encoded as a JSON string.
 */
package app.core

import java.nio.charset.StandardCharsets
import java.util.zip.Deflater
import org.json.JSONObject

internal class EventPayloadEncoder(private val plugin: FetchWorkoutPageContinuation) : Function1<ReplayEvent, String> {
    override fun invoke(event: ReplayEvent): String {
        val jsonStr = plugin.gson.toJson(event)
        val json = JSONObject(jsonStr)
        json.put("v", "v1")

        // Get the bytes of the serialized JSON
        val input = json.toString().toByteArray(charset("UTF-8"))

        // compress with Deflater
        val output = ByteArray(input.size * 4)
        val compressor = Deflater()
        compressor.setInput(input)
        compressor.finish()
        val compressedDataLength: Int = compressor.deflate(output)
        compressor.end()
        val result: ByteArray = output.copyOfRange(0, compressedDataLength)
        // ISO-8859-1 maps each byte to exactly one char, so the compressed bytes carry over into
        // the string one for one.
        return plugin.gson.toJson(String(result, StandardCharsets.ISO_8859_1))
    }
}
