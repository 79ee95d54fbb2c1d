/*
 * Builds a complete WAV file in memory from raw 16-bit mono PCM at 16000 Hz. It writes a 44-byte
 * little-endian RIFF header and then copies the PCM bytes unchanged. Apart from the null check,
 * the input is neither converted nor validated, so the caller must already supply that format.
 */
package app.audio;

import kotlin.jvm.internal.Intrinsics;

import strings.Charsets;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

public final class WavEncoder {

    /**
     * 将 PCM 原始 16-bit 字节数组包装为 WAV 文件字节。
     * 添加 44 字节 RIFF WAVE 头部。
     */
    public static byte[] encodeWav(byte[] pcm) {
        Intrinsics.checkNotNullParameter(pcm, "pcm");
        short numChannels = 1;
        short bitsPerSample = 16;
        int dataSize = pcm.length;
        // The output array holds the header and the payload together. For example, 32000 PCM bytes
        // (one second) give 32044 bytes.
        byte[] header = new byte[44 + dataSize];

        // Every multi-byte header field in WAV is little-endian, so the buffer order must be set
        // before any putInt or putShort.
        ByteBuffer buf = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
        Charset charset = Charsets.TEXT_CHARSET;

        // RIFF 块描述符
        byte[] bytes = "RIFF".getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        buf.put(bytes);
        // For 32000 PCM bytes this writes 32036, which is the 36 header bytes after this field
        // plus the data.
        buf.putInt(dataSize + 36);  // 文件大小 - 8
        byte[] bytes2 = "WAVE".getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes2, "getBytes(...)");
        buf.put(bytes2);

        // fmt  子块
        byte[] bytes3 = "fmt ".getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes3, "getBytes(...)");
        buf.put(bytes3);
        buf.putInt(16);           // 子块大小
        buf.putShort((short) 1);  // 音频格式 (1 = PCM)
        buf.putShort(numChannels);
        buf.putInt(16000);        // 采样率
        // 16000 × 1 × 2 = 32000 bytes per second. The block align below is 1 × 2 = 2 bytes per
        // sample frame.
        buf.putInt(16000 * numChannels * (bitsPerSample / 8));  // 字节率
        buf.putShort((short) (numChannels * (bitsPerSample / 8))); // 块对齐
        buf.putShort(bitsPerSample);

        // data 子块
        byte[] bytes4 = "data".getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes4, "getBytes(...)");
        buf.put(bytes4);
        buf.putInt(dataSize);      // 数据大小
        // The array was sized exactly, so this final put fills it to the last byte.
        buf.put(pcm);

        return header;
    }
}
