/*
 * Wraps an Intercom client behind the SessionManager2 interface: it initializes the SDK, registers
 * the current user, opens a conversation and streams unread-count updates. The outcomes of
 * initialization and registration are cached in initResult and registrationResult, so later calls
 * repeat that work only after a failure, and clearSession resets the registration cache after
 * logout. authenticate drives the main path: it registers through sendMessage, which runs
 * initialize and then updateUser and registerUser, and then it presents the conversation. Three
 * mutexes serialize these steps, and they are nested only in the order user, registration, init.
 */
package app.intercom

import android.app.Application
import app.session.SessionManager2
import com.veltelio.uniwell.feature.intercom.data.exceptions.IntercomAuthInfoNullException
import com.veltelio.uniwell.feature.intercom.data.exceptions.IntercomChatOpenException
import com.veltelio.uniwell.feature.intercom.data.exceptions.IntercomInitializationException
import com.veltelio.uniwell.feature.intercom.data.exceptions.IntercomNotInitializedException
import com.veltelio.uniwell.feature.intercom.data.exceptions.IntercomUserNotRegisteredException
import app.intercom5.IntercomClient
import intercom.model.IntercomAuthInfoModel
import intercom.model.IntercomConfig
import intercom.model.IntercomCustomAttribute
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomContent
import io.intercom.android.sdk.UnreadConversationCountListener
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

