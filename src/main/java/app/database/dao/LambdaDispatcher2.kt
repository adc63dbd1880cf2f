/*
 * Routes one invoke call to one of several unrelated callbacks, chosen by the integer kind, and
 * casts the argument and the two captured values to the types that branch expects. Most branches
 * do database work on a SQLiteConnection: a single-row achievement query, inserts, an upsert, an
 * update, and relation loaders that fill a caller's map. Other branches build a lazy history list,
 * change the lesson view model's slide state when a lesson button is clicked, fill tooltip
 * parameters, react to a permission result, or show guidance details. Each branch returns either
 * an adapter result or Unit. A kind paired with the wrong argument types fails with
 * ClassCastException at that branch's first cast.
 */
package app.database.dao

import android.view.View
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.callbacks.SolriNexContent
import screen.HistoryBlockHeader
import screen.HistoryListFooter
import androidx.lifecycle.viewModelScope
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.collection.LongSparseArray
import app.analytics3.AnalyticsEventPropertyEntity
import app.dispatch2.AnalyticsDaoImpl
import app.database.FavoriteQuariRixDaoImpl
import app.database.MealDao_Impl
import dao.ProfileDaoImpl
import app.solrinex.SolriNexContentState
import app.guidance.TooltipParams
import app.guidance.Guidance
import workout.guidance.FormItem
import app.ingredients.model.FavoriteQuariRixEntity
import app.ingredients.model.Meal
import app.journal.Achievement
import app.lesson.ButtonItem
import app.lesson.LessonNavigationAction
import app.lesson.LessonViewState
import app.lesson.Slide
import app.lesson.game.GameStage
import app.model.quiz.Slide as SlideModel
import app.login3.ActionFunction
import app.model.entity.TypeWithFlag
import app.profile.model.WeightProfile
import app.ui.util2.getLocationInWindow
import app.ui.util2.toBitmap
import app.ui2.tint
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.fasting.history.fragment.UiEventForwarder
import com.veltelio.uniwell.presentation.guidance.view.UserGuidanceLayout
import kotlinx.coroutines.launch
import learn.dao.LearnDaoImpl
import learn.dao.LearnGroupAvailabilityDao_Impl

/**
 * Shared function object: [kind] selects the callback to run, [captured1] and [captured2]
 * hold the values it captured.
 */
