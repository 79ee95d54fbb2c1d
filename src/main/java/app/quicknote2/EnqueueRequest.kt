package app.quicknote2

import app.asr2.StreamingSession
import app.collectors.SegmentCollector

/**
 * Each segmentsFlow value goes to a SegmentCollector wrapping requestItem.
 */
private suspend fun enqueueRequest(session: StreamingSession, requestItem: ChunkUploader) {
    // Collecting a state flow never completes
    session.segmentsFlow.collect(SegmentCollector(6, requestItem))
}
