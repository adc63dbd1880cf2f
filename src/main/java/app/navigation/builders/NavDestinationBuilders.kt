/*
 * Registers a Compose destination on the receiving NavGraphBuilder. It looks up the
 * ComposeNavigator through NavigatorProvider, creates a ComposeNavigatorDestinationBuilder for the
 * route and content, copies the arguments and four transition functions onto it, and passes the
 * builder's a() result to i.add.
 */
package app.navigation.builders

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NamedNavArgument
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavigatorProvider
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import androidx.navigation.NavDeepLink

/**
 * Builds navigation destinations as a receiver extension on NavGraphBuilder, so each call registers one
 * destination into that builder.
 */
object NavDestinationBuilders {
    /**
     * The pop transitions default to the enter and exit transitions. Passing only enterTransition
     * = f makes popEnterTransition f too, and passing none leaves all four null.
     */
    @JvmStatic
    fun NavGraphBuilder.addNavDestination(
        route: String,
        arguments: List<NamedNavArgument> = emptyList(),
        enterTransition: Function1<Any?, Any?>? = null,
        exitTransition: Function1<Any?, Any?>? = null,
        popEnterTransition: Function1<Any?, Any?>? = enterTransition,
        popExitTransition: Function1<Any?, Any?>? = exitTransition,
        content: ComposableLambda,
    ) {
        // The as cast throws ClassCastException if the object returned is not a ComposeNavigator.
        val navigator = g.b(NavigatorProvider.Companion.a(ComposeNavigator::class.java)) as ComposeNavigator
        val destination = ComposeNavigatorDestinationBuilder(navigator, route, content)
            .also { destination ->
                arguments.forEach { namedNavArgument ->
                    destination.d.put(namedNavArgument.a, namedNavArgument.b)
                }
                // No deep links are registered for these destinations.
                emptyList<NavDeepLink>().forEach { deepLink -> destination.e.add(deepLink) }
            }
        // All fields are set before a() is called on the builder below.
        destination.i = enterTransition
        destination.j = exitTransition
        destination.k = popEnterTransition
        destination.l = popExitTransition
        destination.m = null
        i.add(destination.a())
    }
}