class LambdaDispatcher2(val kind: Int, val captured1: Any?, val captured2: Any?) : Function1<Any?, Any?> {
    /**
     * p1's expected type depends on kind. Any kind outside 0 to 12, including negative ones, falls
     * through to the last branch, which expects a View.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 reads the single achievements row whose id equals captured1 and maps it
                // to an Achievement. An empty result throws instead of returning null.
                val connection = p1 as SQLiteConnection
                val captured1 = captured1 as String
                val captured2 = captured2 as AchievementDaoImpl

                val _sql: String = "SELECT * FROM achievements WHERE id=?"
                // The statement is closed in the finally block, so it is released when mapping
                // succeeds, when the enum conversion throws, and when the query is empty.
                val _stmt: SQLiteStatement = connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    // SQLite numbers bind parameters from 1, so the one ? placeholder is index 1.
                    _stmt.bindText(_argIndex, captured1)
                    // Column positions are looked up by name once, before any row is stepped.
                    // getColumnIndexOrThrow throws if the result lacks any of these fifteen
                    // columns.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _cursorIndexOfWeightGoalId: Int = getColumnIndexOrThrow(_stmt, "weight_goal_id")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                    val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
                    val _cursorIndexOfIconUrl: Int = getColumnIndexOrThrow(_stmt, "icon_url")
                    val _cursorIndexOfIconTitle: Int = getColumnIndexOrThrow(_stmt, "icon_title")
                    val _cursorIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                    val _cursorIndexOfCompleted: Int = getColumnIndexOrThrow(_stmt, "completed")
                    val _cursorIndexOfTarget: Int = getColumnIndexOrThrow(_stmt, "target")
                    val _cursorIndexOfIndex: Int = getColumnIndexOrThrow(_stmt, "index")
                    val _cursorIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profile_id")
                    val _cursorIndexOfTargetRelative: Int = getColumnIndexOrThrow(_stmt, "target_relative")
                    val _cursorIndexOfShareLink: Int = getColumnIndexOrThrow(_stmt, "share_link")
                    val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _cursorIndexOfSubTitle: Int = getColumnIndexOrThrow(_stmt, "sub_title")
                    val _result: Achievement
                    // Only the first row is read, and any further rows are ignored. step returns
                    // false when no row matched, which sends control to the error branch.
                    if (_stmt.step()) {
                        val _tmpId: String
                        _tmpId = _stmt.getText(_cursorIndexOfId)
                        // Nullable columns are checked with isNull before reading, so a NULL
                        // becomes Kotlin null rather than a read value.
                        val _tmpWeightGoalId: Long?
                        if (_stmt.isNull(_cursorIndexOfWeightGoalId)) {
                            _tmpWeightGoalId = null
                        } else {
                            _tmpWeightGoalId = _stmt.getLong(_cursorIndexOfWeightGoalId)
                        }
                        val _tmpName: String
                        // Columns mapped to non-null types, such as name, are read directly with
                        // no isNull check.
                        _tmpName = _stmt.getText(_cursorIndexOfName)
                        val _tmpImageUrl: String?
                        if (_stmt.isNull(_cursorIndexOfImageUrl)) {
                            _tmpImageUrl = null
                        } else {
                            _tmpImageUrl = _stmt.getText(_cursorIndexOfImageUrl)
                        }
                        val _tmpIconUrl: String?
                        if (_stmt.isNull(_cursorIndexOfIconUrl)) {
                            _tmpIconUrl = null
                        } else {
                            _tmpIconUrl = _stmt.getText(_cursorIndexOfIconUrl)
                        }
                        val _tmpIconTitle: String
                        _tmpIconTitle = _stmt.getText(_cursorIndexOfIconTitle)
                        val _tmpType: Achievement.AchievementType
                        val _tmp: String
                        // The type column holds the enum constant's name as text. Only "Unknown"
                        // and "WeightGoal" convert; any other string throws
                        // IllegalArgumentException, which aborts the whole read.
                        _tmp = _stmt.getText(_cursorIndexOfType)
                        _tmpType = when (_tmp) {
                            "Unknown" -> Achievement.AchievementType.Unknown
                            "WeightGoal" -> Achievement.AchievementType.WeightGoal
                            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp)
                        }
                        val _tmpCompleted: Boolean
                        val _tmp_1: Int
                        // completed is stored as an integer and any nonzero value means true: 0
                        // reads as false, and 1 or 2 read as true.
                        _tmp_1 = _stmt.getLong(_cursorIndexOfCompleted).toInt()
                        _tmpCompleted = _tmp_1 != 0
                        val _tmpTarget: Int
                        // Integer columns are read as Long and narrowed with toInt, which keeps
                        // the low 32 bits.
                        _tmpTarget = _stmt.getLong(_cursorIndexOfTarget).toInt()
                        val _tmpIndex: Int
                        _tmpIndex = _stmt.getLong(_cursorIndexOfIndex).toInt()
                        val _tmpProfileId: String
                        _tmpProfileId = _stmt.getText(_cursorIndexOfProfileId)
                        val _tmpTargetRelative: Int
                        _tmpTargetRelative = _stmt.getLong(_cursorIndexOfTargetRelative).toInt()
                        val _tmpShareLink: String
                        _tmpShareLink = _stmt.getText(_cursorIndexOfShareLink)
                        val _tmpTitle: String
                        _tmpTitle = _stmt.getText(_cursorIndexOfTitle)
                        val _tmpSubTitle: String
                        _tmpSubTitle = _stmt.getText(_cursorIndexOfSubTitle)
                        // The fifteen values are passed by position in column order. Neighbouring
                        // values of the same type, such as the String ones, must keep this order.
                        _result =
                            Achievement(_tmpId,_tmpWeightGoalId,_tmpName,_tmpImageUrl,_tmpIconUrl,_tmpIconTitle,_tmpType,_tmpCompleted,_tmpTarget,_tmpIndex,_tmpProfileId,_tmpTargetRelative,_tmpShareLink,_tmpTitle,_tmpSubTitle)
                    } else {
                        error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.veltelio.uniwell.`data`.db.entity.profile.AchievementEntity>.")
                    }
                    // Returning from inside try still runs the finally block, so the statement is
                    // closed before the Achievement reaches the caller.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Kind 1 inserts the captured WeightProfile through the DAO's insert adapter on the
            // given connection. It returns the row id that insertAndReturnId yields.
            1 -> {
                val connection: SQLiteConnection = p1 as SQLiteConnection
                val captured1 = captured1 as WeightGoalDaoImpl
                val captured2 = captured2 as WeightProfile

                return captured1.insertAdapter.insertAndReturnId(connection, captured2)
            }
            2 -> {
                // Kind 2 is the content lambda of a LazyColumn. p1 is its LazyListScope receiver,
                // captured1 supplies the blocks, and captured2 receives events from each record
                // and from the footer.
                val `$this$LazyColumn`: LazyListScope = p1 as LazyListScope
                val captured1 = captured1 as SolriNexContentState
                val captured2 = captured2 as UiEventForwarder

                // Each block adds one header item followed by its records, then one footer.
                captured1.blocks.forEach { block ->
                    `$this$LazyColumn`.item { HistoryBlockHeader(block.title) }
                    // Each record and its 12 dp spacer share one lazy item, so the gap scrolls
                    // with the record. For two blocks of 3 and 2 records, the list holds 2
                    // headers, 5 record items and 1 footer: 8 items in all.
                    `$this$LazyColumn`.items(block.records) { record ->
                        SolriNexContent(record, captured2)
                        Spacer(Modifier.height(12.dp))
                    }
                }
                // The footer is added once, after the loop, so an empty blocks list still yields a
                // list with one item.
                `$this$LazyColumn`.item { HistoryListFooter(captured2) }
                return Unit
            }
            // Kind 3 writes the captured TypeWithFlag on the caller's connection by calling insert
            // on the upsert adapter, and returns Unit.
            3 -> {
                val connection: SQLiteConnection  = p1 as SQLiteConnection
                val captured1 = captured1 as LearnGroupAvailabilityDao_Impl
                val captured2 = captured2 as TypeWithFlag

                captured1.__upsertAdapterOfTypeWithFlag.insert(connection, captured2)
                return Unit
            }
            4 -> {
                // Unlike the insert branches, kind 4 receives a key map as p1 and uses the
                // connection captured when this function object was built. The unchecked cast
                // assumes String keys and nullable PairedRefs values.
                val tmpMap = p1 as androidx.collection.ArrayMap<*, *>
                val captured1 = captured1 as LearnDaoImpl
                val captured2 = captured2 as SQLiteConnection

                @Suppress("UNCHECKED_CAST")
                captured1.loadArticleWithCategory(captured2, tmpMap as androidx.collection.ArrayMap<String, refs.PairedRefs?>)
                return Unit
            }
            // Kind 5 returns the insert adapter's result for the captured FavoriteQuariRixEntity
            // unchanged.
            5 -> {
                val connection: SQLiteConnection = p1 as SQLiteConnection
                val captured1 = captured1 as FavoriteQuariRixDaoImpl
                val captured2 = captured2 as FavoriteQuariRixEntity

                return captured1.favoriteQuariRixInsertAdapter.insert(connection, captured2)
            }
            6 -> {
                val connection: SQLiteConnection = p1 as SQLiteConnection
                val captured1 = captured1 as MealDao_Impl
                val captured2 = captured2 as Meal

                // Kind 6 updates the captured Meal through the update adapter. Any result of
                // handle is dropped, and Unit is returned.
                captured1.mealUpdateAdapter.handle(connection, captured2)
                return Unit
            }
            7 -> {
                // Kind 7 follows the same pattern as kind 4 for achievements: the caller's
                // long-keyed sparse array goes to loadAchievementsByWeightGoal, together with the
                // captured connection.
                val tmpMap = p1 as LongSparseArray<MutableList<Achievement>>
                val captured1 = captured1 as ProfileDaoImpl
                val captured2 = captured2 as SQLiteConnection

                captured1.loadAchievementsByWeightGoal(captured2, tmpMap)
                return Unit
            }
            8 -> {
                // Kind 8 is a click handler. captured1 is the clicked button, and captured2 is the
                // fragment whose viewModel receives the action; the clicked View is not read.
                val v: View = p1 as View
                val captured1: ButtonItem = captured1 as ButtonItem
                val lessonViewModel: lesson.viewmodel.LessonViewModel = (captured2 as com.veltelio.uniwell.presentation.course.lesson.fragment.LessonFragment).viewModel

                when(captured1) {
                    is ButtonItem.NextSlide -> {
                        lessonViewModel.onNextSlide()
                    }
                    is ButtonItem.PlayAgain -> {
                        // PlayAgain restarts the word game on the current slide with the same
                        // word. It rebuilds availableLetters from currentWord, clears the guessed
                        // letters and the extra letter, and resets the stage.
                        val viewModel = lessonViewModel
                        val state = viewModel.slidesState.value
                        // Nothing happens unless the state is a Lesson; any other state leaves
                        // slidesState untouched.
                        if (state is LessonViewState.Lesson) {
                            var currentSlide = state.currentSlide
                            // Only the slide whose id matches the current slide, and which is a
                            // Normal slide, is rebuilt. Every other entry keeps its object.
                            val newSlides = state.slides.map { slide ->
                                if (slide.id == state.currentSlide.id && slide is Slide.Normal) {
                                    val newSlides =
                                        slide.content.map { slide ->
                                            if (slide is SlideModel.WordGame) {
                                                slide.copy(
                                                    gameStage = GameStage.GAME_HAS_NOT_STARTED,
                                                    availableLetters = viewModel.availableLetterCardModelMapper.map(
                                                        slide.currentWord
                                                    ),
                                                    guessedLetters = emptyList(),
                                                    extraLetter = null,
                                                )
                                            } else {
                                                slide
                                            }
                                        }

                                    // The rebuilt slide has no bottom buttons and hides its audio
                                    // icon.
                                    val updatedCurrentSlide = slide.copy(
                                        content = newSlides,
                                        bottomButtons = null,
                                        showAudioIcon = false
                                    )

                                    // the buttons of the slide being replaced are switched off
                                    slide.bottomButtons?.items?.forEach { (it as ButtonItem).enabled = false }

                                    // currentSlide is reassigned inside map, so the new state's
                                    // currentSlide and its entry in slides are the same object. If
                                    // no slide matched, the old currentSlide stays.
                                    currentSlide = updatedCurrentSlide
                                    updatedCurrentSlide
                                } else {
                                    slide
                                }
                            }
                            // One assignment publishes the new currentSlide and the new slides
                            // list together.
                            viewModel.slidesState.value =
                                state.copy(
                                    currentSlide = currentSlide,
                                    slides = newSlides
                                )
                        }
                    }
                    is ButtonItem.NewWord -> {
                        // NewWord moves the game on to the next queued word. Besides the reset
                        // done by PlayAgain, it also replaces the question, the current word and
                        // the letter cards.
                        val viewModel = lessonViewModel
                        val state = viewModel.slidesState.value
                        if (state is LessonViewState.Lesson) {
                            var currentSlide = state.currentSlide
                            val newSlides = state.slides.map { slide ->
                                if (slide.id == state.currentSlide.id && slide is Slide.Normal) {
                                    val newSlides =
                                        slide.content.map { slide ->
                                            if (slide is SlideModel.WordGame) {
                                                // poll removes the head of the queue. When the queue
                                                // is empty, this return leaves invoke itself from
                                                // inside the inline map calls, so slidesState is not
                                                // written and no buttons are disabled.
                                                val word = slide.models.poll() ?: return Unit
                                                slide.copy(
                                                    gameStage = GameStage.GAME_HAS_NOT_STARTED,
                                                    currentQuestion = word.question,
                                                    availableLetters = word.availableLetterCards,
                                                    guessedLetters = emptyList(),
                                                    currentWord = word.word,
                                                    extraLetter = null
                                                )
                                            } else {
                                                slide
                                            }
                                        }

                                    val updatedCurrentSlide = slide.copy(
                                        content = newSlides,
                                        bottomButtons = null,
                                        showAudioIcon = false
                                    )

                                    // the buttons of the slide being replaced are switched off
                                    slide.bottomButtons?.items?.forEach { (it as ButtonItem).enabled = false }

                                    // As in PlayAgain, the state's currentSlide and its slides
                                    // entry end up as the same rebuilt object.
                                    currentSlide = updatedCurrentSlide
                                    updatedCurrentSlide
                                } else {
                                    slide
                                }
                            }
                            viewModel.slidesState.value =
                                state.copy(
                                    currentSlide = currentSlide,
                                    slides = newSlides
                                )
                        }
                    }
                    is ButtonItem.Navigation -> {
                        (captured1.action as? LessonNavigationAction.LessonNavigation)?.also { navigation ->
                            val viewModel = lessonViewModel
                            // Only a target in the same lesson is handled here, by jumping to a
                            // slide. A different lesson id goes to the else branch.
                            val oldLessonId = viewModel.lessonId
                            if (oldLessonId == navigation.lessonId) {
                                val viewState = viewModel.slidesState.value
                                if (viewState is LessonViewState.Lesson) {
                                    // viewState is passed to trySendAnswer before the current
                                    // slide changes.
                                    viewModel.trySendAnswer(viewState)
                                    val slides = viewState.slides
                                    // Slide ids are compared ignoring case, and the first match
                                    // wins. When nothing matches, indexOfFirst gives -1,
                                    // getOrNull(-1) is null, and the state stays unchanged.
                                    slides.indexOfFirst {
                                        it.id.equals(
                                            navigation.slideId, ignoreCase = true
                                        )
                                    }.also { newSlideIndex ->
                                        slides.getOrNull(newSlideIndex).also { newSlide ->
                                            if (newSlide != null) {
                                                val adaptedNewSlide = if (newSlide is Slide.Normal) {
                                                    newSlide.content.asSequence()
                                                        .filterIsInstance(SlideModel.ScoreSummarySlide::class.java)
                                                        .filter { error("LambdaDispatcher2 kind 8: LessonViewModel.isSlideAvailable is not in this program") }
                                                        .firstOrNull()
                                                        ?.let { scoreSummarySlide ->
                                                            newSlide.copy(
                                                                content = scoreSummarySlide.content.filterIsInstance<SlideModel>(),
                                                                bottomButtons = scoreSummarySlide.bottomButtons,
                                                                showAudioIcon = false
                                                            )
                                                        } ?: newSlide
                                                } else newSlide
                                                // slideNumber is the zero-based index found above,
                                                // for example 2 for the third slide. The slides list
                                                // itself is kept as it is.
                                                viewModel.slidesState.value =
                                                    viewState.copy(
                                                        currentSlide = adaptedNewSlide,
                                                        slideNumber = newSlideIndex,
                                                    )
                                                // The tooltip check runs after the state update and
                                                // receives the slide that is actually shown.
                                                viewModel.tryShowTooltip(adaptedNewSlide, false)
                                            }
                                        }
                                    }
                                }
                            } else {
                                viewModel.viewModelScope.launch {
                                    error("LambdaDispatcher2 kind 8: LessonViewModel.startNextLesson(lessonId, slideId) is not in this program")
                                }
                            }
                        }


                    }
                    else -> {
                        // Any other button kind simply advances, as NextSlide does.
                        lessonViewModel.onNextSlide()
                    }
                }
                return Unit
            }
            // Kind 9 inserts the whole captured list of analytics property rows in a single
            // adapter call.
            9 -> {
                val connection: SQLiteConnection  = p1 as SQLiteConnection
                val captured1 = captured1 as AnalyticsDaoImpl
                val captured2 = captured2 as ArrayList<AnalyticsEventPropertyEntity>

                captured1.propertyInsertAdapter.insert(connection, captured2)
                return Unit
            }
            10 -> {
                // Kind 10 fills a TooltipParams for the captured Guidance, anchored on captured2.
                // The tooltip starts with visibility GONE, and the title, description and close
                // styles are set together.
                val getBitmap: TooltipParams = p1 as TooltipParams
                val captured1 = captured1 as Guidance
                val captured2 = captured2 as View

                getBitmap.apply {
                    guidance = captured1
                    descriptionStyle = R.style.Text_Fira14_PaddedLargeBorder
                    titleStyle = R.style.Text_Fira16_SemiBold_PaddedLargeBorder
                    closeStyle = R.style.Text_Fira14_PrimaryColor_Bordered
                    visibility = View.GONE
                    // If toBitmap returns null, the safe call skips tint and bitmap is set to
                    // null.
                    bitmap =
                        captured2.toBitmap()?.tint()
                    // The anchor's window position is recorded alongside its image.
                    location = captured2.getLocationInWindow()
                }
                return Unit
            }
            // The chat SDK's media-picker callback on its own (internal) conversation view model,
            // which the SDK runs itself; outside the SDK it is a no-op.
            11 -> {
                // The cast still throws if p1 is not a List, even though the value is not used.
                p1 as List<*>
                return Unit
            }
            12 -> {
                // Kind 12 receives a permission result. Only true runs the captured callback.
                val byGranted = p1 as Boolean
                val onCameraPermissionGranted = captured1 as ActionFunction

                if (byGranted) {
                    onCameraPermissionGranted()
                } else {
                    error("LambdaDispatcher2 kind 12: the denied callback ScreenActionLambda (profile compose screen) is not in this program")
                }
                return Unit
            }

            else -> {
                // This branch handles a click on a View: it passes captured1.launch a block that
                // shows the captured FormItem.Details in that UserGuidanceLayout. The clicked View
                // is not read.
                val view = p1 as View
                val captured1 = captured1 as UserGuidanceLayout
                val captured2 = captured2 as FormItem.Details

                captured1.launch {
                    captured1.showDetails(captured2)
                }
                return Unit
            }
        }
    }
}
