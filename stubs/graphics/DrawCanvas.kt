// Stands in for Compose's graphics Canvas (EmptyCanvas by default); nothing is drawn here.
package graphics

open class DrawCanvas
