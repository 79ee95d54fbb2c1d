// Stands in for Compose's unit Density: pixels per dp and the font scale.
package unit

data class DisplayDensity(@JvmField val density: Float, @JvmField val fontScale: Float)
