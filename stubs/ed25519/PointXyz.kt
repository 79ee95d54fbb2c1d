// Stands in for Tink's Ed25519.XYZ: a projective point's X, Y and Z, each 10 limbs (the app's merged holder of kind 13 is one).
package ed25519

interface PointXyz {
    var primary: Any?
    var secondary: Any?
    var tertiary: Any?

    /** A point of its own, not one of the app's holders. */
    class Of(x: LongArray, y: LongArray, z: LongArray) : PointXyz {
        override var primary: Any? = x
        override var secondary: Any? = y
        override var tertiary: Any? = z
    }
}
