package app.image.fetch

import android.graphics.drawable.Drawable
import image.source.DataSource

/** A fetch result that holds a [Drawable]. */
internal class DrawableResult(
    /** The output [drawable]. */
    val drawable: Drawable,

    /** True if the [drawable] was converted into a bitmap. */
    val isSampled: Boolean,

    /** The [DataSource] the [drawable] was loaded from. */
    val dataSource: DataSource
) : ImageResult() {

    /**
     * Value equality over all three fields, so two results with equal drawable, flag and source
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DrawableResult &&
            drawable == other.drawable &&
            isSampled == other.isSampled &&
            dataSource == other.dataSource
    }

    /**
     * Combines the same fields as equals with the usual 31 multiplier, so equal results always
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + dataSource.hashCode()
        return result
    }
}
