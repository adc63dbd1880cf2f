package app.view.inflate

import android.view.View
import app.view.inflater.InflateResult
import app.view.inflater.Interceptor

/**
 * Terminal interceptor: it builds the view through the request's fallback creator and never calls
 * proceed.
 */
internal class FactoryViewInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): InflateResult {
        // Any Chain other than InterceptorChain throws ClassCastException here.
        val request = (chain as InterceptorChain).request
        val factory = request.fallbackViewCreator
        val parent = request.parent
        val name = request.name
        val context = request.context
        val attrs = request.attrs
        // delegate creation to the factory
        val view: View? = factory.onCreateView(parent, name, context, attrs)
        // class name of the created view, or the requested name when no view was created
        val viewName = view?.javaClass?.name ?: name
        return InflateResult(view, viewName, context, attrs)
    }
}
