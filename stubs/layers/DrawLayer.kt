// Stands in for Compose's GraphicsLayer, which the draw scope only keeps; no drawing.
package layers

class DrawLayer
