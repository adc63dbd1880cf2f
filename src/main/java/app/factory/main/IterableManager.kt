package app.factory.main

import android.content.Context
import app.analytics.Analytics
import logging.Logger
import app.settings3.AppSettings
import com.veltelio.uniwell.R
import data.api.services.AccountApi
import i2.z_2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.iterable.iterableapi.IterablePushRegistrationData
import com.iterable.iterableapi.IterablePushRegistration
import com.iterable.iterableapi.IterableApi
import com.iterable.iterableapi.IterableConfig

/**
 * Keeps the push SDK in step with login and notification permission: fully initialized with the
 * app key for a logged-in user who granted permission, otherwise initialized with an empty key and
 * the user reset.
 */
class IterableManager(
    private val context: Context,
    private val authManager: AppSettings,
    private val coroutineScope: CoroutineScope,
    private val iterableApi: IterableApi,
    private val analytics: Analytics,
    private val userRepository: AccountApi,
    private val iterableCustomActionHandler: IterableDeepLinkActionHandler,
    private val iterableAuthHandler: UniMealIterableAuthHandler,
) {
    /**
     * Starts as NOT_INITIALIZED, so the first state check always runs one of the two
     * initializations.
     */
    private var state = FastingViewModel.NOT_INITIALIZED

    private val mutex = Mutex()

    /**
     * Does nothing when already FULLY_INITIALIZED, so repeated state checks do not initialize
     * again.
     */
    private fun initializeFully() {
        if (state == FastingViewModel.FULLY_INITIALIZED) {
            Logger.i("Iterable -> initialize API fully skipped: already fully initialized")
            return
        }
        Logger.i("Iterable -> initialize API fully")
        val apiKey = context.getString(R.string.uni_meal_iterable_key)
        // The deep link handler and auth handler are attached only here, so they are active only
        // after full initialization.
        val config = IterableConfig.Builder().apply {
            setCustomActionHandler(iterableCustomActionHandler)
            setAuthHandler(iterableAuthHandler)
        }
        val options = config.build()
        IterableApi.initialize(context, apiKey, options)
        Logger.i("Iterable -> initialize API fully -> new initialization state: FULLY_INITIALIZED")
        state = FastingViewModel.FULLY_INITIALIZED
    }

    /**
     * Skips only when already PARTIALLY_INITIALIZED; coming from FULLY_INITIALIZED it initializes
     * again with the empty key.
     */
    private fun initializeWithEmptyKey() {
        if (state == FastingViewModel.PARTIALLY_INITIALIZED) {
            Logger.i("Iterable -> initialize API with empty key skipped: already partially initialized")
            return
        }
        Logger.i("Iterable -> initialize API with empty key")
        val config = IterableConfig.Builder().apply { setAutoPushRegistration(false) }
        val options = config.build()
        IterableApi.initialize(context, "", options)
        Logger.i(
            "Iterable -> initialize API with empty key -> new initialization state: PARTIALLY_INITIALIZED",
        )
        state = FastingViewModel.PARTIALLY_INITIALIZED
    }

    private suspend fun registerUser(userUuid: String) {
        Logger.i("Iterable -> register user -> fetching token")
        // The token is fetched before the user id is set, because both are passed together.
        val token = userRepository.setSyncEnabled(enabled = true)
        Logger.i("Iterable -> register user -> setting user id: $userUuid")
        iterableApi.setUserId(userUuid, token)
        Logger.i("Iterable -> register user -> calling registerForPush")
        // Push registration comes after the user id and token are set.
        iterableApi.registerForPush()
    }

    private fun resetUser() {
        Logger.i("Iterable -> reset user -> clearing iterable token")
        // The stored token is cleared first, before the disable request and before the user id is
        // cleared.
        authManager.promo = ""
        Logger.i("Iterable -> reset user -> calling disablingPush")
        // Sends a request that disables push for this device
        if (iterableApi.isInitialized()) {
            val disableRequest = IterablePushRegistrationData(
                iterableApi.email,
                iterableApi.userId,
                iterableApi.authToken,
                iterableApi.mainActivityContext.packageName,
                IterablePushRegistrationData.PushRegistrationAction.DISABLE,
            )
            IterablePushRegistration().execute(disableRequest)
        }
        Logger.i("Iterable -> reset user -> clearing user id")
        // Sets an empty id and a null token.
        iterableApi.setUserId("", null)
    }

    private suspend fun setUserUuidToAnalytics(userUuid: String) {
        // An analytics failure is logged and swallowed, so it cannot break the state check;
        // cancellation is rethrown so the coroutine still stops.
        try {
            analytics.setUserUuid(userUuid)
        } catch (c: CancellationException) {
            throw c
        } catch (throwable: Throwable) {
            Logger.e("Iterable -> setUserUuidToAnalytics -> error: $throwable")
        }
    }

    /**
     * The mutex runs checks one at a time, so a login and a logout close together cannot
     * interleave their init and register steps.
     */
    fun checkStateChanged() {
        coroutineScope.launch {
            mutex.withLock {
                val userUuid = authManager.userUuid.orEmpty()
                val isUserLoggedIn = !userUuid.isBlank()
                val isPermissionGranted = z_2.b_2.a(z_2(context).b)
                Logger.i(
                    "Iterable -> state changed: userUuid: $userUuid, is user logged in: $isUserLoggedIn," +
                        " is permission granted: $isPermissionGranted",
                )
                // A blank user id or missing permission both lead to the reset path.
                if (userUuid.isBlank() || !isPermissionGranted) {
                    initializeWithEmptyKey()
                    resetUser()
                } else {
                    initializeFully()
                    registerUser(userUuid)
                    setUserUuidToAnalytics(userUuid)
                }
            }
        }
    }
}
