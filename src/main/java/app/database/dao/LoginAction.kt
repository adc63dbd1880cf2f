package app.database.dao

import androidx.room.util.getColumnIndexOrThrow
import android.os.Bundle
import android.util.Patterns
import android.view.View
import androidx.lifecycle.viewModelScope
import com.veltelio.uniwell.R
import kotlinx.coroutines.launch
import app.database.MealDao_Impl
import app.dialogs.ConfirmDialogFragment
import app.error.action.ErrorAction
import app.lesson.game.GameStage
import app.home.CloseErrorCoroutine
import app.home.HomeViewModel
import app.home.OpenChatMessagingAction
import app.journal.WeightEntry
import app.lesson.LessonViewState
import app.lesson.Slide
import app.lesson.ButtonItem
import app.ui2.performHapticFeedback
import android.view.HapticFeedbackConstants
import app.login4.LoginViewModel
import app.login4.PerformLoginContinuation
import app.login4.PerformLoginWithCredentialsContinuation
import app.mealplan.createDatePicker
import app.ingredients.model.Meal
import app.ingredients.model.RecipeDescriptor
import app.mealplan.model.EatingGroupMeals
import app.mealplan2.MealPlanDayFragment
import app.model.entity.LearnGroupType
import app.model.entity.TypeWithFlag
import app.model.quiz.Slide as QuizSlide
import app.mealplan2.MealPlanDatePickerListener
import lambdas.EventCallback
import androidx.collection.ArrayMap
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.presentation.error.models.ErrorModel
import com.veltelio.uniwell.presentation.home.HomeFragment
import com.veltelio.uniwell.presentation.paywall.fragments.LockedContentFragment
import com.veltelio.uniwell.presentation.login.fragments.SocialLoginFragment
import com.veltelio.uniwell.presentation.one_to_one.base.model.ConsultationSource
import diary.state.DiaryEvent
import fasting.payload.FastingDateTimePayload
import fasting.result2.FastingResultAction
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.concurrent.TimeUnit
import kotlin.collections.plus
import kotlin.text.substringBefore
import learn.dao.LearnGroupAvailabilityDao_Impl
import lesson.viewmodel.LessonViewModel
import logging.Logger
import androidx.sqlite.SQLiteConnection

