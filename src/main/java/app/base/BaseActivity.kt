package app.base

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.annotation.LayoutRes
import androidx.annotation.NavigationRes
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import com.veltelio.uniwell.R
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.dialog.BaseFragment
import app.fragments.MapFragmentFactory
import app.locale.LocaleController
import androidx.navigation.fragment.NavHostFragment
import com.veltelio.uniwell.presentation.base.fragments.DaggerNavHostFragment
import com.veltelio.uniwell.app.App
import javax.inject.Provider
import time.AppComponent

abstract class BaseActivity @JvmOverloads constructor(
    @LayoutRes contentLayoutId: Int = 0
) : AppCompatActivity(contentLayoutId) {
    var viewModelFactoryProvider: Provider<ViewModelProvider.Factory>? = null
    lateinit var fragmentFactory: MapFragmentFactory
    lateinit var localizationProvider: LocaleController

    /**
     * The graph that injects this activity and the fragments and views it hosts. Each subclass
     * injects itself through it in attachBaseContext, before calling super.
     */
    open fun getBinding(): AppComponent = (applicationContext as App).appComponent

    /**
     * Wraps the context before super so resources resolve with the controller's locale;
     * localizationProvider must be set before this runs or lateinit throws.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(localizationProvider.wrapContext(newBase))
    }

    /**
     * Throws IllegalArgumentException if no factory provider is set or it yields null.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireNotNull(viewModelFactoryProvider?.get())

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is set before super.onCreate with transparent light status and navigation
        // bars.
        enableEdgeToEdge(
            SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT),
            SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT)
        )
        // Set before super.onCreate, so fragments restored inside it use the injecting factory.
        supportFragmentManager.fragmentFactory = fragmentFactory
        super.onCreate(savedInstanceState)
    }


    /**
     * Forwards new intents only to BaseFragment children of the primary navigation fragment;
     * nothing happens when none is set.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        supportFragmentManager
            .primaryNavigationFragment
            ?.childFragmentManager
            ?.fragments
            ?.filterIsInstance<BaseFragment>()
            ?.forEach { fragment -> fragment.handleIntent(intent) }
    }

    /**
     * Hosts [navGraph] in a navigation host filling the content view, with [args] as the start
     * destination's arguments. After a recreation the restored host is kept.
     */
    fun navigateWithArgs(@NavigationRes navGraph: Int, args: Bundle?) {
        // The host stands in a frame of its own: a snackbar shows in the content frame, which a host there would fill
        // with a fragment container that takes no other views.
        if (findViewById<View>(R.id.nav_host_container) == null) {
            addContentView(FrameLayout(this).apply { id = R.id.nav_host_container }, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        }
        if (supportFragmentManager.findFragmentByTag(NAV_HOST_TAG) != null) return
        // The host's children are created by the graph's fragment factory.
        val host = DaggerNavHostFragment().apply { arguments = NavHostFragment.create(navGraph, args).arguments }
        supportFragmentManager.beginTransaction()
            .replace(R.id.nav_host_container, host, NAV_HOST_TAG)
            .setPrimaryNavigationFragment(host)
            .commitNow()
    }

    private companion object {
        const val NAV_HOST_TAG = "nav_host"
    }
}
