// Stand-in for androidx.compose.ui.input.pointer.util.VelocityTracker under its minified name: one
// VelocityTracker1D per axis (a for x, b for y) and the time of the last change added (c).
package x0

class c_2 {
    @JvmField val a = VelocityTracker1D()
    @JvmField val b = VelocityTracker1D()
    @JvmField var c: Long = 0L
}

/** One axis: the last 20 samples in a ring (d) and the slot the next one takes (e); a adds a sample. */
class VelocityTracker1D {
    @JvmField val d = arrayOfNulls<DataPointAtTime>(20)
    @JvmField var e = 0

    fun a(dataPoint: Float, timeMillis: Long) {
        d[e] = DataPointAtTime(timeMillis, dataPoint)
        e = (e + 1) % d.size
    }
}

class DataPointAtTime(@JvmField val time: Long, @JvmField val dataPoint: Float)
