package app.chart

import network.ApiResponse
import app.model5.ApiError

internal interface ValueMapper {
    /**
     * Turns any API response, whatever its payload and error types, into a single ApiError.
     */
    fun map(response: ApiResponse<*, *>): ApiError
}
