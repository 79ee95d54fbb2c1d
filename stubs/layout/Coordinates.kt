// Stands in for Compose's LayoutCoordinates, which the hit path tracker only passes along.
package layout

interface Coordinates