// Intercom Manager responsible for interacting with Intercom SDK.
class IntercomManager(
    private val application: Application,
    private val intercomClient: IntercomClient,
    private val intercomConfig: IntercomConfig
) : SessionManager2 {

    /**
     * Starts as a failure so the first initialize call runs SDK setup; once it holds a success it
     * is never reassigned.
     */
    private var initResult: Result<Unit> = Result.failure(IntercomNotInitializedException())

    override suspend fun initialize(): Result<Unit> = initLock.withLock {
        if (initResult.isFailure) {
            // A throw from either SDK call is logged and replaced by a failure carrying
            // IntercomInitializationException; that failure is cached, so the next call retries.
            initResult = runCatching {
                intercomClient.initialize(application, intercomConfig.apiKey, intercomConfig.appId)
                intercomClient.setInAppMessageVisibility(Intercom.Visibility.GONE)
            }.onFailure {
                Logger.error(it, "Error calling Intercom SDK: ${it.message}")
            }.mapCatching {
                Result.success(Unit)
            }.getOrDefault(Result.failure(IntercomInitializationException()))
        }
        return initResult
    }

    /**
     * Returns the Java package name of the Intercom SDK class, or null when the runtime has no
     * package information for it.
     */
    override fun getSessionId(): String? = Intercom::class.java.`package`?.name

    override fun getEvents(): Flow<Int> = callbackFlow {
        // Each count the SDK reports is pushed into the flow; the listener is detached when the
        // collector cancels or the flow closes.
        val listener = UnreadCountListenerAdapter { count -> trySend(count) }
        intercomClient.addUnreadCountListener(listener)
        awaitClose { intercomClient.removeUnreadCountListener(listener) }
    }

    override fun clearSession() {
        // The registration cache is reset only if logout returns normally, so a throwing logout
        // leaves the user counted as registered; no lock is held here.
        runCatching {
            intercomClient.logout()
            registrationResult = Result.failure(IntercomUserNotRegisteredException())
        }.onFailure {
            Logger.error(it, "Error calling Intercom SDK: ${it.message}")
        }
    }

    override suspend fun sendMessage(
        user: IntercomAuthInfoModel,
        attributes: List<IntercomCustomAttribute>
    ): Result<Unit> = registrationLock.withLock {
        // Running initialize first means a setup failure is returned as is and no registration is
        // attempted.
        initialize().onFailure { error ->
            return Result.failure(error)
        }
        // The return value of updateUser is not used because updateUser also writes
        // registrationResult, which is returned below; a cached success skips registration
        // entirely.
        if (registrationResult.isFailure) {
            updateUser(user, attributes)
        }
        return registrationResult
    }

    override suspend fun authenticate(
        token: String,
        attributes: () -> List<IntercomCustomAttribute>,
        user: suspend () -> IntercomAuthInfoModel?
    ): Result<Unit> = userLock.withLock {
        // A user who is already registered goes straight to the conversation, so neither lambda is
        // invoked.
        if (registrationResult.isSuccess) {
            return openConversation(token)
        }
        // A null user model fails with IntercomAuthInfoNullException before the attributes are
        // built or the SDK is touched.
        val userModel = user() ?: return Result.failure(IntercomAuthInfoNullException())
        val customAttributes = attributes()
        sendMessage(userModel, customAttributes)
            .onFailure { error ->
                return Result.failure(error)
            }
        return openConversation(token)
    }

    private var registrationResult: Result<Unit> = Result.failure(IntercomUserNotRegisteredException())
    private val initLock = Mutex()
    private val registrationLock = Mutex()
    private val userLock = Mutex()

    /**
     * Adapts a Kotlin lambda to the SDK listener interface, so getEvents can pass the same
     * instance to add and remove.
     */
    class UnreadCountListenerAdapter(private val function: (Int) -> Unit) : UnreadConversationCountListener {
        override fun onCountUpdate(unreadConversationCount: Int) {
            function(unreadConversationCount)
        }
    }

    private suspend fun updateUser(
        user: IntercomAuthInfoModel,
        attributes: List<IntercomCustomAttribute>,
    ) : Result<Unit> {
        if (registrationResult.isSuccess) {
            return registrationResult
        }

        // Every throw inside this block, including the rethrown setUserHash error and getOrThrow
        // on the login result, becomes the cached failure, so the next sendMessage retries the
        // whole registration.
        registrationResult = kotlin.runCatching {
            // A setUserHash throw is logged and turned into IntercomInitializationException, which
            // ends the block before registration.
            runCatching { intercomClient.setUserHash(user.token) }.onFailure {
                Logger.error(it, "Error calling Intercom SDK: ${it.message}")
            }.getOrElse { throw IntercomInitializationException() }

            val userAttributes = UserAttributes.Builder()
                .withName(user.name)
                .apply {
                    attributes.forEach { attribute ->
                        withCustomAttribute(attribute.key, attribute.value)
                    }
                }
                .build()

            Registration.create().withUserId(user.uuid).withEmail(user.email).withUserAttributes(userAttributes).let { registration ->
                registerUser(registration = registration).getOrThrow()
            }
        }

        return registrationResult
    }

    /**
     * Suspends until the continuation handed to IntercomStatusCallbackImpl is resumed; if
     * loginIdentifiedUser throws synchronously, the continuation is resumed here with
     * IntercomInitializationException instead.
     */
    private suspend fun registerUser(registration: Registration): Result<Unit> = suspendCoroutine {
        runCatching {
            intercomClient.loginIdentifiedUser(
                registration,
                IntercomStatusCallbackImpl(it)
            )
        }.onFailure { throwable ->
            Logger.error(throwable, "Error calling Intercom SDK: ${throwable.message}")
        }.getOrElse { _ ->
            it.resumeWithException(IntercomInitializationException())
        }
    }

    /**
     * Any throw from presentContent is logged and reported as IntercomChatOpenException; otherwise
     * the result is Result.success(Unit).
     */
    private fun openConversation(conversationId: String): Result<Unit> {
        return kotlin.runCatching {
            intercomClient.presentContent(IntercomContent.Conversation(conversationId))
        }.onFailure {
            Logger.error(it, "Error calling Intercom SDK: ${it.message}")
        }.mapCatching {
            Result.success(Unit)
        }.getOrDefault(
            Result.failure(
                IntercomChatOpenException(0)
            )
        )
    }
}
