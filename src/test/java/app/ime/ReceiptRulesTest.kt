package app.ime

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The rules every editor-write receipt shares, as the keyboard's cleanup and delivery receipts meet them. */
class ReceiptRulesTest {
    @Test
    fun aCleanupWithNothingComposingIsReceiptedAndARejectedPostNeedsTheAdaptersReceipt() {
        // The composing controller's cleanup with nothing composing: no post needed, on the adapter's receipt.
        val cleanup = LifecycleCleanupReceipt(PostStatus.NoPostRequired, WriteProof.AdapterReceipt, 0)
        assertEquals(0, cleanup.hostPostCount)
        assertThrows(IllegalArgumentException::class.java) { TypingDeliveryReceipt(PostStatus.RejectedAfterPost, WriteProof.None, 1) }
        assertThrows(IllegalArgumentException::class.java) { TypingDeliveryReceipt(PostStatus.AttemptedUnverified, WriteProof.None, 0) }
    }
}
