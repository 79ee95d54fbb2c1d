/*
 * Pairs metadata with a raw PCM byte array. hashCode and toString go by the array's contents, not
 * its identity.
 */
package app.asr;

import java.util.Arrays;

public final class PendingVoiceArtifact {
    public final PendingVoiceArtifactMetadata metadata;
    public final byte[] pcm;

    public PendingVoiceArtifact(PendingVoiceArtifactMetadata metadata, byte[] pcm) {
        this.metadata = metadata;
        this.pcm = pcm;
    }

    public final PendingVoiceArtifactMetadata getMetadata() {
        return this.metadata;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingVoiceArtifact)) {
            return false;
        }
        PendingVoiceArtifact pendingVoiceArtifact = (PendingVoiceArtifact) obj;
        if (!D3.l_2.a(this.metadata, pendingVoiceArtifact.metadata) || !D3.l_2.a(this.pcm, pendingVoiceArtifact.pcm)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Content-based: two artifacts with equal metadata and identical bytes hash alike.
        // metadata must be non-null here.
        return Arrays.hashCode(this.pcm) + (this.metadata.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Lists every byte, so the text grows with the length of the audio.
        String arrays = Arrays.toString(this.pcm);
        return "PendingVoiceArtifact(metadata=" + this.metadata + ", pcm=" + arrays + ")";
    }
}
