package app.ui.extensions

import com.veltelio.uniwell.R

import androidx.annotation.NavigationRes
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment

/**
 * Allows to pass arguments for a given navigation graph.
 *
 * [configure] optionally returns the start destination of the inflated graph.
 */
fun AppCompatActivity.navigateWithArgs(
    @NavigationRes graphId: Int,
    configure: (NavGraph.() -> Int)?
) {
    // Throws if the activity layout has no NavHostFragment under this id.
    val navHostFragment =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
    val navController = navHostFragment.navController
    val navGraph = navController.navInflater.inflate(graphId)

    // Without configure, the start destination declared in the graph XML is kept.
    if(configure != null){
        val startDestinationId = navGraph.configure()
        navGraph.setStartDestination(startDestinationId)
    }

    // The activity's intent extras become the start destination's arguments.
    navController.setGraph(
        navGraph,
        intent.extras
    )
}
