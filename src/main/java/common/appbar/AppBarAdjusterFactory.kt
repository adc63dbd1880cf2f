package common.appbar

import javax.inject.Provider

/** Provides the tabbed app bar adjuster; InstanceHolder.INSTANCE is the one factory. */
class AppBarAdjusterFactory : Provider<AppBarWithTabsAppearanceAdjuster> {

    override fun get(): AppBarWithTabsAppearanceAdjuster = AppBarWithTabsAppearanceAdjuster()

    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = AppBarAdjusterFactory()
        }
    }
}
