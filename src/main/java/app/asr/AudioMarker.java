/*
 * Empty marker interface; PcmChunk implements it to tag audio payloads.
 */
package app.asr;

public interface AudioMarker {
}
