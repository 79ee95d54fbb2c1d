// Stands in for Tink's Ed25519Constants: d, 2d, sqrt(-1) as field limbs and B2, the odd multiples B, 3B, ..., 15B of the base point, cached.
package ed25519

import java.math.BigInteger

object Ed25519Constants {
    private val p = Ed25519Ops.P
    private val dBig: BigInteger = BigInteger.valueOf(-121665).multiply(BigInteger.valueOf(121666).modInverse(p)).mod(p)
    private val sqrtM1Big: BigInteger = BigInteger.TWO.modPow(p.subtract(BigInteger.ONE).shiftRight(2), p)

    @JvmField
    val D: LongArray = limbs(dBig)

    @JvmField
    val D2: LongArray = limbs(dBig.shiftLeft(1).mod(p))

    @JvmField
    val SQRT_M1: LongArray = limbs(sqrtM1Big)

    @JvmField
    val B2: Array<CachedPoint> = oddMultiplesOfBase()

    private fun limbs(v: BigInteger): LongArray = LongArray(10).also { Ed25519Ops.fromBig(it, v) }

    /** x of the curve point with this y and an even x: x^2 = (y^2 - 1) / (d y^2 + 1). */
    private fun recoverX(y: BigInteger): BigInteger {
        val u = y.pow(2).subtract(BigInteger.ONE).mod(p)
        val v = dBig.multiply(y.pow(2)).add(BigInteger.ONE).mod(p)
        val xx = u.multiply(v.modInverse(p)).mod(p)
        var x = xx.modPow(p.add(BigInteger.valueOf(3)).shiftRight(3), p)
        if (x.pow(2).subtract(xx).mod(p).signum() != 0) {
            x = x.multiply(sqrtM1Big).mod(p)
        }
        return if (x.testBit(0)) p.subtract(x) else x
    }

    /** Affine addition on -x^2 + y^2 = 1 + d x^2 y^2. */
    private fun add(a: Array<BigInteger>, b: Array<BigInteger>): Array<BigInteger> {
        val k = dBig.multiply(a[0]).multiply(b[0]).multiply(a[1]).multiply(b[1]).mod(p)
        val x = a[0].multiply(b[1]).add(a[1].multiply(b[0])).multiply(BigInteger.ONE.add(k).modInverse(p)).mod(p)
        val y = a[1].multiply(b[1]).add(a[0].multiply(b[0])).multiply(BigInteger.ONE.subtract(k).mod(p).modInverse(p)).mod(p)
        return arrayOf(x, y)
    }

    private fun oddMultiplesOfBase(): Array<CachedPoint> {
        val by = BigInteger.valueOf(4).multiply(BigInteger.valueOf(5).modInverse(p)).mod(p)
        val base = arrayOf(recoverX(by), by)
        val twice = add(base, base)
        var point = base
        return Array(8) {
            if (it > 0) {
                point = add(point, twice)
            }
            val x = point[0]
            val y = point[1]
            CachedPoint(limbs(y.add(x).mod(p)), limbs(y.subtract(x).mod(p)), null, limbs(dBig.shiftLeft(1).multiply(x).multiply(y).mod(p)))
        }
    }
}
