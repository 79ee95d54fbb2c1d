// Stands in for Compose's CanvasDrawScope with its DrawParams (density, layout direction, canvas, size); no drawing.
package drawscope

import graphics.DrawCanvas
import unit.DirectionMode
import unit.DisplayDensity

class CanvasScope {
    @JvmField
    val params = Params()

    class Params(
        @JvmField var density: DisplayDensity = DisplayDensity(1f, 1f),
        @JvmField var layoutDirection: DirectionMode = DirectionMode.Ltr,
        @JvmField var canvas: DrawCanvas = DrawCanvas(),
        @JvmField var size: Long = 0L,
    )
}
