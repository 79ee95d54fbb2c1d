// Stand-in for androidx.compose.ui.graphics.vector.ImageVector as Kotlin code sees it: a named vector icon with its Builder, path and PathBuilder; what the builder makes is q0.f_2, the Java files' name for it.
package androidx.compose.ui.graphics.vector

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.unit.Dp

/**
 * Holds a flat list of paths, and the Builder has no addGroup, where Compose's ImageVector holds a
 * root VectorGroup of nested groups.
 */
open class ImageVector(
    val name: String,
    val defaultWidth: Dp,
    val defaultHeight: Dp,
    val viewportWidth: Float,
    val viewportHeight: Float,
    val paths: List<q0.e_2.VectorPath>,
    val tintColor: Long,
    val tintBlendMode: Int,
    val autoMirror: Boolean,
) : q0.ImageVector {
    class Builder(
        name: String = "",
        defaultWidth: Dp,
        defaultHeight: Dp,
        viewportWidth: Float,
        viewportHeight: Float,
        tintColor: Color = Color.Unspecified,
        tintBlendMode: Int = 5,
        autoMirror: Boolean = false,
    ) {
        private val builder = q0.e_2(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor.packed, tintBlendMode, autoMirror, 0)

        /**
         * Compose's addPath also takes stroke cap, join and miter, but this one does not, so the
         * path extension's strokeLineCap, strokeLineJoin and strokeLineMiter are dropped and fixed
         * values are passed instead.
         */
        fun addPath(
            pathData: List<q0.j>,
            name: String = "",
            fill: Any? = null,
            fillAlpha: Float = 1f,
            stroke: Any? = null,
            strokeAlpha: Float = 1f,
            strokeLineWidth: Float = 0f,
        ): Builder {
            q0.e_2.a(builder, pathData, name, fill, fillAlpha, stroke, strokeAlpha, strokeLineWidth, 0, 0, 4f, 0)
            return this
        }

        fun build(): q0.f_2 = builder.b()
    }
}

/** ImageVector.Builder.path: the steps pathBuilder makes, with their fill and stroke. */
fun ImageVector.Builder.path(
    name: String = "",
    fill: Any? = null,
    fillAlpha: Float = 1f,
    stroke: Any? = null,
    strokeAlpha: Float = 1f,
    strokeLineWidth: Float = 0f,
    strokeLineCap: StrokeCap = StrokeCap.Butt,
    strokeLineJoin: StrokeJoin = StrokeJoin.Miter,
    strokeLineMiter: Float = 4f,
    pathBuilder: PathBuilder.() -> Unit,
): ImageVector.Builder = addPath(PathBuilder().apply(pathBuilder).nodes, name, fill, fillAlpha, stroke, strokeAlpha, strokeLineWidth)

/** Stand-in for androidx.compose.ui.graphics.vector.PathBuilder: collects the path steps (q0's PathNodes). */
class PathBuilder {
    val nodes = ArrayList<q0.j>()

    fun close(): PathBuilder = add(q0.j.c)
    fun moveTo(x: Float, y: Float) = add(q0.n_2(x, y))
    fun moveToRelative(dx: Float, dy: Float) = add(q0.v_2(dx, dy))
    fun lineTo(x: Float, y: Float) = add(q0.m_2(x, y))
    fun lineToRelative(dx: Float, dy: Float) = add(q0.u_2(dx, dy))
    fun horizontalLineTo(x: Float) = add(q0.l_2(x))
    fun horizontalLineToRelative(dx: Float) = add(q0.t_2(dx))
    fun verticalLineTo(y: Float) = add(q0.A_2(y))
    fun verticalLineToRelative(dy: Float) = add(q0.z_2(dy))
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = add(q0.k_2(x1, y1, x2, y2, x3, y3))
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = add(q0.s_2(dx1, dy1, dx2, dy2, dx3, dy3))
    fun reflectiveCurveTo(x1: Float, y1: Float, x2: Float, y2: Float) = add(q0.p_2(x1, y1, x2, y2))
    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = add(q0.x_2(dx1, dy1, dx2, dy2))
    fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float) = add(q0.o_2(x1, y1, x2, y2))
    fun quadToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = add(q0.w_2(dx1, dy1, dx2, dy2))
    fun reflectiveQuadTo(x: Float, y: Float) = add(q0.q_2(x, y))
    fun reflectiveQuadToRelative(dx: Float, dy: Float) = add(q0.y_2(dx, dy))
    fun arcTo(a: Float, b: Float, theta: Float, isMoreThanHalf: Boolean, isPositiveArc: Boolean, x1: Float, y1: Float) =
        add(q0.i_2(a, b, theta, isMoreThanHalf, isPositiveArc, x1, y1))
    fun arcToRelative(a: Float, b: Float, theta: Float, isMoreThanHalf: Boolean, isPositiveArc: Boolean, dx1: Float, dy1: Float) =
        add(q0.r_2(a, b, theta, isMoreThanHalf, isPositiveArc, dx1, dy1))

    private fun add(node: q0.j): PathBuilder {
        nodes.add(node)
        return this
    }
}
