package com.veltelio.uniwell.track

import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import app.diary.navigation.ActionDiaryToLogExtraMeal
import app.tracker.ui.SearchState
import com.veltelio.uniwell.R
import com.veltelio.uniwell.Semantics
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.presentation.home.HomeActivity
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.DiaryFragment
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.LogWeightFragment
import com.veltelio.uniwell.presentation.logMeal.fragment.LogMealFragment
import java.time.LocalDate
import navigation.args.wrap
import org.junit.Assert.assertTrue

/** The tracking tests' shared steps. */
object TrackWalk {

    /** Taps the diary's weight card, which opens the weight log. */
    fun openWeightLog(home: HomeActivity): LogWeightFragment {
        val diary = Walk.fragments(home).filterIsInstance<DiaryFragment>().single()
        val nodes = Compose.nodes(diary.requireView())
        val card = nodes.indexOfFirst { home.getString(R.string.card_water_subtitle) in Compose.labels(it) }
        assertTrue(nodes.map(Compose::labels).toString(), card >= 0)
        Compose.tap(nodes.drop(card).first(Semantics::clickable))
        Walk.pass(1)
        return Walk.fragments(home).filterIsInstance<LogWeightFragment>().single()
    }

    /** Opens the weight log from the diary's weight card, types [weight] and saves it; returns the log. */
    fun logWeight(home: HomeActivity, weight: String): LogWeightFragment {
        val log = openWeightLog(home)
        (Walk.find(log.requireView(), "weight_input") as EditText).setText(weight)
        Walk.pass(1)
        Walk.find(log.requireView(), "text_second")!!.performClick()
        Walk.pass(3)
        return log
    }

    /**
     * Taps the row of the meal titled [title] on the diary's meal plan card (the shown day's meal category), which opens
     * that meal's log-meal screen, as a person opens it.
     */
    fun openMeal(home: HomeActivity, title: String): LogMealFragment {
        val diary = Walk.fragments(home).filterIsInstance<DiaryFragment>().single()
        val nodes = Compose.nodes(diary.requireView())
        val card = nodes.indexOfFirst { home.getString(R.string.title_meal_plan) in Semantics.text(it) }
        assertTrue(nodes.map(Compose::labels).toString(), card >= 0)
        val row = nodes.drop(card).first { title in Semantics.text(it) }
        Compose.tap(generateSequence(row) { it.parent }.first(Semantics::clickable))
        Walk.pass(2)
        return Walk.fragments(home).filterIsInstance<LogMealFragment>().single()
    }

    /**
     * Opens the log-meal screen of today's [meal] by the diary's own action, action_diary_fragment_to_log_extra_meal_fragment
     * (for the walks that don't pass the meal card: the extra meal has no row there until it has food), and types [query]
     * into its search field.
     */
    fun search(home: HomeActivity, meal: AlteTor, query: String): LogMealFragment {
        val diary = Walk.fragments(home).filterIsInstance<DiaryFragment>().single()
        NavHostFragment.findNavController(diary).navigate(ActionDiaryToLogExtraMeal(LocalDate.now().wrap(), meal, 0, 1))
        Walk.pass(3)
        return search(Walk.fragments(home).filterIsInstance<LogMealFragment>().single(), query)
    }

    /** Types [query] into the search field of [logMeal] and waits for its results. */
    fun search(logMeal: LogMealFragment, query: String): LogMealFragment {
        val field = Compose.nodes(logMeal.requireView()).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        checkNotNull(field.config[SemanticsActions.SetText].action).invoke(AnnotatedString(query))
        for (second in 1..15) if (logMeal.viewModel.searchState.value !is SearchState.SearchResults) Walk.pass(1)
        return logMeal
    }

    /** Taps the "+" of the search result [food], which adds it. */
    fun add(logMeal: LogMealFragment, food: String) {
        val shown = Compose.nodes(logMeal.requireView())
        val row = shown.indexOfFirst { Compose.labels(it) == listOf(food) }
        assertTrue(shown.map(Compose::labels).toString(), row >= 0)
        Compose.tap(shown.drop(row).first { Compose.labels(it) == listOf("+") })
        Walk.pass(3)
    }

    /** The names of the foods in the server's diary of today, in the meal group [group] (BREAKFAST, EXTRA, ...). */
    fun keptFoods(context: Context, group: String): List<String> {
        val groups = Diary.day(context, LocalDate.now()).getJSONArray("trackedFood")
        val foods = (0 until groups.length()).map(groups::getJSONObject).single { it.getString("trackerAlteTor") == group }
            .getJSONArray("foods")
        return (0 until foods.length()).map { foods.getJSONObject(it).getJSONObject("food").getString("name") }
    }
}

/** The track tests' Compose reading and tapping, through the shared Semantics. */
object Compose {
    fun nodes(view: View): List<SemanticsNode> = Semantics.nodes(view)

    fun labels(node: SemanticsNode): List<String> = Semantics.labels(node)

    fun tap(node: SemanticsNode) = Semantics.tap(node).also { Walk.pass(1) }
}
