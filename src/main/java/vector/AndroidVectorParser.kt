/*
 * Reads float attributes from a TypedArray for the parser's current XML element and collects
 * changing-configuration flags in config. readFloat returns the default unless the element carries
 * the named attribute. Either way it ORs the array's flags into config. Equality and hash use only
 * the parser and config, not pathParser.
 */
package vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser

import androidx.compose.ui.graphics.vector.PathParser

import androidx.core.content.res.TypedArrayUtils

internal class AndroidVectorParser(val xmlParser: XmlResourceParser) {
    var config: Int = 0
    val pathParser = PathParser().apply {
        nodeData = FloatArray(64)
    }

    fun readFloat(typedArray: TypedArray, attributeName: String, index: Int, defaultValue: Float): Float {
        var value = defaultValue
        if (TypedArrayUtils.hasAttribute(xmlParser, attributeName)) {
            value = typedArray.getFloat(index, defaultValue)
        }
        addConfig(typedArray.changingConfigurations)
        return value
    }

    fun addConfig(extraConfig: Int) {
        // OR-ing only ever adds flags. For example, 0x4 then 0x200 leaves 0x204.
        config = extraConfig or config
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false

        if (xmlParser != other.xmlParser) return false
        if (config != other.config) return false

        return true
    }

    override fun hashCode(): Int {
        var result = xmlParser.hashCode()
        result = 31 * result + config
        return result
    }

    override fun toString(): String {
        return "AndroidVectorParser(xmlParser=$xmlParser, config=$config)"
    }
}
