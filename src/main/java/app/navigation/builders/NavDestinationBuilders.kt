package app.navigation.builders

import G4.Q_2
import G4.b0_2
import G4.r_2
import G4.s0_2
import I4.e_2
import I4.f_2
import N0.b_2

/**
 * Builds navigation destinations as a receiver extension on b0_2, so each call registers one
 * destination into that builder.
 */
object NavDestinationBuilders {
    @JvmStatic
    fun b0_2.addNavDestination(
        route: String,
        arguments: List<r_2> = emptyList(),
        enterTransition: Function1<Any?, Any?>? = null,
        exitTransition: Function1<Any?, Any?>? = null,
        popEnterTransition: Function1<Any?, Any?>? = enterTransition,
        popExitTransition: Function1<Any?, Any?>? = exitTransition,
        content: b_2,
    ) {
        val navigator = g.b(s0_2.a_2.a(e_2::class.java)) as e_2
        val destination = f_2(navigator, route, content)
            .also { destination ->
                arguments.forEach { namedNavArgument ->
                    destination.d.put(namedNavArgument.a, namedNavArgument.b)
                }
                // No deep links are registered for these destinations.
                emptyList<Q_2>().forEach { deepLink -> destination.e.add(deepLink) }
            }
        destination.i = enterTransition
        destination.j = exitTransition
        // Pop transitions default to the enter and exit transitions, so a destination given only
        // those two animates the same way on back navigation.
        destination.k = popEnterTransition
        destination.l = popExitTransition
        destination.m = null
        // The destination is only registered here, after all arguments and transitions are set, so
        // later edits to it are not seen by the builder.
        i.add(destination.a())
    }
}
