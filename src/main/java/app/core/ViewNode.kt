/*
 * Models one captured view as a replay element node holding geometry, transform, text and a child
 * list linked by sibling ids. addChild builds the tree and copy makes a childless shallow copy.
 * equals and hashCode cover the whole subtree field by field, including the mutable links and the
 * transient values.
 */
package app.core

import android.graphics.Matrix

class ViewNode(
    val id: Int,
    val viewClassName: String,
    val text: String? = null,
    val focusable: Boolean = false,
    val tagName: String = "div",
    val x: Int,
    val y: Int,
    val rotation: Float = 0f,
    val width: Int,
    val height: Int,
    val scrollX: Int = 0,
    val scrollY: Int = 0,
    val matrix: Matrix? = null,
    var parentId: Int? = null,
    val contentDescription: String? = null,
    var nextSiblingId: Int? = null,
    val childNodes: MutableList<ViewNode> = mutableListOf(),
    val visible: Boolean = false,
    val alpha: Float? = null,
    val scaleX: Float = 1f,
    val scaleY: Float = 1f,
    @Transient var inputValue: String? = null,
    @Transient
    val transientProps: TransientProps = TransientProps(),
) : ReplayNode(id, NodeType.Element.value) {
    /**
     * This is set only outside the constructor, so copy() leaves it null, yet equals still
     * compares it.
     */
    var previousSiblingId: Int? = null

    fun addChild(node: ViewNode) {
        node.nextSiblingId = this.id
        // The current last child, if any, records the new node's id as its previousSiblingId; when
        // there are no children yet, nothing is linked.
        val lastChild = childNodes.lastOrNull()
        lastChild?.previousSiblingId = node.id
        childNodes.add(node)
    }

    /**
     * Makes a shallow copy: children are dropped, transientProps gets a new instance,
     * previousSiblingId stays null and the same matrix reference is shared, so a copy need not
     * equal its source.
     */
    fun copy(): ViewNode {
        return ViewNode(
            id = id,
            viewClassName = viewClassName,
            text = text,
            focusable = focusable,
            tagName = tagName,
            x = x,
            y = y,
            rotation = rotation,
            width = width,
            height = height,
            scrollX = scrollX,
            scrollY = scrollY,
            matrix = matrix,
            parentId = parentId,
            contentDescription = contentDescription,
            nextSiblingId = nextSiblingId,
            childNodes = mutableListOf(),
            visible = visible,
            alpha = alpha,
            scaleX = scaleX,
            scaleY = scaleY,
            inputValue = inputValue,
            transientProps = TransientProps(),
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewNode) return false

        other as ViewNode

        if (id != other.id) return false
        if (viewClassName != other.viewClassName) return false
        if (text != other.text) return false
        if (focusable != other.focusable) return false
        if (tagName != other.tagName) return false
        if (x != other.x) return false
        if (y != other.y) return false
        // compareTo follows Float.compare, so NaN matches NaN while 0.0f and -0.0f differ, in step
        // with Float.hashCode.
        if (rotation.compareTo(other.rotation) != 0) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (scrollX != other.scrollX) return false
        if (scrollY != other.scrollY) return false
        if (matrix != other.matrix) return false
        if (parentId != other.parentId) return false
        if (contentDescription != other.contentDescription) return false
        if (nextSiblingId != other.nextSiblingId) return false
        if (this.previousSiblingId != other.previousSiblingId) return false
        // List equality calls each child's equals in order, so the comparison recurses through the
        // whole subtree.
        if (childNodes != other.childNodes) return false
        if (visible != other.visible) return false
        if (alpha != other.alpha) return false
        if (scaleX.compareTo(other.scaleX) != 0) return false
        if (scaleY.compareTo(other.scaleY) != 0) return false
        if (this.inputValue != other.inputValue) return false
        if (transientProps != other.transientProps) return false

        return true
    }

    /**
     * Every field compared in equals feeds the hash, including mutable ones such as parentId, the
     * sibling ids, inputValue and childNodes. Changing any of them while the node is a hash key
     * makes that key unreachable.
     */
    override fun hashCode(): Int {
        var result = id
        // For id 5 the running value becomes 155 plus the class name's hash before the next
        // multiplication.
        result = 31 * result + viewClassName.hashCode()
        result = 31 * result + (text?.hashCode() ?: 0)
        // empty slot, always contributes 0
        result = 31 * result
        result = 31 * result + focusable.hashCode()
        result = 31 * result + tagName.hashCode()
        result = 31 * result + x
        result = 31 * result + y
        result = 31 * result + rotation.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + scrollX
        result = 31 * result + scrollY
        result = 31 * result + (matrix?.hashCode() ?: 0)
        // two empty slots, always contribute 0
        result = 31 * result
        result = 31 * result
        result = 31 * result + (parentId?.hashCode() ?: 0)
        // two empty slots, always contribute 0
        result = 31 * result
        result = 31 * result
        result = 31 * result + (contentDescription?.hashCode() ?: 0)
        result = 31 * result + (nextSiblingId?.hashCode() ?: 0)
        result = 31 * result + (previousSiblingId?.hashCode() ?: 0)
        result = 31 * result + childNodes.hashCode()
        result = 31 * result + visible.hashCode()
        result = 31 * result + (alpha?.hashCode() ?: 0)
        result = 31 * result + scaleX.hashCode()
        result = 31 * result + scaleY.hashCode()
        result = 31 * result + (this.inputValue?.hashCode() ?: 0)
        result = 31 * result + transientProps.hashCode()
        return result
    }

    /**
     * Gives a short summary of class name, text, position and size. For Button with text OK at x
     * 10, y 20, it starts with "[Button OK] [xy=10,20] ", and a null text prints as null.
     */
    override fun toString(): String =
        buildString {
            append("[")
            append(viewClassName)
            append(" ")
            append(text)
            append("] ")
            append("[xy=")
            append(x)
            append(",")
            append(y)
            append("] ")
            append("[wh=")
            append(width)
            append("}x")
            append(height)
            append("]")
        }
}
