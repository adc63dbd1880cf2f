/*
 * Dispatches a zero-argument call by caseId. Its longest case resolves a composable function by
 * reflection from a fragment argument, and the other cases read a lazily built pair, dismiss a
 * fragment, create a DAO, navigate to rate-us, run an Intercom row helper and start a search. Case
 * 2 always throws, and any caseId outside 0 to 6 runs the search branch.
 */
package app.callbacks5

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.fragment.compose.ComposableFragment
import app.database.dao.WorkoutSetDao2
import app.profile.nav.ActionSettingsFragmentToNavRateUs
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.presentation.home.screens.fasting.fragment.FastingFeatureStubFragment
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.SettingsFragment
import com.veltelio.uniwell.presentation.rateus.model.RateUsSource
import com.veltelio.uniwell.presentation.swap.fragments.SwapSearchFragment
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.math.ceil
import profile.ProfileEvent

class ReflectiveDispatchFunction0(val target: Any, val caseId: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (caseId) {
        0 -> (target as ComponentListWithElementsKt).fragmentRegex()
        1 -> (target as FastingFeatureStubFragment).dismissStub()
        // navigation-compose lambda: rememberNavController's { createNavController(context) }, private in the served library.
        2 -> error("navigation-compose lambda: the served SDK keeps it (NavHostControllerKt.createNavController, private)")
        3 -> (target as ComposableFragment).findComposableMethod()
        4 -> (target as AppDatabase_Impl).createWorkoutSetDao()
        5 -> (target as SettingsFragment).openRateUs()
        6 -> (target as MutableState<*>).messageRowAction()
        else -> (target as SwapSearchFragment).searchQuery()
    }
}

private fun ComponentListWithElementsKt.fragmentRegex(): String? {
    // fragArgsAndRegex is forced through Lazy.value, so the first call builds it; a null pair
    // gives null, and otherwise the second element is returned.
    val value = (fragArgsAndRegex as Lazy<*>).value as Pair<*, *>?
    return if (value != null) value.second as String? else null
}

private fun FastingFeatureStubFragment.dismissStub() {
    dismiss()
}

private fun ComposableFragment.findComposableMethod(): androidx.compose.runtime.reflect.ComposableMethod {
    // The fragment must carry this argument, and without it error() throws IllegalStateException
    // with the factory hint.
    val qualifiedName =
        requireArguments().getString("androidx.navigation.fragment.compose.FULLY_QUALIFIED_NAME") ?: error(
            "Instances of ComposableFragment must be created with the factory function ComposableFragment(fullyQualifiedName)"
        )
    // The name is split on $ into class and method; destructuring needs at least two parts, so a
    // name without $ throws IndexOutOfBoundsException, and any parts after the second are ignored.
    val (className, methodName) = qualifiedName.split("$")
    val ownerClass = Class.forName(className)
    val args = arrayOf<Class<*>>()
    // Composable functions take a Composer and "changed" ints, and may take "default" ints as well
    val method: Method? = try {
        // First tries a signature with no declared arguments, then a Composer, then exactly one
        // changed int.
        ownerClass.getDeclaredMethod(
            methodName,
            *args,
            Composer::class.java,
            *(0 until 1).map { Int::class.java }.toTypedArray()
        )
    } catch (e: ReflectiveOperationException) {
        val defaultParams = ceil(0 / 31.0).toInt()
        try {
            ownerClass.getDeclaredMethod(
                methodName,
                *args,
                Composer::class.java,
                *(0 until 1).map { Int::class.java }.toTypedArray(),
                *(0 until defaultParams).map { Int::class.java }.toTypedArray()
            )
        } catch (e1: ReflectiveOperationException) {
            // If both lookups fail, the null leads to the NoSuchMethodException below, which names
            // the class and method.
            null
        }
    }
    if (method == null) {
        throw NoSuchMethodException(ownerClass.name + "." + methodName)
    }
    val parameterTypes = method.parameterTypes
    // indexOfLast finds the last Composer parameter; every parameter after it is a changed or
    // default int slot.
    val composerIndex = parameterTypes.indexOfLast { it == Composer::class.java }
    val info = if (composerIndex == -1) {
        androidx.compose.runtime.reflect.ComposableInfo(false, method.parameterTypes.size, 0, 0)
    } else {
        val thisParams = if (!Modifier.isStatic(method.modifiers)) 1 else 0
        // Changed ints are counted per ten parameters, including the receiver: an instance method
        // with composerIndex 12 gives ceil(13 / 10.0) = 2, while composerIndex 0 always gives 1.
        val changedParams = if (composerIndex == 0) 1 else ceil((thisParams + composerIndex) / 10.0).toInt()
        val expectedCount = composerIndex + 1 + changedParams
        val totalCount = method.parameterTypes.size
        // Default ints are counted only when the total differs, one per 31 leading parameters:
        // composerIndex 5 with one changed int gives expectedCount 7, and with 8 parameters
        // defaultParams is ceil(5 / 31.0) = 1, so 7 + 1 = 8 marks the method composable.
        val defaultParams = if (totalCount != expectedCount) ceil(composerIndex / 31.0).toInt() else 0
        androidx.compose.runtime.reflect.ComposableInfo(expectedCount + defaultParams == totalCount, composerIndex, changedParams, defaultParams)
    }
    val composableMethod = if (info.isComposable) androidx.compose.runtime.reflect.ComposableMethod(method, info) else null
    // A method whose counts do not add up yields null here, and !! throws NullPointerException.
    return composableMethod!!
}

private fun AppDatabase_Impl.createWorkoutSetDao(): WorkoutSetDao2 = WorkoutSetDao2(this)

private fun SettingsFragment.openRateUs() {
    viewModel.onEvent(ProfileEvent.SupportBannerClick)
    // The support banner click is reported to the view model before navigating to rate-us with
    // SupportBanner as the source.
    navigate(ActionSettingsFragmentToNavRateUs(RateUsSource.SupportBanner), null)
}

private fun MutableState<*>.messageRowAction() =
    io.intercom.android.sdk.m5.conversation.ui.components.row.a(this)

private fun SwapSearchFragment.searchQuery() {
    // Searches with the id from the nav args and the current text of the search view.
    viewModel.search(navArgs.id, binding.searchView.query.toString())
}
