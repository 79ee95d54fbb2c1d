// Stands in for Tink's Ed25519.XYZT and PartialXYZT: a point as X, Y, Z and T, extended (x = X/Z, y = Y/Z, T = XY/Z) or completed ((X:Z), (Y:T)).
package ed25519

class ExtendedPoint(@JvmField val xyz: PointXyz, @JvmField val t: LongArray) {
    /** 0: the neutral point, completed ((0:1), (1:1)); 1: all zero, to be filled in. */
    constructor(kind: Int) : this(
        PointXyz.Of(LongArray(10), limbs(if (kind == 0) 1 else 0), limbs(if (kind == 0) 1 else 0)),
        limbs(if (kind == 0) 1 else 0),
    )

    /** The extended form of a completed point. */
    constructor(completed: ExtendedPoint) : this(PointXyz.Of(LongArray(10), LongArray(10), LongArray(10)), LongArray(10)) {
        complete(this, completed)
    }

    companion object {
        private fun limbs(first: Long): LongArray = LongArray(10).also { it[0] = first }

        /** out = the extended form of the completed point p: X = X*T, Y = Y*Z, Z = Z*T, T = X*Y. */
        @JvmStatic
        fun complete(out: ExtendedPoint, p: ExtendedPoint): ExtendedPoint {
            val x = p.xyz.primary as LongArray
            val y = p.xyz.secondary as LongArray
            val z = p.xyz.tertiary as LongArray
            val nx = LongArray(10)
            val ny = LongArray(10)
            val nz = LongArray(10)
            val nt = LongArray(10)
            Ed25519Ops.mult(nx, x, p.t)
            Ed25519Ops.mult(ny, y, z)
            Ed25519Ops.mult(nz, z, p.t)
            Ed25519Ops.mult(nt, x, y)
            nx.copyInto(out.xyz.primary as LongArray)
            ny.copyInto(out.xyz.secondary as LongArray)
            nz.copyInto(out.xyz.tertiary as LongArray)
            nt.copyInto(out.t)
            return out
        }
    }
}
