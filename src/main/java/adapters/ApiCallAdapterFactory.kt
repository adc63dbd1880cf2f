/*
 * Wraps Retrofit calls so that a service method returning Call<ApiResponse<S, E>> always hands its
 * caller an ApiResponse. The factory matches that return type, the adapter wraps each call, and
 * ApiResponseCall turns every response or exception into a successful Retrofit Response. Retrofit
 * parses S from 2xx bodies, while E is parsed from error bodies by the converter looked up at
 * adapter creation.
 */
package adapters

import network.ApiResponse
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets Retrofit service methods return ApiResponse<S, E>: a 2xx answer becomes Success with the
 * parsed body, any other status ErrorResponse with the error body parsed as E, and a thrown
 * exception NetworkFailure (I/O) or UnexpectedFailure.
 */
class ApiCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null makes Retrofit try the next adapter factory. A raw Call with no type
        // argument is declined too.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val responseType = getParameterUpperBound(0, returnType)
        // The same check one level down: the Call's argument must itself be a parameterized
        // ApiResponse.
        if (getRawType(responseType) != ApiResponse::class.java || responseType !is ParameterizedType) return null
        val successType = getParameterUpperBound(0, responseType)
        val errorType = getParameterUpperBound(1, responseType)
        // The error converter is resolved once per service method, not per response. A null
        // skipPast searches the converter factories from the first.
        val errorConverter = retrofit.nextResponseBodyConverter<Any?>(null, errorType, annotations)
        return ApiResponseCallAdapter(successType, errorConverter)
    }
}

private class ApiResponseCallAdapter(
    private val successType: Type,
    private val errorConverter: Converter<okhttp3.ResponseBody, Any?>
) : CallAdapter<Any, Call<ApiResponse<Any, Any?>>> {

    /**
     * Retrofit parses success bodies as S, so the delegate's Call<Any> yields S values.
     */
    override fun responseType(): Type = successType

    override fun adapt(call: Call<Any>): Call<ApiResponse<Any, Any?>> = ApiResponseCall(call, successType, errorConverter)
}

private class ApiResponseCall(
    private val delegate: Call<Any>,
    private val successType: Type,
    private val errorConverter: Converter<okhttp3.ResponseBody, Any?>
) : Call<ApiResponse<Any, Any?>> {

    override fun enqueue(callback: Callback<ApiResponse<Any, Any?>>) {
        delegate.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                // Non-2xx answers also arrive here. They are wrapped in Response.success like 2xx
                // ones, so callers branch only on the ApiResponse subtype.
                callback.onResponse(this@ApiResponseCall, Response.success(toApiResponse(response)))
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                // Failures go through callback.onResponse as well; this class never calls the
                // callback's onFailure.
                callback.onResponse(this@ApiResponseCall, Response.success(toApiResponse(t)))
            }
        })
    }

    override fun execute(): Response<ApiResponse<Any, Any?>> {
        // Every Throwable from the delegate is caught and mapped, so execute returns an
        // ApiResponse instead of throwing.
        val result = try {
            toApiResponse(delegate.execute())
        } catch (t: Throwable) {
            toApiResponse(t)
        }
        return Response.success(result)
    }

    private fun toApiResponse(response: Response<Any>): ApiResponse<Any, Any?> {
        if (response.isSuccessful) {
            val body = response.body()
            return when {
                body != null -> ApiResponse.Success(body, response)
                // A 2xx with no body is Success only when S is Unit. For example, a 204 on a Unit
                // endpoint gives Success(Unit), while the same 204 with any other S gives
                // UnexpectedFailure carrying code 204.
                successType == Unit::class.java -> ApiResponse.Success(Unit, response)
                else -> ApiResponse.UnexpectedFailure(IllegalStateException("Empty body"), response.code())
            }
        }
        val errorBody = response.errorBody()
        // A missing error body, a zero-length one, or one the converter fails to parse leaves
        // parsed null. For example, a 500 with an empty body gives ErrorResponse(null, 500). A
        // length of -1 (unknown) is still passed to the converter.
        val parsed = if (errorBody == null || errorBody.contentLength() == 0L) null else try {
            errorConverter.convert(errorBody)
        } catch (e: Exception) {
            null
        }
        return ApiResponse.ErrorResponse(parsed, response.code())
    }

    /**
     * IOException becomes NetworkFailure; any other throwable becomes UnexpectedFailure with no
     * status code.
     */
    private fun toApiResponse(t: Throwable): ApiResponse<Any, Any?> =
        if (t is IOException) ApiResponse.NetworkFailure(t) else ApiResponse.UnexpectedFailure(t, null)

    /**
     * Clones the delegate and keeps the same success type and converter, so the copy can be run
     * again.
     */
    override fun clone(): Call<ApiResponse<Any, Any?>> = ApiResponseCall(delegate.clone(), successType, errorConverter)

    /**
     * Executed and cancelled state belong to the delegate; the wrapper keeps none of its own.
     */
    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
