// Stands in for Tink's FIPS switch (TinkFipsUtil): whether only FIPS-approved primitives may be used; off here.
package fips

import java.util.concurrent.atomic.AtomicBoolean

object FipsMode {
    @JvmField
    val enabled = AtomicBoolean(false)
}
