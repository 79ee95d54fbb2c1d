// Stands in for Tink's Field25519 and Ed25519 helpers: GF(2^255 - 19) in 10 limbs of 26/25 bits (worked through BigInteger), byte loads, the signed sliding window, cached-point addition.
package ed25519

import java.math.BigInteger

object Ed25519Ops {
    /** p = 2^255 - 19 */
    @JvmField
    val P: BigInteger = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19))

    /** The group order l = 2^252 + 27742317777372353535851937790883648493, little-endian. */
    @JvmField
    val GROUP_ORDER: ByteArray = toBytes(BigInteger.ONE.shiftLeft(252).add(BigInteger("27742317777372353535851937790883648493")))

    private val SHIFT = intArrayOf(0, 26, 51, 77, 102, 128, 153, 179, 204, 230)
    private val WIDTH = intArrayOf(26, 25, 26, 25, 26, 25, 26, 25, 26, 25)

    /** The field element the limbs stand for, reduced into [0, p). */
    fun toBig(a: LongArray): BigInteger {
        var v = BigInteger.ZERO
        for (i in 0 until 10) {
            v = v.add(BigInteger.valueOf(a[i]).shiftLeft(SHIFT[i]))
        }
        return v.mod(P)
    }

    /** Writes v (0 <= v < 2^255) into out as limbs. */
    fun fromBig(out: LongArray, v: BigInteger) {
        var rest = v
        for (i in 0 until 10) {
            out[i] = rest.and(BigInteger.ONE.shiftLeft(WIDTH[i]).subtract(BigInteger.ONE)).toLong()
            rest = rest.shiftRight(WIDTH[i])
        }
    }

    fun toBytes(v: BigInteger): ByteArray {
        val out = ByteArray(32)
        val be = v.toByteArray()
        for (i in 0 until minOf(32, be.size)) {
            out[i] = be[be.size - 1 - i]
        }
        return out
    }

    /** out = a + b, limb by limb */
    fun sum(out: LongArray, a: LongArray, b: LongArray) {
        for (i in 0 until 10) {
            out[i] = a[i] + b[i]
        }
    }

    /** out = a - b, limb by limb */
    fun sub(out: LongArray, a: LongArray, b: LongArray) {
        for (i in 0 until 10) {
            out[i] = a[i] - b[i]
        }
    }

    /** out = a * b, reduced */
    fun mult(out: LongArray, a: LongArray, b: LongArray) {
        fromBig(out, toBig(a).multiply(toBig(b)).mod(P))
    }

    /** out = a * a, reduced */
    fun square(out: LongArray, a: LongArray) {
        fromBig(out, toBig(a).pow(2).mod(P))
    }

    /** The 32-byte little-endian encoding of the reduced element. */
    fun encode(a: LongArray): ByteArray = toBytes(toBig(a))

    /** The element of a 32-byte little-endian encoding, its top bit left out. */
    fun decode(bytes: ByteArray): LongArray {
        var v = BigInteger.ZERO
        for (i in 31 downTo 0) {
            v = v.shiftLeft(8).or(BigInteger.valueOf((bytes[i].toInt() and 0xff).toLong()))
        }
        val out = LongArray(10)
        fromBig(out, v.clearBit(255))
        return out
    }

    fun isNonZero(a: LongArray): Boolean = toBig(a).signum() != 0

    /** Three bytes from offset, little-endian. */
    fun load3(offset: Int, bytes: ByteArray): Long =
        (bytes[offset].toLong() and 0xff) or ((bytes[offset + 1].toLong() and 0xff) shl 8) or ((bytes[offset + 2].toLong() and 0xff) shl 16)

    /** Four bytes from offset, little-endian. */
    fun load4(offset: Int, bytes: ByteArray): Long = load3(offset, bytes) or ((bytes[offset + 3].toLong() and 0xff) shl 24)

    /** The signed sliding-window digits of a 256-bit little-endian scalar: each odd digit in -15..15 at its bit position, or 0. */
    fun slide(a: ByteArray): ByteArray {
        val r = ByteArray(256)
        for (i in 0 until 256) {
            r[i] = (1 and ((a[i shr 3].toInt() and 0xff) shr (i and 7))).toByte()
        }
        for (i in 0 until 256) {
            if (r[i].toInt() == 0) {
                continue
            }
            var b = 1
            while (b <= 6 && i + b < 256) {
                if (r[i + b].toInt() != 0) {
                    if (r[i] + (r[i + b].toInt() shl b) <= 15) {
                        r[i] = (r[i] + (r[i + b].toInt() shl b)).toByte()
                        r[i + b] = 0
                    } else if (r[i] - (r[i + b].toInt() shl b) >= -15) {
                        r[i] = (r[i] - (r[i + b].toInt() shl b)).toByte()
                        for (k in i + b until 256) {
                            if (r[k].toInt() == 0) {
                                r[k] = 1
                                break
                            }
                            r[k] = 0
                        }
                    } else {
                        break
                    }
                }
                b++
            }
        }
        return r
    }

    /** out = p + q, in completed form ((X:Z), (Y:T)); p is extended, q cached. */
    fun addCached(out: ExtendedPoint, p: ExtendedPoint, q: CachedPoint?) = add(out, p, q!!, false)

    /** out = p - q, in completed form ((X:Z), (Y:T)); p is extended, q cached. */
    fun subCached(out: ExtendedPoint, p: ExtendedPoint, q: CachedPoint?) = add(out, p, q!!, true)

    private fun add(out: ExtendedPoint, p: ExtendedPoint, q: CachedPoint, negate: Boolean) {
        val x1 = p.xyz.primary as LongArray
        val y1 = p.xyz.secondary as LongArray
        val z1 = p.xyz.tertiary as LongArray
        val yPlusX = LongArray(10)
        val yMinusX = LongArray(10)
        sum(yPlusX, y1, x1)
        sub(yMinusX, y1, x1)
        val a = LongArray(10)
        val b = LongArray(10)
        mult(a, yMinusX, if (negate) q.yPlusX else q.yMinusX)
        mult(b, yPlusX, if (negate) q.yMinusX else q.yPlusX)
        val c = LongArray(10)
        mult(c, p.t, q.t2d)
        val zz = LongArray(10)
        if (q.z == null) {
            z1.copyInto(zz)
        } else {
            mult(zz, z1, q.z)
        }
        val d = LongArray(10)
        sum(d, zz, zz)
        sub(out.xyz.primary as LongArray, b, a)
        sum(out.xyz.secondary as LongArray, b, a)
        if (negate) {
            sub(out.xyz.tertiary as LongArray, d, c)
            sum(out.t, d, c)
        } else {
            sum(out.xyz.tertiary as LongArray, d, c)
            sub(out.t, d, c)
        }
    }
}
