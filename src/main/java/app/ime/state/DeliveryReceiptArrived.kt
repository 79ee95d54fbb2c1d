package app.ime.state

import app.ime.EngineMessage
import app.ime.TypingDeliveryReceipt
import app.ime.TypingQueryVariant
import app.ime.TypingViewSessionLease

/**
 * The host's receipt for the delivery a DeliveringState waits on (its actionId), with the sequence
 * the next request takes, the sequence of the provisional text for leftover input, and the syllable
 * hint that leftover input was typed under.
 */
class DeliveryReceiptArrived(
    @JvmField val session: TypingViewSessionLease,
    @JvmField val actionId: Long,
    @JvmField val receipt: TypingDeliveryReceipt,
    @JvmField val nextSeq: Long,
    @JvmField val provisionalSequence: Long? = null,
    @JvmField val queryVariant: TypingQueryVariant? = null,
) : EngineMessage
