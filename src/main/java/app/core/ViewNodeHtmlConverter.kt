/*
 * Turns a tree of captured view nodes into element nodes with inline CSS styles and attributes,
 * and builds CSS class rules for background images. toElementNode recurses into children before it
 * calls buildAttributes. buildAttributes joins position, transform, corner, background and
 * placeholder declarations into one style string. It also appends each node's image to the
 * caller's imageContent list under a generated class name. Style maps are rendered by
 * joinDeclarations, which skips null values.
 */
package app.core

import android.graphics.Matrix
import av.EncodedImage
import java.util.LinkedHashMap

internal object ViewNodeHtmlConverter {

    // Placeholder styles appended to the style of focusable nodes.
    private val fallbackImageStyles = mapOf(
            "background-color" to "#DEDFE2",
            "background-image" to "url(https://static.assets.example/static/img/image-not-supported.svg)",
            "background-size" to "clamp(64px, 20%, 80%)",
            "background-repeat" to "no-repeat",
            "background-position" to "center",
            "border" to "dotted",
            "border-width" to "2px",
            "border-color" to "red",
    )

    /**
     * Layout and background declarations emitted in every rule that imageRule builds.
     */
    private val on = mapOf(
            "display" to "flex",
            "align-items" to "stretch",
            "justify-content" to "center",
            "background-size" to "contain",
            "background-repeat" to "none",
    )

    /**
     * Builds a class rule whose background is the image data as a WebP base64 data URL, followed
     * by the shared declarations and any extras; for example, identifier "bg-1" yields ".bg-1 {
     * background-image: url(data:image/webp;base64,...); ... }".
     */
    fun imageRule(encodedImage: EncodedImage, identifier: String): String {
        val base64Content = encodedImage.data

        val mimetype = "image/webp"
        val props = on.toStyle()
        // add custom styles based on the image types
        val lines = mutableListOf<String>()
        // Extras are added only when the data equals this one value; otherwise custom is empty.
        when (base64Content) {
            "https://static.assets.example/static/img/image-icon.svg" -> lines.add(toStyle("background" to "#ebf5ff"))
        }
        val custom = lines.joinToString("\n")
        return ".$identifier { background-image: url(data:${mimetype};base64,${base64Content}); $props $custom}"
    }

    /**
     * Convenience method to convert a set of properties to a style
     */
    fun Map<String, Any?>.toStyle(): String = joinDeclarations("", this)

    /**
     * Convenience to convert a set of properties to a style
     */
    fun toStyle(vararg properties: Pair<String, Any?>): String {
        // No properties give an empty string; otherwise the LinkedHashMap keeps the given order in
        // the output.
        if (properties.isEmpty()) return ""
        return properties.toMap(LinkedHashMap<String, Any?>()).toStyle()
    }

    // Joins the non-null entries as "key:value<suffix>;" declarations.
    fun joinDeclarations(suffix: String, map: Map<String, Any?>) = buildString {
        // Follows the map's key order; for example, {left=4px, top=null} with suffix "" gives
        // "left:4px;".
        map.keys.forEach {
            val value = map[it]
            if (value != null) {
                this.append(it)
                        .append(':')
                        .append(value)
                        .append(suffix)
                        .append(';')
            }
        }
    }

