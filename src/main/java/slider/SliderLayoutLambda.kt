package slider

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt

// Kind 0 stores the measured label width; any other kind forwards the flag to the home header.
class SliderLayoutLambda(val labelWidth: MutableState<Any?>, val kind: Int) :

    (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? = when (kind) {

        0 -> {
            // Kind 0 expects layout coordinates; any other argument type throws here.
            val coordinates = arg as LayoutCoordinates
            // The width is stored in pixels as a Float for offset arithmetic.
            labelWidth.value = coordinates.size.width.toFloat()
            Unit
        }

        else -> HomeHeaderKt.g(labelWidth, arg as Boolean)

    }

}
