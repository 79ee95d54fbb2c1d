/*
 * Scans 16-bit little-endian PCM in a RandomAccessFile in 3200-byte chunks to choose segment cut
 * points. A cut is made after at least 12 000 ms if five quiet chunks in a row are seen, at 20 000
 * ms regardless, or at pcmEnd when the input is final. readPos and the counters persist between
 * calls, so each findSplitPoint call resumes where the previous one stopped. closeSegment returns
 * the Slice and resets the state to start the next segment at the cut.
 */
package app.quicknote2;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class SilenceSplitter {

    public int silenceCount;
    public int silentChunks;
    public long segmentStart;
    public long readPos;
    public final byte[] chunkBuffer;
    private final int chunkSizeBytes;
    public final int minSilentChunks;
	{
    	this.minSilentChunks = 5;    // quiet chunks in a row needed before a split
    	this.chunkSizeBytes = 3200;
	}
    
    public SilenceSplitter(long segmentStart) {
	    this.segmentStart = segmentStart;
	    this.readPos = segmentStart;
	    this.chunkBuffer = new byte[chunkSizeBytes];
    }
    
    
    public final Slice findSplitPoint(RandomAccessFile raf, long pcmEnd, boolean isFinal) throws IOException {
 
	    long chunkSizeBytes = this.chunkSizeBytes;
	
	    // Only whole chunks are read; a partial tail waits for a later call or the final flush.
	    while (readPos + chunkSizeBytes <= pcmEnd) {
	        raf.seek(readPos);
	        raf.readFully(this.chunkBuffer);
	        readPos += chunkSizeBytes;
	
	        // compute RMS of this chunk
	        long sum = 0;
	        int samples = this.chunkBuffer.length / 2;
	        for (int i = 0; i + 1 < this.chunkBuffer.length; i += 2) {
	            int lo = this.chunkBuffer[i] & 0xFF;
	            int hi = this.chunkBuffer[i + 1];
	            // The high byte keeps its sign, so samples range from -32768 to 32767.
	            short sample = (short) (hi << 8 | lo);
	            sum += (long) sample * sample;
	        }
	
	        double rms = Math.sqrt((double) sum / (double) samples);
	        // A chunk is quiet when its RMS is at most 300; an all-zero chunk gives 0.
	        boolean silent = rms <= 300;
	
	        // Despite its name, silenceCount grows only on chunks that are not quiet.
	        if (!silent) silenceCount += 1;
	        silentChunks = silent ? silentChunks + 1 : 0;
	
	        // Byte offset divided by 32 gives milliseconds, so one chunk is 100 ms. For example,
	        // 120 chunks make 384 000 bytes, or 12 000 ms.
	        long durationMs = (readPos - segmentStart) / 32L;
	
	        if (durationMs >= 12000 && silentChunks >= minSilentChunks) {
	            // leave leading silence for the next segment to provide context.
	            long splitAt = readPos - (long) (minSilentChunks / 2 + 1) * chunkSizeBytes;
	            return closeSegment(splitAt, "target_silence");
	        }
	
	        // Checked after the silence rule, so a segment that qualifies for both is cut at the
	        // quiet point.
	        if (durationMs >= 20000) {
	            return closeSegment(readPos, "max");
	        }
	
	        // loop again
	    }
	
	    
	    // When the input is final, whatever is left, even less than a chunk, becomes the last
	    // slice. Otherwise null means no cut yet.
	    if (isFinal && pcmEnd > segmentStart) {
	        return closeSegment(pcmEnd, "tail");
	    }
	
	    return null;
    }
    
	public final Slice closeSegment(long endPos, String reason) {
	    Slice slice = new Slice(segmentStart,
	            endPos, 
	            100L * silenceCount,
	            reason);
	    // Moves both positions to the cut and clears the counters, so the next segment starts
	    // counting from endPos.
	    segmentStart = endPos;
	    readPos = endPos;
	    silentChunks = 0;
	    silenceCount = 0;
	    return slice;
	}
}
