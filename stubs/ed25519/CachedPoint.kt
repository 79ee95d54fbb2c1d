// Stands in for Tink's Ed25519.CachedXYT and CachedXYZT: a point kept as Y+X, Y-X, Z (null when 1) and 2dT, ready to add.
package ed25519

class CachedPoint(
    @JvmField val yPlusX: LongArray,
    @JvmField val yMinusX: LongArray,
    @JvmField val z: LongArray?,
    @JvmField val t2d: LongArray,
) {
    /** The cached form of an extended point. */
    constructor(p: ExtendedPoint) : this(LongArray(10), LongArray(10), (p.xyz.tertiary as LongArray).copyOf(), LongArray(10)) {
        val x = p.xyz.primary as LongArray
        val y = p.xyz.secondary as LongArray
        Ed25519Ops.sum(yPlusX, y, x)
        Ed25519Ops.sub(yMinusX, y, x)
        Ed25519Ops.mult(t2d, p.t, Ed25519Constants.D2)
    }
}
