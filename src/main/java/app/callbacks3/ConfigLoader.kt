/*
 * Wraps one source object and implements several callback interfaces, each casting source to the
 * type its caller expects. Most methods forward a single value. The download callback does the
 * main work. It parses a model file into named float tensors, renames them through a key mapping
 * and builds a Model. Then, for each task handler in the source list, it either downloads that
 * handler's rule file into the cache or passes the cached file straight to a RuleFileHandler
 * together with the model. A failure at any parse stage leaves the model null, and then no rule
 * file is handled.
 */
package app.callbacks3

import androidx.media3.extractor.CeaUtil
import com.google.firebase.perf.config.RemoteConfigManager
import com.google.android.gms.tasks.OnSuccessListener
import com.facebook.appevents.internal.FileDownloadTask
import androidx.media3.extractor.mp4.FragmentedMp4Extractor
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.ListenerSet
import player.Model
import player.ModelFiles
import com.facebook.appevents.ml.ModelManager
import player.RuleFileHandler
import player.Tensor
import androidx.media3.common.Player
import androidx.media3.container.ReorderingBufferQueue
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import org.json.JSONObject

/**
 * Single-object adapter implementing several callback interfaces.
 */
    class ConfigLoader(val source: Any?) :
        ListenerSet.Event<Any?>,
        androidx.media3.session.MediaSessionLegacyStub.SessionTask,
        FileDownloadTask.Callback,
        OnSuccessListener<Any?>,
        ReorderingBufferQueue.OutputConsumer {

        override fun consume(timeUs: Long, buffer: ParsableByteArray?) {
            // Caption data is passed on with the extractor's CEA track outputs, so it is written
            // to those outputs.
            CeaUtil.consume(timeUs, buffer, (source as FragmentedMp4Extractor).ceaTrackOutputs)
        }

        override fun c(controller: androidx.media3.session.MediaSession.ControllerInfo) {
            (source as androidx.media3.session.MediaSessionLegacyStub).g.t.z()
        }

        override fun invoke(p1: Any?) {
            (p1 as Player.Listener).onStateUpdated((source as androidx.media3.session.PlayerInfo).volume)
        }

        override fun onSuccess(result: Any?) {
            RemoteConfigManager.b(source as RemoteConfigManager, result as Boolean?)
        }

        override fun onComplete(file: File) {
            source as ArrayList<ModelManager.TaskHandler>
            // The key mapping is read once, before parsing, and is used later to rename tensors.
            val cacheKey = Model.keyMapping
            var model: HashMap<String, Tensor>? = null
            // When ModelFiles is already flagged as crashing, parsing is skipped and the model
            // stays null.
            if (!CrashShieldHandler.isObjectCrashing(ModelFiles::class.java)) {
                try {
                    try {
                        val dataFromFile = FileInputStream(file)
                        val stream = DataInputStream(dataFromFile)
                        val bytes = try {
                            // available() sizes the buffer. readFully() then needs exactly that
                            // many bytes and throws EOFException if fewer arrive, which the catch
                            // below turns into "no model". Closing the DataInputStream also closes
                            // the file stream.
                            val readBytes = ByteArray(dataFromFile.available())
                            stream.readFully(readBytes)
                            readBytes
                        } finally {
                            stream.close()
                        }
                        val liveDataSize = bytes.size
                        // The file layout is a 4-byte little-endian header length, then that many
                        // bytes of UTF-8 JSON, then raw tensor data. For example, a length of 16
                        // puts the JSON in bytes 4 to 19, and the data starts at offset 20. A file
                        // under 4 bytes, or with a header that runs past the end, yields no model.
                        val handshakePrefix = 4
                        if (liveDataSize >= handshakePrefix) {
                            val headerBuffer =
                                ByteBuffer.wrap(bytes, 0, handshakePrefix)
                            headerBuffer.order(ByteOrder.LITTLE_ENDIAN)
                            val headerSize = headerBuffer.int
                            val readOffset = handshakePrefix + headerSize
                            if (liveDataSize >= readOffset) {
                                val header =
                                    String(bytes, handshakePrefix, headerSize, Charsets.UTF_8)
                                val headerJson =
                                    JSONObject(header)
                                // names() returns null for an empty JSON object. length() then
                                // throws, so a header of {} leaves the model null.
                                val jsonKeys = headerJson.names()
                                val keySize = jsonKeys.length()
                                val modelKeys =
                                    arrayOfNulls<String>(keySize)
                                for (i in 0 until keySize) {
                                    modelKeys[i] = jsonKeys.getString(i)
                                }
                                if (modelKeys.size > 1) {
                                    // Sorting fixes the read order, so the data section must hold
                                    // the tensors in alphabetical key order. With keys "b" and
                                    // "a", the floats for "a" are read first.
                                    Arrays.sort(modelKeys)
                                }
                                val parsed = HashMap<String, Tensor>()
                                var complete = true
                                var currentOffset = readOffset
                                for (modelKey in modelKeys) {
                                    if (modelKey == null) {
                                        continue
                                    }
                                    val modelDims =
                                        headerJson.getJSONArray(modelKey)
                                    val modelDimsSize = modelDims.length()
                                    val dims = IntArray(modelDimsSize)
                                    var floatCount = 1
                                    // The float count is the product of the dimensions. For dims
                                    // [2, 3] that is 6 floats, or 24 bytes. An empty dims array
                                    // gives 1 float.
                                    for (i in 0 until modelDimsSize) {
                                        dims[i] = modelDims.getInt(i)
                                        floatCount *= dims[i]
                                    }
                                    val expectedBytesForModel =
                                        floatCount * 4
                                    if (currentOffset + expectedBytesForModel > liveDataSize) {
                                        // Leftover buffer is insufficient for this tensor, so the whole file is rejected.
                                        complete = false
                                        break
                                    }
                                    val modelBuffer = ByteBuffer.wrap(
                                        bytes, currentOffset,
                                        expectedBytesForModel
                                    )
                                    // Tensor values are read as little-endian floats.
                                    modelBuffer.order(ByteOrder.LITTLE_ENDIAN)
                                    val `object` =
                                        Tensor(dims)
                                    val floatBuffer = modelBuffer.asFloatBuffer()
                                    // A bulk get copies floatCount floats into the tensor's data
                                    // array, starting at index 0.
                                    floatBuffer[`object`.data, 0, floatCount]
                                    parsed[modelKey] = `object`
                                    // The offset moves past this tensor so the next sorted key
                                    // reads the bytes that follow. Bytes left after the last
                                    // tensor are ignored.
                                    currentOffset += expectedBytesForModel
                                }
                                if (complete) {
                                    // Only a file where every tensor fit becomes the model. A
                                    // partial map is discarded.
                                    model = parsed
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // An unreadable file leaves the model unset.
                    }
                } catch (e: Throwable) {
                    // A Throwable that is not an Exception, such as an Error, is reported to the
                    // crash shield for ModelFiles.
                    CrashShieldHandler.handleThrowable(
                        e, ModelFiles::class.java
                    )
                }
            }
            var newModel: HashMap<String, Tensor>? = null
            if (model != null) {
                val mapped = HashMap<String, Tensor>()
                var signatureMapping: Map<String, String?>? = null
                if (!CrashShieldHandler.isObjectCrashing(Model::class.java)) {
                    try {
                        signatureMapping = cacheKey
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(
                            e, Model::class.java
                        )
                    }
                }
                var complete = true
                for ((key, value) in model.entries) {
                    // A key found in the mapping is renamed to its mapped value, and a key not
                    // found keeps its name. With the mapping {"w1": "dense1"}, "w1" becomes
                    // "dense1" and "b" stays "b". If two keys map to one name, the entry iterated
                    // last wins.
                    val mappedKey = if (signatureMapping!!.containsKey(key)) signatureMapping[key] else key
                    if (mappedKey == null) {
                        // A key mapped to nothing rejects the whole model.
                        complete = false
                        break
                    }
                    mapped[mappedKey] = value
                }
                if (complete) {
                    newModel = mapped
                }
            }
            val aDTFeatureConfig = if (newModel != null) try {
                // If the Model constructor throws, the result is null and no rules are processed.
                Model(newModel)
            } catch (e: Exception) {
                null
            } else {
                null
            }
            if (aDTFeatureConfig != null) {
                val rulesSnapshot: ArrayList<ModelManager.TaskHandler> =
                    source as ArrayList<ModelManager.TaskHandler>
                for (rule in rulesSnapshot) {
                    // The cache file name is useCase, versionId and "_rule" joined by underscores.
                    // A useCase "A" with versionId 2 gives "A_2_rule".
                    val keySuffix = StringBuilder()
                    keySuffix.append(rule.useCase)
                    keySuffix.append('_')
                    keySuffix.append(rule.versionId)
                    keySuffix.append("_rule")
                    val key = keySuffix.toString()
                    val runnable = RuleFileHandler(
                        rule,
                        aDTFeatureConfig
                    )
                    val cacheFile = File(ModelFiles.cacheDir(), key)
                    val url = rule.ruleUri
                    if (url != null && !cacheFile.exists()) {
                        // The rule file is not cached yet, so it is downloaded first.
                        FileDownloadTask(url, cacheFile, runnable).execute()
                    } else {
                        // When the rule has no URI, or its file is already cached, the handler
                        // runs at once on the cache file. With no URI, this happens even if the
                        // file does not exist.
                        runnable.onComplete(cacheFile)
                    }
                }
            }
        }
}
