/*
 * Builds a view from its fully qualified class name by reflection, preferring the public (Context,
 * AttributeSet) constructor and falling back to a public (Context) one. The listed reflection
 * failures are printed and yield null; any other exception is rethrown.
 */
package app.view.inflate

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.view.inflater.FallbackViewCreator
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

/**
 * A Factory which uses Reflection to construct a new View.
 */
internal class ReflectiveViewFactory : FallbackViewCreator {
    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet?
    ): View? {
        try {
            val clazz = Class.forName(name).asSubclass(View::class.java)
            var constructor: Constructor<out View>
            var args: Array<Any?>
            // A class with only a (Context) constructor takes the fallback and loses attrs; with
            // neither, the lookup failure ends in null.
            try {
                constructor = clazz.getConstructor(*contextAttributeSignature)
                args = arrayOf(context, attrs)
            } catch (e: NoSuchMethodException) {
                constructor = clazz.getConstructor(*contextSignature)
                args = arrayOf(context)
            }

            constructor.isAccessible = true
            return constructor.newInstance(*args)
        } catch (e: Exception) {
            // Errors thrown inside the view's constructor arrive wrapped in
            // InvocationTargetException and are printed, not rethrown.
            when (e) {
                is ClassNotFoundException -> e.printStackTrace()
                is NoSuchMethodException -> e.printStackTrace()
                is IllegalAccessException -> e.printStackTrace()
                is InstantiationException -> e.printStackTrace()
                is InvocationTargetException -> e.printStackTrace()
                else -> throw e
            }
            return null
        }

    }

    /**
     * Parameter type lists for the two constructor lookups, shared by all instances.
     */
    companion object {
        @JvmField
        val contextSignature = arrayOf<Class<out Any>>(Context::class.java)

        @JvmField
        val contextAttributeSignature = arrayOf<Class<out Any>>(Context::class.java, AttributeSet::class.java)
    }
}