    /**
     * Returns the attribute map for one node; as a side effect, any input value is recorded in
     * imageContent as an image.
     */
    private fun buildAttributes(mobileNode: ViewNode, imageContent: ArrayList<EncodedImageEntry>): Map<String, Any?> {

        val classes = mutableListOf<String>()
        val img = mobileNode.inputValue
        // Low 24 bits of parentId become a hex colour, e.g. 0x12345678 gives "#345678"; a null
        // parentId leaves the colour null, so it is omitted.
        val iid = if (mobileNode.parentId == null) { null } else { "#%06X".format(0xFFFFFF and mobileNode.parentId!!)
        }
        val background = mutableMapOf<String, Any?>(
                "background-color" to iid,
                "opacity" to (mobileNode.alpha))

        var hasScrollView = false
        // Scroll offsets become negative margins, e.g. scrollY 40 gives margin-top "-40px".
        if (mobileNode.scrollX != 0 || mobileNode.scrollY != 0) {
            hasScrollView = true
            background["margin-top"] = "${-mobileNode.scrollY}px"
            background["margin-left"] = "${-mobileNode.scrollX}px"
        }

        // A non-null alpha replaces the opacity entry with its string form.
        mobileNode.alpha?.let {
            background["opacity"] = it.toString()
        }

        // Visible nodes get clipped: scrolled ones to an xywh box at the scroll offset with the
        // node's size, others through overflow clip.
        if (mobileNode.visible) {
            if (hasScrollView) background["clip-path"] = "xywh(" + mobileNode.scrollX + "px " + mobileNode.scrollY + "px " + mobileNode.width + "px " + mobileNode.height + "px)"
            else background["overflow"] = "clip"
        }

        // Every entry is null, and joinDeclarations skips nulls, so these add nothing to the style
        // while they stay null.
        val corners = mutableMapOf<String, Any?>(
                "border-top-left-radius" to null,
                "border-top-right-radius" to null,
                "border-bottom-right-radius" to null,
                "border-bottom-left-radius" to null,
        )

        val styleArray = arrayOf(
                "position" to "absolute",
                "left" to "${mobileNode.x}px",
                "top" to "${mobileNode.y}px",
                "width" to "${mobileNode.width}px",
                "height" to "${mobileNode.height}px",
        )

        val position = toStyle(*styleArray)

        // the z-index declaration is built but not applied
        if (mobileNode.rotation != 0f) {
            ("z-index" to mobileNode.rotation).toString()
        }
        val m = mobileNode.matrix
        // Only a non-null, non-identity matrix yields a CSS matrix(a, b, c, d, tx, ty) transform,
        // anchored at the top-left corner.
        val transform: MutableMap<String, Any?> = if (m != null && !m.isIdentity) {
            val arr = FloatArray(9)
            m.getValues(arr)
            mutableMapOf("transform" to "matrix(" + arr[Matrix.MSCALE_X] + ", " + arr[Matrix.MSKEW_Y] + ", " + arr[Matrix.MSKEW_X] + ", " + arr[Matrix.MSCALE_Y] + ", " + arr[Matrix.MTRANS_X] + ", " + arr[Matrix.MTRANS_Y] + ")", "transform-origin" to "0 0")
        } else { mutableMapOf() }

        // The class name comes from img.hash(); each node with an input value adds an entry to
        // imageContent, even if the name repeats.
        if (img != null) {
            // image digest for css name
            val h = img.hash()
            val name = "bg-$h"
            val image = EncodedImage(h, img)
            classes.add(name)
            imageContent.add(EncodedImageEntry(image, name))
            val iStyle = mapOf("background-repeat" to "no-repeat", "background-position" to "center", "background-size" to "100% 100%")
            transform.putAll(iStyle)
        }
        // Concatenation order: position, transform with image sizing, corners, background, then
        // placeholder styles for focusable nodes.
        var style = position
        // add transform styles if available
        style += transform.toStyle()
        style += joinDeclarations("px", corners)
        style += background.toStyle()

        if (mobileNode.focusable) {
            style += fallbackImageStyles.toStyle()
        }
        val mobileId = mobileNode.id
        // The node id appears as both id and mobile-id; data-resource-name is the text after three
        // replacements, or null when there is no text.
        var mutableMapOf: Map<String, Any?> = mapOf(
                "id" to mobileId,
                "style" to style,
                "data-view-class" to mobileNode.viewClassName,
                "mobile-id" to mobileNode.id,
                "data-resource-name" to (mobileNode.text?.replace(pattern1, replacement1)?.replace(pattern2, replacement1)?.replace(pattern3, replacement1)),
        )

        if (mobileNode.tagName == "iframe") {
            mutableMapOf = mutableMapOf + ("sandbox" to "allow-same-origin")
            mutableMapOf = mutableMapOf + ("scrolling" to "no")
        }
        // Class is set only when an image name was collected.
        if (classes.isNotEmpty()) mutableMapOf = mutableMapOf + ("class" to classes.joinToString(" "))
        return mutableMapOf
    }

    /**
     * Convert mobile node and children to ElementNode
     */
    fun toElementNode(mobileNode: ViewNode, imageContent: ArrayList<EncodedImageEntry>): ElementNode {

        // Children are converted first, so imageContent lists descendants' images before this
        // node's.
        val children = mutableListOf<ElementNode>()
        if (mobileNode.childNodes.isNotEmpty()) {
            mobileNode.childNodes.forEach {
                children.add(toElementNode(it, imageContent))
            }
        }

        val nodeId = mobileNode.nodeId()
        val attributeMap = buildAttributes(mobileNode, imageContent)
        return ElementNode(nodeId, mobileNode.tagName, attributeMap, children)
    }


}
