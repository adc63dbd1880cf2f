/*
 * Creates fragments from providers keyed by fragment class. If a class has no provider, it logs
 * the name and falls back to the default reflective FragmentFactory creation.
 */
package app.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import logging.Logger

class MapFragmentFactory(
    private val creators: Map<Class<out Fragment>, javax.inject.Provider<Fragment>>,
) : FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val loadedClass = loadFragmentClass(classLoader, className)

        // The lookup uses the exact loaded class, so a subclass of a registered fragment is not
        // matched.
        val fragmentCreator = creators[loadedClass]
        return if (fragmentCreator != null) {
            fragmentCreator.get()
        } else {
            Logger.log("Unregistered fragment: $className, create by default")
            super.instantiate(classLoader, className)
        }
    }
}
