/*
 * Runs the login screen: email check and sign-up, Google sign-in and social sign-up, turning each
 * outcome into one-shot UI events and analytics error reports. Each entry point sets loadingFlow
 * and runs its request in viewModelScope. A success refreshes purchases, product access, launch
 * date and risk group before onLoginComplete picks Home or Onboarding; a failure goes through
 * handleSignUpFailure or a show*Error method, which sends an error event and reports an ErrorType.
 * UI events travel through channels read with receiveAsFlow, and loadingFlow is the busy flag that
 * most ending paths clear. Most catch sites rethrow CancellationException so coroutine teardown is
 * not shown as an error.
 */
package app.login4

import analytics.Analytics
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import com.veltelio.uniwell.presentation.login.exceptions.ThirdPartyLoginException
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events2.AuthProvider
import app.analytics.events2.AuthorizationSuccess
import app.analytics.events2.ErrorType
import app.analytics.events2.RegistrationSuccess
import app.analytics.events2.Screen as AnalyticsScreen
import app.auth.usecase.EmailSignUpUseCase
import app.auth.usecase.EmailSignUpUseCase.EmailSignUpParams
import app.auth.usecase.SocialSignInUseCase
import app.auth.usecase.SocialSignInUseCase.SocialSignInParams
import app.auth.usecase.SocialSignUpUseCase
import app.auth.usecase.SocialSignUpUseCase.SocialSignUpParams
import app.auth.usecase.UpdateEmailUseCase
import app.auth.usecase.UpdateEmailUseCase.UpdateEmailParams
import app.config.usecase.IsFacebookLoginEnabledUseCase
import app.domain.usecase.SaveLastLaunchDateUseCase
import app.injection.presenter.GenerateProfileUseCase
import app.injection.presenter.GetUserTimeZoneOffsetUseCase
import app.injection.presenter.GetUserUseCase
import app.model5.ApiError
import app.model5.ApiError.ValidationDetail.Code as ValidationCode
import app.model5.UnitResult
import app.model5.UnitResult.Failed
import app.onboarding.LoginEvent
import app.onboarding.OnboardingStep
import app.onboarding.Screen
import quiz.DeleteSavedQuizResultUseCase
import quiz.GetSavedQuizResultUseCase
import app.ui.extensions.timeoutOrDefault
import app.util.createEventFlow
import availability.Entitlement
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import logging.ErrorLogger
import fastingplan.ClearCurrentLanneMexUseCase
import feature.factory.GetProductAccessUseCase
import feature.factory.SubscribeProductAccessUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.Logger
import purchase.RegisterPurchasesOnSignUp
import purchase.UpdatePurchasesUseCase
import reporting.ErrorReporter
import riskuser.FetchRiskGroupStateUseCase
import auth.SocialLoginType
import java.time.ZoneId
import kotlin.time.Duration.Companion.seconds

/**
 * Keeps no login state beyond the flows below; each request reads and writes through the injected
 * use cases and clients.
 */
