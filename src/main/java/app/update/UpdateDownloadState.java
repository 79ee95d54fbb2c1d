/*
 * Immutable snapshot of a download: channel info, phase, bytes so far, expected total, an optional
 * message and the resulting file. Value equality over all six fields lets observers compare
 * successive snapshots.
 */
package app.update;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class UpdateDownloadState {
	public final File file;
	public final UpdateChannelInfo info;
	public final DownloadPhase phase;
	public final long bytes;
	public final long total;
	public final String message;

	/**
	 * Each set bit in mask replaces the matching argument with a default: 0x01 info null, 0x02
	 * phase Idle, 0x04 bytes 0, 0x08 total -1, 0x10 message null, 0x20 file null. For example,
	 * mask 0x3F gives an idle state with everything cleared.
	 */
	public UpdateDownloadState(UpdateChannelInfo info, DownloadPhase phase, long bytes, long total, String message, File file, int mask) {
		if ((mask & 0x01) != 0)
			info=null;
		if ((mask & 0x02) != 0)
			phase=DownloadPhase.Idle;
		// phase is checked after its default is applied, so an explicit null throws only when bit
		// 0x02 is not set.
		Intrinsics.checkNotNullParameter(phase, "phase");
		if ((mask & 0x04) != 0)
			bytes=0L;
		if ((mask & 0x08) != 0)
			total=-1L;
		if ((mask & 0x10) != 0)
			message=null;
		if ((mask & 0x20) != 0)
			file=null;
		this.info=info;
		this.phase=phase;
		this.bytes=bytes;
		this.total=total;
		this.message=message;
		this.file=file;
	}

	@Override
	public final boolean equals(Object other) {
		if (this==other)
			return true;
		if (!(other instanceof UpdateDownloadState))return false;
		UpdateDownloadState state=(UpdateDownloadState) other;
		if (!Intrinsics.areEqual(info, state.info))return false;
		if (phase!=state.phase)return false;
		if (bytes!=state.bytes)return false;
		if (total!=state.total)return false;
		if (!Intrinsics.areEqual(message, state.message))return false;
		if (!Intrinsics.areEqual(file, state.file))return false;
		return true;
	}

	@Override
	public final int hashCode() {
		int result=(((info==null?0:info.hashCode()) * 0x1f) + phase.hashCode()) * 0x1f;
		result=(result + Long.hashCode(bytes)) * 0x1f;
		result=(result + Long.hashCode(total)) * 0x1f;
		result=(result + (message==null?0:message.hashCode())) * 0x1f;
		result=result + (file==null ? 0 : file.hashCode());
		return result;
	}

	@Override
	public final String toString() {
		String result="UpdateDownloadState(info=" + info + ", phase=" + phase + ", bytes=" + bytes + ", total=" + total
			+ ", message=" + message + ", file=" + file + ")";
		return result;
	}
}
