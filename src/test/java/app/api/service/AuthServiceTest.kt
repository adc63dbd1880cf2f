/*
 * A JDK HttpServer on a free loopback port records each request's path and body. It answers with
 * whatever status and body the mutable fields hold when the call arrives. service() builds the
 * client with the app's call adapter and Moshi, aimed at that port. Each test sets the fields,
 * calls the interface, and checks both the recorded request and the ApiResponse value it got back.
 */
package app.api.service

import adapters.ApiCallAdapterFactory
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpServer
import com.veltelio.uniwell.data.api.models.auth.EmailApiModel
import kotlinx.coroutines.runBlocking
import network.ApiResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.net.InetSocketAddress

/** The sign-up call as the app's Retrofit interface makes it, against a local HTTP server. */
class AuthServiceTest {

    private val requests = mutableListOf<String>()
    /**
     * Default answer: 200 with an empty body.
     */
    private var status = 200
    private var answer = ""
    /**
     * Port 0 lets the system choose a free port. The server starts with the test instance, which
     * JUnit creates anew for each test.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            requests += exchange.requestURI.path + " " + exchange.requestBody.readBytes().decodeToString()
            val bytes = answer.toByteArray()
            // -1 tells HttpServer that no body follows; 0 would mean a chunked body.
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    private fun service(port: Int = server.address.port): AuthService = Retrofit.Builder()
        .baseUrl("http://127.0.0.1:$port/")
        .addCallAdapterFactory(ApiCallAdapterFactory())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .build()
        .create(AuthService::class.java)

    @After
    fun stop() { runCatching { server.stop(0) } }

    @Test
    fun signUpSendsTheEmailAndAnEmptyAnswerIsSuccess() = runBlocking {
        val result = service().signUpAnonymousUser(EmailApiModel("a@b.c"))
        assertTrue(result is ApiResponse.Success)
        // The body carries debugMode false although the caller gave only the email.
        assertEquals(listOf("/api/mobile/service_provider/v1.0/anonymous-user/sign-up {\"email\":\"a@b.c\",\"debugMode\":false}"), requests)
    }

    @Test
    fun errorStatusAndUnreachableServerComeBackAsValues() = runBlocking {
        status = 409
        answer = """{"message":"taken"}"""
        val error = service().signUpAnonymousUser(EmailApiModel("a@b.c"))
        // A 409 with a JSON body becomes a value holding the parsed body and the status, not an
        // exception.
        assertEquals(ApiResponse.ErrorResponse<Any>(mapOf("message" to "taken"), 409), error)
        server.stop(0)
        // With the server stopped, the connection fails and the adapter turns the failure into
        // NetworkFailure instead of throwing.
        val down = service().signUpAnonymousUser(EmailApiModel("a@b.c"))
        assertTrue(down is ApiResponse.NetworkFailure)
    }
}
