package app.presence

/**
 * What the stats screen shows of the daily-presence choice: whether the upload channel is open,
 * whether the stored choice has been read, whether it is on (disclosed), whether it was turned off
 * before, whether reading failed (fallback), the last error and whether a save is running.
 */
data class CacheState(
    @JvmField val uploadAvailable: Boolean = true,
    @JvmField val loaded: Boolean = false,
    @JvmField val disclosed: Boolean = false,
    @JvmField val statsPreviouslyDisabled: Boolean = false,
    @JvmField val fallback: Boolean = false,
    @JvmField val error: String? = null,
    @JvmField val saving: Boolean = false,
) {
    /** A set bit in mask takes that field's default (bit 1 loaded ... bit 32 error); saving is false. */
    constructor(
        uploadAvailable: Boolean, loaded: Boolean, disclosed: Boolean,
        statsPreviouslyDisabled: Boolean, fallback: Boolean, error: String?, mask: Int,
    ) : this(
        if (mask and 1 != 0) true else uploadAvailable,
        if (mask and 2 != 0) false else loaded,
        if (mask and 4 != 0) false else disclosed,
        if (mask and 8 != 0) false else statsPreviouslyDisabled,
        if (mask and 16 != 0) false else fallback,
        if (mask and 32 != 0) null else error,
    )

    companion object {
        /** A set bit in mask keeps the source's value: 2 loaded, 32 error, 64 saving; the rest is kept. */
        @JvmStatic
        fun copy(state: CacheState, loaded: Boolean, saving: Boolean, error: String?, mask: Int): CacheState =
            state.copy(
                loaded = if (mask and 2 != 0) state.loaded else loaded,
                error = if (mask and 32 != 0) state.error else error,
                saving = if (mask and 64 != 0) state.saving else saving,
            )
    }
}
