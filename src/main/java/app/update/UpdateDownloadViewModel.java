/*
 * Ties a screen to an UpdateDownloader. progress is taken directly from the downloader's state,
 * while progressFlow and readyFlow wrap mutableProgress and mutableReady, which start as null and
 * false.
 */
package app.update;

import R3.K_2;
import R3.P_2;
import R3.e0_2;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateDownloadViewModel extends ViewModel {
	public final K_2 progress;
	public final e0_2 mutableProgress=P_2.c(null);

	public final K_2 progressFlow;
	public final e0_2 mutableReady=P_2.c(Boolean.FALSE);

	public final K_2 readyFlow;
	public final UpdateDownloader download;
	public boolean started;

	public UpdateDownloadViewModel(UpdateDownloader download) {
		Intrinsics.checkNotNullParameter(download, "download");
		this.download=download;
		progress=download.state;

		progressFlow=new K_2(mutableProgress);

		readyFlow=new K_2(mutableReady);
	}
}
