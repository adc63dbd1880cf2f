package asynctask

import com.squareup.moshi.Json

/**
 * State of a server-side background process.
 */
enum class AsyncTaskStatus {
    @Json(name = "in_progress") InProgress,
    @Json(name = "completed") Completed,
    @Json(name = "failed") Failed,
    Unknown
}