class LoginViewModel internal constructor(
    private val checkEmailUseCase: UpdateEmailUseCase,
    internal val analytics: Analytics,
    private val signInUseCase: SocialSignInUseCase,
    private val signUpUseCase: SocialSignUpUseCase,
    private val getProfileUseCase: GetUserUseCase,
    private val emailSignUpUseCase: EmailSignUpUseCase,
    private val getSavedQuizUseCase: GetSavedQuizResultUseCase,
    private val deleteSavedQuizResultUseCase: DeleteSavedQuizResultUseCase,
    private val generateProfileUseCase: GenerateProfileUseCase,
    private val updateTimeZoneAndFetchProfileUseCase: GetUserTimeZoneOffsetUseCase,
    private val registerPurchasesOnSignUp: RegisterPurchasesOnSignUp,
    private val updatePurchasesUseCase: UpdatePurchasesUseCase,
    private val isFacebookLoginEnabledUseCase: IsFacebookLoginEnabledUseCase,
    private val fetchCurrentLanneMex: ClearCurrentLanneMexUseCase,
    private val fetchProductAccessesUseCase: GetProductAccessUseCase,
    private val subscribeProductAccessUseCase: SubscribeProductAccessUseCase,
    private val saveLogInDateUseCase: SaveLastLaunchDateUseCase,
    private val fetchRiskGroupStateUseCase: FetchRiskGroupStateUseCase,
    private val googleSignInClient: GoogleSignInClient
) : ViewModel() {

    /**
     * Channel of navigation targets that onLoginComplete sends Screen.Home or Screen.Onboarding
     * into, read by the UI as navigationState.
     */
    internal val navigationEvents = createEventFlow<Screen>()
    /**
     * Carries the OnboardingStep chosen by showLoginError, read by the UI as emailErrors.
     */
    private val emailErrorEvents = createEventFlow<OnboardingStep>()
    /**
     * Carries string resource ids from showEmailError, read as facebookErrors; socialSignIn also
     * sends failed Google sign-ins here.
     */
    private val facebookErrorEvents = createEventFlow<Int>()
    /**
     * Carries string resource ids from showSnackBarError, read as snackBarErrors.
     */
    private val dismissEvents = createEventFlow<Int>()
    /**
     * Starts false, so the Facebook option stays off until the config use case in init answers.
     */
    private val facebookLoginEnabledFlow = MutableStateFlow(false)

    /**
     * receiveAsFlow hands each sent event to one collector at most once, unlike a StateFlow, which
     * replays its latest value to every new collector.
     */
    val emailErrors: Flow<OnboardingStep> = emailErrorEvents.receiveAsFlow()
    val facebookErrors: Flow<Int> = facebookErrorEvents.receiveAsFlow()
    val navigationState: Flow<Screen> = navigationEvents.receiveAsFlow()
    val snackBarErrors: Flow<Int> = dismissEvents.receiveAsFlow()
    val facebookLoginEnabled: StateFlow<Boolean> = facebookLoginEnabledFlow.asStateFlow()

    val errors = createEventFlow<Int>().receiveAsFlow()
    /**
     * Busy flag set true by onSignInClicked and signInWithSocial and cleared on the success and
     * failure paths below; isLoading is its read-only view.
     */
    val loadingFlow = MutableStateFlow(false)
    val isLoading = loadingFlow.asStateFlow()

    init {
        viewModelScope.launch {
            // Runs once per ViewModel instance; the flag stays false until execute returns.
            facebookLoginEnabledFlow.emit(isFacebookLoginEnabledUseCase.execute())
        }
    }

    suspend fun showEmailError(resId: Int) {
        // The id goes to facebookErrors first and is then mapped for analytics: the no-account
        // string becomes EmailNotFound, err_generic becomes Unknown and any other id Unsupported.
        facebookErrorEvents.send(resId)
        val errorType: ErrorType = when (resId) {
            R.string.login_facebook_no_account_error -> ErrorType.EmailNotFound
            R.string.err_generic -> ErrorType.Unknown
            else -> ErrorType.Unsupported
        }
        ErrorReporter.report(
            errorType = errorType,
            screen = AnalyticsScreen.LoginSocial,
            analytics = analytics
        )
    }

    suspend fun showLoginError(step: OnboardingStep) {
        // Each step here names an error, not an onboarding stage: handleSignUpFailure sends
        // Completed for NoAccountFound, reported as EmailNotFound, and Skipped for a missing
        // email, reported as FacebookEmailMissing.
        emailErrorEvents.send(step)
        val errorType = when (step) {
            OnboardingStep.Failed -> ErrorType.Validation
            OnboardingStep.Completed -> ErrorType.EmailNotFound
            OnboardingStep.Welcome -> ErrorType.AccountDeactivated
            OnboardingStep.Skipped -> ErrorType.FacebookEmailMissing
            is OnboardingStep.Verification.TokenEntry -> ErrorType.EmailAlreadyOwnedSocialLogin
            is OnboardingStep.Verification.EmailEntry -> ErrorType.EmailAlreadyOwnedEmailLogin
        }
        ErrorReporter.report(
            errorType = errorType,
            screen = AnalyticsScreen.LoginSocial,
            analytics = analytics
        )
    }

    suspend fun showSnackBarError(resId: Int) {
        // Only err_generic and err_no_internet get specific types, so the internal_error shown by
        // the social sign-in paths is reported as Unsupported.
        dismissEvents.send(resId)
        val errorType = when (resId) {
            R.string.err_generic -> ErrorType.Unknown
            R.string.err_no_internet -> ErrorType.NoInternet
            else -> ErrorType.Unsupported
        }
        ErrorReporter.report(
            errorType = errorType,
            screen = AnalyticsScreen.LoginSocial,
            analytics = analytics
        )
    }

    /** The sign-in button: checks the typed email, which sends its PIN code. */
    fun onSignInClicked(email: String) {
        // Set before launching so progress shows at once; emailKnown=false sends loginWithEmail to
        // the email check rather than sign-up.
        loadingFlow.value = true
        viewModelScope.launch { loginWithEmail(email, newsPromotionsOptIn = false, emailKnown = false) }
    }

    suspend fun loginWithEmail(email: String, newsPromotionsOptIn: Boolean, emailKnown: Boolean) {
        // Only the use-case call is guarded: onSuccess runs outside runCatching, so an exception
        // thrown from handleSignUpFailure reaches the caller instead of onFailure.
        runCatching {
            if (emailKnown) {
                // When signing up, a failure to register purchases is only logged and does not
                // stop the sign-up request.
                runCatching { registerPurchasesOnSignUp.execute() }
                    .onFailure { ErrorLogger.log(it) }
                emailSignUpUseCase.execute(EmailSignUpParams(email, newsPromotionsOptIn))
            } else {
                checkEmailUseCase.execute(UpdateEmailParams(email, newsPromotionsOptIn))
            }
        }.onSuccess { result ->
            if (emailKnown) {
                Analytics.AnalyticsLogger.trackEvent(
                    analytics,
                    RegistrationSuccess.instance
                )
            }
            // Success continues in a new coroutine, so loginWithEmail returns without waiting for
            // the follow-up screen handling.
            when (result) {
                UnitResult.Success -> {
                    viewModelScope.launch {
                        onLoginSuccess(email, false)
                        // The checked email goes on to its PIN code screen.
                        onResultReceivedContinuation(email, emailKnown)
                    }
                }

                is Failed -> {
                    // The email is wrapped as EmailSubmitted so that a taken-email error can be
                    // shown as EmailEntry carrying that address.
                    handleSignUpFailure(LoginEvent.EmailSubmitted(email), result.apiError)
                }
            }
        }.onFailure {
            // runCatching also catches cancellation, so it is rethrown before the generic error
            // handling.
            if (it is CancellationException) throw it
            viewModelScope.launch { onFailure() }
            Logger.error(it, "Error: ${it.message}")
        }
    }

    suspend fun handleSignUpFailure(event: LoginEvent, error: ApiError) {
        // Cleared first so each branch below leaves the screen idle; the Unauthorized branch also
        // resets it later in its own coroutine.
        loadingFlow.value = false
        when {
            error is ApiError.NoAccountFound -> {
                analytics.track(
                    Event.ErrorEventType.Error,
                    mapOf("errorType" to "noAccountFound")
                )
                showLoginError(OnboardingStep.Completed)
            }

            error is ApiError.ValidationError -> {
                val isEmailError: Boolean =
                    error.details.any { it.code == ValidationCode.EmailAlreadyTaken }

                val isEmpty: Boolean =
                    error.details.any { it.code == ValidationCode.EmailNotProvided }

                val isDeletedAccountTaken: Boolean =
                    error.details.any { it.code == ValidationCode.EmailAlreadyTakenByDeletedAccount }

                when {
                    // The flags are tested in order: details holding both EmailNotProvided and
                    // EmailAlreadyTakenByDeletedAccount give Skipped, and any EmailAlreadyTaken
                    // detail wins over both.
                    isEmailError -> when (event) {
                        is LoginEvent.EmailSubmitted -> showLoginError(OnboardingStep.Verification.EmailEntry(event.email))
                        is LoginEvent.TokenSubmitted -> showLoginError(OnboardingStep.Verification.TokenEntry(event.token, event.loginType))
                    }
                    isEmpty -> showLoginError(OnboardingStep.Skipped)
                    isDeletedAccountTaken -> showLoginError(OnboardingStep.Welcome)
                    else -> {
                        // No recognised code: tracked as invalidAddress and shown as Failed, which
                        // showLoginError reports as Validation.
                        analytics.track(
                            Event.ErrorEventType.Error,
                            mapOf("errorType" to "invalidAddress")
                        )
                        showLoginError(OnboardingStep.Failed)
                    }
                }
            }

            error is ApiError.Deactivated -> {
                // A deleted-account email above and Deactivated both lead to Welcome, reported as
                // AccountDeactivated; only an email submission also tracks the entered address.
                if (event is LoginEvent.EmailSubmitted) {
                    analytics.track(Event.EmailEntered, mapOf("email" to event.email))
                }
                showLoginError(OnboardingStep.Welcome)
            }

            error is ApiError.Unauthorized -> {
                // Launched rather than awaited, so handleSignUpFailure returns before the generic
                // snackbar is sent.
                viewModelScope.launch { onUnauthorized() }
            }

            else -> showSnackBarError(R.string.err_generic)
        }
    }

    /** The Google account picker, asking for the id token that the sign-in sends. */
    fun googleSignInIntent(): Intent = googleSignInClient.signInIntent

    /**
     * Signs in with the id token of the account picked; a failed or cancelled pick is logged and
     * shown as an internal error.
     */
    fun onGoogleSignInResult(data: Intent?) {
        viewModelScope.launch {
            runCatching {
                // getResult throws ApiException when the pick failed or was cancelled, and
                // requireNotNull throws when the account has no id token; both end in onFailure.
                val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
                socialSignIn(SocialLoginType.Google, idToken = requireNotNull(account.idToken))
            }.onFailure { throwable ->
                if (throwable is CancellationException) throw throwable
                // The cause is wrapped together with the provider, so the log records which social
                // login failed.
                Logger.error(ThirdPartyLoginException(SocialLoginType.Google, throwable))
                // Cleared here because socialSignIn may have thrown before reaching its own reset.
                loadingFlow.value = false
                showSnackBarError(R.string.internal_error)
            }
        }
    }

    /**
     * Retries a social login with the token already received: signUp links the account (as
     * FacebookLoginCallback does), otherwise it signs in. A failure is logged and shown as an
     * internal error.
     */
    fun signInWithSocial(type: SocialLoginType, token: String, signUp: Boolean) {
        loadingFlow.value = true
        viewModelScope.launch {
            runCatching {
                // Unexpected exceptions from either path end in onFailure below as internal_error;
                // an example is registerPurchasesOnSignUp failing inside handleSocialLogin.
                if (signUp) handleSocialLogin(type, credentials = token) else socialSignIn(type, idToken = token)
            }.onFailure { throwable ->
                if (throwable is CancellationException) throw throwable
                Logger.error(ThirdPartyLoginException(type, throwable))
                loadingFlow.value = false
                showSnackBarError(R.string.internal_error)
            }
        }
    }

    suspend fun socialSignIn(provider: SocialLoginType, idToken: String) {
        // The id token and provider are sent, and the UnitResult decides between the post-login
        // refresh and an error message.
        val result = signInUseCase.execute(SocialSignInParams(idToken, provider))
        when (result) {
            UnitResult.Success -> {
                // The device zone id, such as Europe/Berlin, is sent before the rest of the
                // post-login refresh.
                updateTimeZoneAndFetchProfileUseCase.execute(
                    GetUserTimeZoneOffsetUseCase.Params(ZoneId.systemDefault().id)
                )
                completeSocialLogin(provider)
            }

            is Failed -> {
                // Only NoAccountFound gets its own message; any other API error shows err_generic.
                // Both go to facebookErrors, for Google as well.
                val messageRes = if (result.apiError is ApiError.NoAccountFound) {
                    R.string.login_facebook_no_account_error
                } else {
                    R.string.err_generic
                }

                showEmailError(messageRes)
                loadingFlow.value = false
            }
        }
    }

    suspend fun handleSocialLogin(
        provider: SocialLoginType,
        credentials: String,
    ) {
        // Runs before the sign-up request and is not caught here, so a failure aborts the sign-up
        // and propagates to the caller.
        registerPurchasesOnSignUp.execute()
        when (val result = signUpUseCase.execute(SocialSignUpParams(credentials, provider))) {
            is Failed -> {
                // The social sign-up value passed as credentials is carried as the token, so a taken
                // email can be reported with the provider it came from.
                handleSignUpFailure(LoginEvent.TokenSubmitted(credentials, provider), result.apiError)
            }
            UnitResult.Success -> {
                // Both AuthorizationSuccess and RegistrationSuccess are tracked as soon as the
                // sign-up succeeds, before the refresh below.
                analytics.track(
                    AuthorizationSuccess,
                    mapOf("authorizationMethod" to toAuthorizationMethod(provider).analyticsValue)
                )
                Analytics.AnalyticsLogger.trackEvent(
                    analytics,
                    RegistrationSuccess.instance
                )
                try {
                    // The refresh steps run in order and each is awaited; any failure except
                    // cancellation shows Failed instead of navigating.
                    updateTimeZoneAndFetchProfileUseCase.execute(
                        GetUserTimeZoneOffsetUseCase.Params(ZoneId.systemDefault().id)
                    )
                    fetchProductAccessesUseCase.execute()
                    // Takes the first emitted access value; null and false both count as no
                    // access. Unlike completeSocialLogin, this read has no timeout.
                    val hasMealPlanAccess = subscribeProductAccessUseCase(
                        params = SubscribeProductAccessUseCase.ProductAccessParams(
                            accessType = Entitlement.AccessType.MealPlan
                        )
                    ).first() == true
                    saveLogInDateUseCase.execute()
                    fetchRiskGroupStateUseCase.execute()
                    // Launched separately so the fasting-plan sync does not hold up navigation;
                    // its failure does not reach this catch.
                    viewModelScope.launch { fetchLanneMex() }
                    loadingFlow.value = false
                    onLoginComplete(
                        hasMealPlanAccess = hasMealPlanAccess
                    )
                } catch (value: CancellationException) {
                    throw value
                } catch (e: Throwable) {
                    // Failed is reported as Validation by showLoginError.
                    showLoginError(OnboardingStep.Failed)
                    loadingFlow.value = false
                }
            }
        }
    }

    /**
     * This is exhaustive over SocialLoginType, so adding a provider requires a new AuthProvider
     * mapping.
     */
    fun toAuthorizationMethod(provider: SocialLoginType): AuthProvider {
        return when (provider) {
            SocialLoginType.Facebook -> AuthProvider.FACEBOOK
            SocialLoginType.Google -> AuthProvider.GOOGLE
        }
    }

    suspend fun completeSocialLogin(provider: SocialLoginType) {
        // Tracked before the refresh, so the login counts as successful even if the refresh below
        // fails.
        analytics.track(
            AuthorizationSuccess,
            mapOf("authorizationMethod" to toAuthorizationMethod(provider).analyticsValue)
        )
        try {
            // A failure in any step is logged and the rest of this block is skipped, but the
            // access check and navigation below still run.
            updatePurchasesUseCase.execute()
            fetchProductAccessesUseCase.execute()
            saveLogInDateUseCase.execute()
            fetchRiskGroupStateUseCase.execute()
            viewModelScope.launch { fetchLanneMex() }
            loadingFlow.value = false
        } catch (e: Throwable) {
            ErrorLogger.log(e)
        }

        // By its duration and default arguments, the first access value is awaited for about one
        // second with false as the fallback, so a slow access stream leads to Home rather than a
        // wait.
        val hasMealPlanAccess: Boolean = subscribeProductAccessUseCase(
            params = SubscribeProductAccessUseCase.ProductAccessParams(
                accessType = Entitlement.AccessType.MealPlan
            )
        ).timeoutOrDefault(
            duration = 1.seconds,
            default = false
        ).first() == true
        onLoginComplete(hasMealPlanAccess)
    }

    /**
     * Only users with meal-plan access who have not started a meal plan are sent to onboarding.
     * Everyone else goes to HomeScreen; a null mealPlan counts as not started.
     */
    suspend fun onLoginComplete(hasMealPlanAccess: Boolean) {
        // The profile is fetched in every case, even when access alone decides. Example: access
        // true and mealPlanWithDates.started false gives Onboarding; access false gives Home
        // whatever the plan says.
        val user = getProfileUseCase.execute()
        if (hasMealPlanAccess) {
            if (user.mealPlanWithDates?.started == true) {
                navigationEvents.send(Screen.Home)
            } else {
                navigationEvents.send(Screen.Onboarding)
            }
        } else {
            navigationEvents.send(Screen.Home)
        }
    }

    private suspend fun onLoginSuccess(email: String, isSocialLogin: Boolean) {
        loadingFlow.value = false
    }

    private suspend fun onFailure() {
        // Handles unexpected exceptions from loginWithEmail: clears the busy flag and shows
        // err_generic, reported as Unknown.
        loadingFlow.value = false
        showSnackBarError(R.string.err_generic)
    }

    private suspend fun onUnauthorized() {
        // Same outcome as onFailure, reached through the Unauthorized branch of
        // handleSignUpFailure.
        loadingFlow.value = false
        showSnackBarError(R.string.err_generic)
    }

    /** The fasting-plan sync that FetchLanneMexCoroutine runs. */
    internal val fetchCurrentLanneMexUseCase get() = fetchCurrentLanneMex

    private suspend fun fetchLanneMex() {
        // Invokes the use case as a function; callers launch this in viewModelScope rather than
        // awaiting it.
        fetchCurrentLanneMex()
    }
}
