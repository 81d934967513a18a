package app.window

import android.graphics.Rect

/**
 * Represents a rectangle within a two-dimensional plane. [Bounds] is similar to [Rect].
 * The edges are copied from the given [Rect].
 */
class Bounds(rect: Rect) {
    /**
     * The edges are copied once here, so later changes to the source Rect do not show up in this
     * Bounds.
     */
    val left: Int = rect.left
    val top: Int = rect.top
    val right: Int = rect.right
    val bottom: Int = rect.bottom

    /** A [Rect] equivalent of [Bounds]. */
    fun toRect(): Rect {
        // Each call builds a new Rect, so a caller changing it leaves this Bounds as it was.
        return Rect(left, top, right, bottom)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Bounds
        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false
        return true
    }

    /**
     * Equal Bounds give equal hashes. For example, edges (1,2,3,4) give ((1*31+2)*31+3)*31+4 =
     * 31810.
     */
    override fun hashCode(): Int {
        var result = left
        result = 31 * result + top
        result = 31 * result + right
        result = 31 * result + bottom
        return result
    }

    override fun toString(): String {
        return Bounds::class.java.simpleName +
                " { " +
                "[" +
                left + ',' +
                top + ',' +
                right + ',' +
                bottom +
                "] }"
    }
}