// Shared callback: caseId selects the action, receiver is the object that action works on.
class LoginAction(@JvmField val receiver: Any?, @JvmField val caseId: Int) : (Any?) -> Any? {
    /**
     * The unchecked casts are the function-typed receivers in branch 10 and the last branch.
     * Because of erasure these casts only check for a one-argument function, so a lambda with the
     * wrong parameter type passes here and fails only when it is invoked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        // Only caseId picks the branch. Each branch casts p and receiver to the types it needs, so
        // a wrong pairing throws ClassCastException before any work is done. Any caseId not
        // listed, such as -1 or 13, falls to the last branch. Query branches return lists, and
        // click branches return Unit.
        return when (caseId) {
            0 -> {
                val _connection = p as SQLiteConnection
                val dao = receiver as WeightHistoryDaoImpl
                // Rows keep the query order, so the newest date comes first. An empty table gives
                // an empty list.
                val _sql = "SELECT * FROM weight_history ORDER BY date DESC"
                // prepare runs before the try, so if it throws there is no statement to close.
                // From this point on, the finally block closes the statement on success and on any
                // exception.
                val _stmt = _connection.prepare(_sql)
                try {
                    // Column positions are looked up once, by name, before any row is stepped.
                    // getColumnIndexOrThrow throws if a name is missing from the result, so a
                    // schema mismatch fails before any entry is built.
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfDate = getColumnIndexOrThrow(_stmt, "date")
                    val _columnIndexOfProfileId = getColumnIndexOrThrow(_stmt, "profile_id")
                    val _columnIndexOfWeightAmount = getColumnIndexOrThrow(_stmt, "weight_amount")
                    val _columnIndexOfWeightAmountType = getColumnIndexOrThrow(_stmt, "weight_amount_type")
                    val _columnIndexOfEssential = getColumnIndexOrThrow(_stmt, "essential")
                    val _columnIndexOfIsStarting = getColumnIndexOrThrow(_stmt, "is_starting")
                    val _result: MutableList<WeightEntry> = mutableListOf()
                    // step() returns false once the rows run out, so the loop adds exactly one
                    // WeightEntry per row.
                    while (_stmt.step()) {
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpDate: String
                        _tmpDate = _stmt.getText(_columnIndexOfDate)
                        val _tmpProfileId: String
                        _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
                        val _tmpWeightAmount: Float
                        // The column is read as a double and narrowed to Float, so any precision
                        // beyond what a Float holds is lost.
                        _tmpWeightAmount = _stmt.getDouble(_columnIndexOfWeightAmount).toFloat()
                        val _tmpWeightAmountType: nutrition.AmountType
                        val _tmp: String
                        _tmp = _stmt.getText(_columnIndexOfWeightAmountType)
                        // The stored text becomes a unit through the converter on
                        // WeightHistoryDaoImpl. Any text the converter does not accept is handled
                        // by that converter, not here.
                        _tmpWeightAmountType = WeightHistoryDaoImpl.__converter_toUnitType(_tmp)
                        val _tmpEssential: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOfEssential).toInt()
                        // Integer flags become booleans by comparing with zero. A stored 1 or 2
                        // gives true, and only 0 gives false. The same rule is used for
                        // is_starting below.
                        _tmpEssential = _tmp_1 != 0
                        val _tmpIsStarting: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _stmt.getLong(_columnIndexOfIsStarting).toInt()
                        _tmpIsStarting = _tmp_2 != 0
                        _result.add(WeightEntry(_tmpId, _tmpDate, _tmpProfileId, _tmpWeightAmount, _tmpWeightAmountType, _tmpEssential,
                                _tmpIsStarting))
                    }
                    _result
                } finally {
                    // Closing in finally also covers a column read or converter that throws
                    // mid-loop, so no open statement stays on the connection.
                    _stmt.close()
                }
            }

            // kotlinx.serialization's own lambda, merged here by the optimizer; the served library keeps its copy.
            1 -> error("kotlinx.serialization lambda: the served library keeps it (SealedClassSerializer.descriptor_delegate\$lambda\$3\$lambda\$2\$lambda\$1, private)")

            2 -> {
                val _connection = p as SQLiteConnection
                val self = receiver as LearnGroupAvailabilityDao_Impl
                // Filtering happens in SQL, so only available rows with a known type come back.
                // That means every TypeWithFlag built below carries true for its flag.
                val _sql = "SELECT * FROM learn_group_availability WHERE available=1 AND type!='Unknown'"
                val stmt = _connection.prepare(_sql)
                try {
                    val _columnIndexOfType = getColumnIndexOrThrow(stmt, "type")
                    val _columnIndexOfAvailable = getColumnIndexOrThrow(stmt, "available")
                    val _result: MutableList<TypeWithFlag> = mutableListOf<TypeWithFlag>()
                    while (stmt.step()) {
                        val _tmpType: LearnGroupType
                        val _tmp: String
                        _tmp = stmt.getText(_columnIndexOfType)
                        // Text to type mapping belongs to parseType on
                        // LearnGroupAvailabilityDao_Impl. Rows stored as 'Unknown' never reach it
                        // because the WHERE clause excludes them.
                        _tmpType = LearnGroupAvailabilityDao_Impl.parseType(_tmp)
                        val _tmpAvailable: Boolean
                        val _tmp_1: Int
                        _tmp_1 = stmt.getLong(_columnIndexOfAvailable).toInt()
                        _tmpAvailable = _tmp_1 != 0
                        _result.add(TypeWithFlag(_tmpType, _tmpAvailable))
                    }
                    _result
                } finally {
                    // The statement is closed on both the normal and the throwing path, just as in
                    // branch 0.
                    stmt.close()
                }
            }

            3 -> {
                val _connection = p as SQLiteConnection
                val dao = receiver as MealDao_Impl
                val _sql = "SELECT * FROM eating_groups"
                val _stmt = _connection.prepare(_sql)
                try {
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfActive = getColumnIndexOrThrow(_stmt, "active")
                    val _columnIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
                    // The map is keyed by eating group id. Each key gets its own meal list, which
                    // is filled between the two passes over the rows and then attached to its
                    // group.
                    val _collectionMeals = ArrayMap<String, MutableList<Meal>>()
                    // First pass: collect the group ids whose meals have to be loaded.
                    while (_stmt.step()) {
                        val _tmpKey: String
                        _tmpKey = _stmt.getText(_columnIndexOfId)
                        // If a group id appears twice, it keeps the one list it already has
                        // instead of getting a new one.
                        if (!_collectionMeals.containsKey(_tmpKey)) {
                            _collectionMeals.put(_tmpKey, ArrayList<Meal>())
                        }
                    }
                    // reset rewinds the statement so the second loop reads the same rows again.
                    // Without it, the next step() would return false and the result would always
                    // be empty.
                    _stmt.reset()
                    // This call gets the connection and the map of still-empty lists. The second
                    // pass reads whatever it has put into each list.
                    dao.loadMealsForEatingGroups(_connection, _collectionMeals)
                    val _result: MutableList<EatingGroupMeals> = mutableListOf()
                    while (_stmt.step()) {
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpTitle: String
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        val _tmpActive: Boolean
                        _tmpActive = _stmt.getLong(_columnIndexOfActive).toInt() != 0
                        val _tmpDescription: String
                        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                        val _tmpDescriptor: RecipeDescriptor
                        // The constructor takes id, title, description and then active, which is
                        // not the order the columns are read in.
                        _tmpDescriptor = RecipeDescriptor(_tmpId, _tmpTitle, _tmpDescription, _tmpActive)
                        val _tmpMeals: List<Meal>
                        // getValue throws if the id has no key. The first pass added a key for
                        // every id, so a group without meals gets its empty list rather than an
                        // error, as long as the load call keeps the keys.
                        _tmpMeals = _collectionMeals.getValue(_stmt.getText(_columnIndexOfId))
                        _result.add(EatingGroupMeals(_tmpDescriptor, _tmpMeals))
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }

            4 -> {
                val it = p as View
                val fragment = receiver as SocialLoginFragment
                // SocialLoginFragment has no emailEditText, continueButton or args.flowFromOnCreated
                // (it signs in through binding.emailInputView), so this branch stops here.
                val enteredEmail: String = error("LoginAction kind 4: SocialLoginFragment binding.emailEditText is not in this program")
                val viewModel: LoginViewModel = fragment.viewModel
                val flowFromOnCreated: Boolean = error("LoginAction kind 4: SocialLoginFragment binding.continueButton and args.flowFromOnCreated are not in this program")
                val trimConfirmationEmail: Pair<String, Boolean>
                // A "~" in the address asks for a confirmation letter; only the part before it is the address.
                if (enteredEmail.contains("~", false)) {
                    trimConfirmationEmail = Pair(enteredEmail.substringBefore("~"), true)
                } else {
                    trimConfirmationEmail = Pair(enteredEmail, false)
                }
                val (email, needSendConfirmationLetter) = trimConfirmationEmail
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    viewModel.analytics.logEvent(
                        Event.LoginError,
                        mapOf("errorType" to "invalidAddress")
                    )
                    viewModel.viewModelScope.launch(block = PerformLoginContinuation(viewModel))
                } else {
                    viewModel.viewModelScope.launch(
                        block = PerformLoginWithCredentialsContinuation(
                            viewModel,
                            email,
                            needSendConfirmationLetter,
                            flowFromOnCreated,
                        )
                    )
                }
                val clickViewModel: LoginViewModel = fragment.viewModel
                clickViewModel.analytics.logEvent(Event.LoginClicked)
                Unit
            }

            5 -> {
                val key = p as String
                val source = receiver as Bundle
                // Returns true only when the Bundle has no entry for the key. For example, key
                // "id" on an empty Bundle gives true, and once "id" is put in, it gives false.
                source.containsKey(key).not()
            }

            6 -> {
                val letter = p as Char
                val fragment = receiver as androidx.fragment.app.Fragment
                // receiver is typed as Fragment but must be a LessonFragment, because its
                // viewModel holds the slides state this branch rewrites.
                val viewModel: LessonViewModel = (fragment as com.veltelio.uniwell.presentation.course.lesson.fragment.LessonFragment).viewModel
                val stateFlow = viewModel.slidesState
                val value = stateFlow.value
                // If the state is anything other than a Lesson, the tap changes nothing and the
                // branch just returns Unit.
                if (value is LessonViewState.Lesson) {
                    val lesson = value
                    var currentSlide = lesson.currentSlide
                    // Every slide is copied through map. Only the slide whose id matches the
                    // current slide, and which is Slide.Normal, is rebuilt. All other slides pass
                    // through unchanged.
                    val res = lesson.slides.map { item ->
                        var slide: Slide = item
                        if (item.id == lesson.currentSlide.id && item is Slide.Normal) {
                            // These defaults change only when a WordGame is found. If the current
                            // slide has no WordGame, stage stays GAME_HAS_NOT_STARTED and every
                            // bottom button is disabled further down. With more than one WordGame,
                            // the last one sets stage and hintCount.
                            var stage = GameStage.GAME_HAS_NOT_STARTED
                            var hintCount = 0
                            val actions = item.bottomButtons
                            val quizzes = item.content.map { quiz ->
                                if (quiz is QuizSlide.WordGame) {
                                    val wordGame = quiz
                                    hintCount = wordGame.models.size
                                    val existingLetter = wordGame.guessedLetters
                                    val word = wordGame.currentWord
                                    // The expected letter sits at the index equal to the number
                                    // already guessed. For the word "CAT" with one guessed letter,
                                    // the expected letter is 'A'. At least one letter must still
                                    // be missing, or this index throws.
                                    val expectedLetter = word[existingLetter.size]
                                    val haptics = fragment.requireView()
                                    val cardState = wordGame.availableLetters
                                    // The match is exact Char equality, so 'a' does not match 'A'.
                                    if (letter == expectedLetter) {
                                        // 16: confirm feedback
                                        performHapticFeedback(HapticFeedbackConstants.CONFIRM, haptics)
                                        val newWord = existingLetter.plus(
                                            QuizSlide.WordGame.Letter.GuessedLetter(letter)
                                        )
                                        val waitNext: QuizSlide.WordGame.Letter.WaitNextLetter?
                                        if (word.length == newWord.size) {
                                            stage = GameStage.WORD_IS_COMPLETELY_COLLECTED
                                            waitNext = null
                                        } else {
                                            stage = GameStage.LETTER_WAS_GUESSED
                                            waitNext = QuizSlide.WordGame.Letter.WaitNextLetter('\u0000')
                                            if (actions != null) {
                                                // Buttons are switched off while the next letter is
                                                // awaited. The loop after the content rebuild sets
                                                // every ButtonItem again, so that loop decides the
                                                // final state.
                                                actions.items.filterIsInstance<ButtonItem>().forEach { action -> action.enabled = false }
                                            }
                                        }
                                        // The guessed letter's card is used up once; the last one disappears.
                                        val newCardState = cardState.filter {
                                            // Take the tapped letter 'A'. If its card has
                                            // repeatedTimes 1, the card is dropped. If it has 2,
                                            // it stays and the map below lowers it to 1. Cards for
                                            // other letters always stay.
                                            it.key != letter || it.value.repeatedTimes != 1
                                        }.map {
                                            // The tapped card only has its count lowered and keeps
                                            // its isWrong flag. Every other card has isWrong
                                            // cleared, which removes the marks left by an earlier
                                            // wrong tap.
                                            if (letter == it.key) {
                                                it.key to it.value.copy(repeatedTimes = it.value.repeatedTimes - 1)
                                            } else {
                                                it.key to it.value.copy(isWrong = false)
                                            }
                                        }.toMap()

                                        wordGame.copy(
                                            gameStage = stage,
                                            availableLetters = newCardState,
                                            guessedLetters = newWord,
                                            extraLetter = waitNext
                                        )
                                    } else {
                                        // 17: reject feedback
                                        performHapticFeedback(HapticFeedbackConstants.REJECT, haptics)
                                        stage = GameStage.MISTAKE_WAS_MADE
                                        // On a wrong tap, no card is removed and guessedLetters is
                                        // left unchanged. Only the tapped letter's card is marked
                                        // wrong and all others are cleared. If no card has that
                                        // letter, this simply clears every mark.
                                        val newCardState = cardState.map {
                                            if (letter == it.key) {
                                                it.key to it.value.copy(isWrong = true)
                                            } else {
                                                it.key to it.value.copy(isWrong = false)
                                            }
                                        }.toMap()
                                        wordGame.copy(
                                            gameStage = stage,
                                            availableLetters = newCardState,
                                            extraLetter = QuizSlide.WordGame.Letter.MistakeLetter(letter)
                                        )
                                    }
                                } else {
                                    quiz
                                }
                            }

                            slide = item.copy(content = quizzes)
                            // Final button state: buttons are enabled only once the word is
                            // complete, and NewWord stays off when hintCount is 0. Every other
                            // stage turns all buttons off. These ButtonItem objects are changed in
                            // place and are the same ones the copied slide holds.
                            actions?.items?.filterIsInstance<ButtonItem>()?.forEach { action ->
                                action.enabled = when (stage) {
                                    GameStage.WORD_IS_COMPLETELY_COLLECTED ->
                                        !(action is ButtonItem.NewWord && hintCount == 0)
                                    else -> false
                                }
                            }
                            // The rebuilt slide also becomes the current slide, so the published
                            // state and its slide list hold the same object.
                            currentSlide = slide
                        }
                        slide
                    }
                    // Setting a new value on the state flow publishes the updated lesson. The two
                    // arguments are positional, so they go to the first two constructor properties
                    // of LessonViewState.Lesson.
                    stateFlow.value = lesson.copy(currentSlide, res)
                }
                Unit
            }

            7 -> {
                val date = p as LocalDate
                val fragment = receiver as MealPlanDayFragment
                // The picker is built from the given date. A positive click goes through
                // MealPlanDatePickerListener to an EventCallback that has case 2 and this fragment
                // as its receiver.
                val picker = date.createDatePicker(true)
                val adapter = EventCallback(2, fragment)
                picker.addOnPositiveButtonClickListener(MealPlanDatePickerListener(adapter))
                // The picker is shown in the fragment's childFragmentManager, so it is managed
                // together with the fragment rather than its activity.
                picker.show(fragment.childFragmentManager, picker.toString())
                Unit
            }

            8 -> {
                val timeStamp = p as Long
                val localDate = LocalDateTime.ofEpochSecond(
                    TimeUnit.MILLISECONDS.toSeconds(timeStamp), 0,
                    ZoneOffset.ofHours(0)
                ).toLocalDate()
                // The date would be applied on the settings screen after the user confirms it in a
                // dialog; that screen is not in this program.
                error("LoginAction kind 8: MealPlanSettingsFragment (and its SelectDateAction) is not in this program")
            }

            9 -> {
                val slide = p as QuizSlide.ScoreSummarySlide
                val viewModel = receiver as LessonViewModel
                error("LoginAction kind 9: QuizSlide.ScoreSummarySlide.summary and LessonViewModel.quizResults are not in this program")
            }

            10 -> {
                val payload = p as FastingDateTimePayload
                // receiver is the screen's event sink. Because of erasure, this cast succeeds for
                // any one-argument function.
                val onEvent = receiver as (FastingResultAction) -> Unit
                // The payload is sent unchanged, wrapped as an OnEditFastingStartClicked event.
                onEvent.invoke(FastingResultAction.OnEditFastingStartClicked(payload))
                Unit
            }

            11 -> {
                val action = p as ErrorAction
                val fragment = receiver as LockedContentFragment

                // Close calls closeError directly on the main call path. TryAgain only recovers
                // consultation errors: it opens chat with the localized initial message and the
                // error's source. Any other error model is only logged.
                when (action) {
                    is ErrorAction.Close -> {
                        val viewModel = fragment.viewModel
                        viewModel.closeError()
                    }

                    is ErrorAction.TryAgain -> {
                        val error = action.errorModel
                        when (error) {
                            is ErrorModel.ConsultationError -> {
                                val viewModel = fragment.viewModel
                                val console = fragment.getString(R.string.consultation_initial_message)
                                // The arguments are the message, then null, then the consultation
                                // source taken from the error.
                                viewModel.openChatMessaging(console, null, error.source)
                            }
                            else -> {
                                Logger.error("Unhandled error: $error")
                            }
                        }
                    }
                }
                Unit
            }

            12 -> {
                val action = p as ErrorAction
                val fragment = receiver as HomeFragment

                when (action) {
                    is ErrorAction.Close -> {
                        val viewModel: HomeViewModel = fragment.viewModel
                        // Unlike branch 11, both actions here run in coroutines on viewModelScope.
                        // They start after this call returns and are cancelled if the view model
                        // is cleared.
                        viewModel.viewModelScope.launch { CloseErrorCoroutine(viewModel)() }
                    }

                    is ErrorAction.TryAgain -> {
                        val error = action.errorModel

                        when (error) {
                            is ErrorModel.ConsultationError -> {
                                val viewModel: HomeViewModel = fragment.viewModel
                                val console = fragment.getString(R.string.consultation_initial_message)
                                val source: ConsultationSource = error.source
                                viewModel.viewModelScope.launch {
                                    // The argument order here is viewModel, message, source, null.
                                    // The action is invoked with the launched coroutine's scope as
                                    // its argument.
                                    OpenChatMessagingAction(viewModel, console, source, null)(this)
                                }
                            }
                            else -> {
                                // Error models other than consultation errors get no retry and
                                // produce only a log line.
                                Logger.error("Unhandled error: $error")
                            }
                        }
                    }
                }
                Unit
            }

            else -> {
                // This is the catch-all for every caseId outside 0 to 12. An unexpected id whose p
                // is not an AlteTor fails at this cast.
                val category = p as AlteTor
                val onEvent = receiver as (DiaryEvent) -> Unit
                // The category is wrapped as OnTodayMealCategoryClick and passed unchanged to the
                // diary's event sink.
                onEvent.invoke(DiaryEvent.OnTodayMealCategoryClick(category))
                Unit
            }
        }
    }
}
