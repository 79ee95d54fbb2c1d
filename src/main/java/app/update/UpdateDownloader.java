/*
 * Manages one pending update APK. It saves the chosen channel entry, the DownloadManager id and
 * the source URL in a private SharedPreferences file, and publishes progress as
 * UpdateDownloadState values through stateFlow, which state wraps. startDownload enqueues the
 * system download and records it. verifyDownload copies the finished file into internal storage
 * and checks it against the entry and the installed app, ending in Ready or Failed. The
 * constructor restores the saved entry and resets everything when the saved download no longer
 * fits it. discardDownload removes both the copied file and the system download.
 */
package app.update;

import R3.K_2;
import R3.P_2;
import R3.e0_2;

import W2.L;
import W2.v0_2;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.Uri;
import android.os.Build;

import app.lexicon.staging.ValueMapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

public final class UpdateDownloader {
    public final Context context;
    public final DownloadManager downloadManager;
    public final SharedPreferences prefs;
    public final W3.c_2 scope;
    public final c4.r_2 json;
    public UpdateChannelInfo updateInfo;
    public long downloadId;
    public String downloadUrl;
    public final e0_2 stateFlow;
    public final K_2 state;

    public UpdateDownloader(Context context) {
        this.context = context;
        this.downloadManager = context.getSystemService(DownloadManager.class);
        // Mode 0 is Context.MODE_PRIVATE. The keys used in this file are candidate, downloadId and
        // downloadUrl.
        this.prefs = context.getSharedPreferences("app-update-download", 0);
        this.scope = W3.d_2.a();
        this.json = v0_2.l(new ValueMapper(10));
        // The candidate is JSON written by startDownload with the same serializer; when the key is
        // absent, updateInfo stays null.
        String candidate = this.prefs.getString("candidate", null);
        this.updateInfo = candidate != null ? (UpdateChannelInfo) this.json.b(UpdateChannelInfo.Companion.serializer(), candidate) : null;
        // -1 is the value meaning no enqueued download, the same one discardDownload writes back.
        this.downloadId = this.prefs.getLong("downloadId", -1L);
        this.downloadUrl = this.prefs.getString("downloadUrl", null);
        this.stateFlow = P_2.c(new UpdateDownloadState(this.updateInfo, null, 0L, 0L, null, null, 62));
        this.state = new K_2(this.stateFlow);
        if (this.downloadId >= 0L) {
            // A pending download is only kept when it still belongs to the stored candidate.
            UpdateChannelInfo currentUpdateInfo = this.updateInfo;
            String apkOssUrl = currentUpdateInfo != null ? currentUpdateInfo.apkOssUrl : null;
            if (apkOssUrl != null && !L3.q_2.I0(apkOssUrl)) {
                if (p3.o_2.j0(new String[]{currentUpdateInfo != null ? currentUpdateInfo.apkOssUrl : null, currentUpdateInfo != null ? currentUpdateInfo.apkUrl : null}).contains(this.downloadUrl)) {
                    // This early return is the only way to keep the restored download. Every other
                    // case, including a null candidate, falls through to the reset below.
                    return;
                }
            }
            // discardDownload must run before updateInfo is cleared, because it uses the
            // candidate's apkName to find the internal copy.
            this.discardDownload();
            this.updateInfo = null;
            // clear() drops all three keys, and commit writes them synchronously, so the reset is
            // stored before the constructor returns.
            this.prefs.edit().clear().commit();
            this.stateFlow.m(null, new UpdateDownloadState(null, null, 0L, 0L, null, null, 63));
        }
    }

    // Copies the downloaded APK into internal storage and checks hash, package, version and signers.
    public static final void verifyDownload(UpdateDownloader updateDownloader, UpdateChannelInfo updateChannelInfo) throws IOException {
        try {
            // The Verifying state goes to stateFlow before any file work, so it is already set if
            // a later step throws.
            UpdateDownloadState verifying = new UpdateDownloadState(updateChannelInfo, DownloadPhase.Verifying, 0L, 0L, null, null, 60);
            e0_2 stateFlow = updateDownloader.stateFlow;
            stateFlow.m(null, verifying);
            Context context = updateDownloader.context;
            // getExternalFilesDir returns null when shared storage is unavailable. The downloaded
            // file lives under this directory, as startDownload arranged.
            File externalFilesDir = context.getExternalFilesDir(null);
            if (externalFilesDir == null) {
                throw new IOException("Update storage unavailable");
            }
            File downloadedFile = new File(externalFilesDir, c1.a_2.h("updates/", updateChannelInfo.apkName));
            File installDir = new File(context.getFilesDir(), "updates");
            if (!installDir.exists() && !installDir.mkdirs()) {
                throw new IOException("\u65e0\u6cd5\u521b\u5efa\u5b89\u88c5\u76ee\u5f55");
            }
            // All checks read this internal copy. The same file is handed on as Ready and is the
            // one discardDownload deletes.
            File apkFile = new File(installDir, updateChannelInfo.apkName);
            z3.l_2.W(downloadedFile, apkFile, true);
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            int sdkInt = Build.VERSION.SDK_INT;
            // 134217728 requests signing certificates, 64 the legacy signatures.
            PackageInfo installedInfo = packageManager.getPackageInfo(packageName, sdkInt >= 28 ? 134217728 : 64);
            PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(apkFile.getPath(),
                    sdkInt >= 28 ? 134217728 : 64);
            // An archive that cannot be parsed ends as Failed without throwing.
            if (archiveInfo == null) {
                updateDownloader.reportFailure("\u5b89\u88c5\u5305\u65e0\u6cd5\u8bfb\u53d6\uff0c\u8bf7\u91cd\u65b0\u66f4\u65b0");
            } else {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                FileInputStream fileInputStream = new FileInputStream(apkFile);
                try {
                    // Hashes the copy in 64 KiB chunks; read returns -1 at end of file.
                    byte[] byArray = new byte[65536];
                    while (true) {
                        int read = fileInputStream.read(byArray);
                        if (read < 0) {
                            break;
                        }
                        messageDigest.update(byArray, 0, read);
                    }
                } catch (Throwable throwable) {
                    try {
                        throw throwable;
                    } finally {
                        L.h0(fileInputStream, throwable);
                    }
                }
                L.h0(fileInputStream, null);
                String currentPackageName = context.getPackageName();
                String installedVersionName = installedInfo.versionName;
                int installedVersionCode = installedInfo.versionCode;
                String apkHash = p3.l_2.z0(messageDigest.digest(), "", null, null, new ValueMapper(9), 30);
                String archivePackageName = archiveInfo.packageName;
                String archiveVersionName = archiveInfo.versionName;
                // A null archive versionName becomes empty, so the version check fails with its
                // message instead of throwing.
                if (archiveVersionName == null) {
                    archiveVersionName = "";
                }
                long archiveVersionCode;
                // API 28 and later read the long version code; older releases use the int field.
                if (Build.VERSION.SDK_INT >= 28) {
                    archiveVersionCode = archiveInfo.getLongVersionCode();
                } else {
                    archiveVersionCode = archiveInfo.versionCode;
                }
                Set archiveSigners = UpdateDownloader.signatureHashes(archiveInfo);
                Set installedSigners = UpdateDownloader.signatureHashes(installedInfo);
                // Manifest hashes are lowercased with Locale.ROOT before they are compared.
                String expectedHash = updateChannelInfo.apkSha256.toLowerCase(Locale.ROOT);
                // Checks run in a fixed order and the first failure picks the message. The order
                // is: file hash; package name; version code and name against the entry; version
                // code above the installed one; signers equal to the installed app's; and signers
                // against the value derived from certificateSha256. For example, a correct file
                // whose code equals the installed code fails at the fourth check. The two signer
                // checks share one message.
                String failure = !apkHash.equals(expectedHash) ? "\u5b89\u88c5\u5305\u6821\u9a8c\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u68c0\u67e5\u66f4\u65b0" : (!archivePackageName.equals(currentPackageName) ? "\u5b89\u88c5\u5305\u4e0e\u5f53\u524d\u5e94\u7528\u4e0d\u5339\u914d" : (archiveVersionCode != updateChannelInfo.versionCode || !archiveVersionName.equals(updateChannelInfo.versionName) ? "\u5b89\u88c5\u5305\u7248\u672c\u4e0e\u66f4\u65b0\u8bf4\u660e\u4e0d\u4e00\u81f4" : (archiveVersionCode <= installedVersionCode ? "\u6b64\u7248\u672c\u65e0\u9700\u5b89\u88c5\uff0c\u8bf7\u91cd\u65b0\u68c0\u67e5\u66f4\u65b0" : (!archiveSigners.equals(installedSigners) ? "\u5b89\u88c5\u5305\u7b7e\u540d\u4e0e\u5f53\u524d\u5e94\u7528\u4e0d\u5339\u914d\uff0c\u8bf7\u4f7f\u7528\u76f8\u540c\u6e20\u9053" : (!archiveSigners.equals(W2.D_2.q0(updateChannelInfo.certificateSha256.toLowerCase(Locale.ROOT))) ? "\u5b89\u88c5\u5305\u7b7e\u540d\u4e0e\u5f53\u524d\u5e94\u7528\u4e0d\u5339\u914d\uff0c\u8bf7\u4f7f\u7528\u76f8\u540c\u6e20\u9053" : null)))));
                if (failure != null) {
                    updateDownloader.reportFailure(failure);
                } else {
                    // On success the verified internal copy is attached to the Ready state.
                    stateFlow.m(null, new UpdateDownloadState(updateChannelInfo, DownloadPhase.Ready, 0L, 0L, null, apkFile, 28));
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as NameNotFoundException or NoSuchAlgorithmException escape
            // unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns SHA-256 digests of the package's signing certificates. It uses SigningInfo's content
     * signers on API 28 and later and the legacy signatures array below that. Missing signer data
     * yields an empty collection, and each digest is formatted with the same call used for the APK
     * hash in verifyDownload.
     */
    public static Set signatureHashes(PackageInfo pkg) throws NoSuchAlgorithmException {
        Signature[] signers;
        if (Build.VERSION.SDK_INT >= 28) {
            SigningInfo signingInfo = pkg.signingInfo;
            signers = signingInfo != null ? signingInfo.getApkContentsSigners() : null;
        } else {
            signers = pkg.signatures;
        }
        if (signers == null) {
            signers = new Signature[0];
        }
        ArrayList<String> collection = new ArrayList<>(signers.length);
        for (Signature cert : signers) {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(cert.toByteArray());
            collection.add(p3.l_2.z0(digest, "", null, null, new ValueMapper(9), 30));
        }
        return p3.n_2.n1(collection);
    }

    /**
     * Needs updateInfo to be set first and throws IllegalStateException without it, or when
     * external storage or the updates directory is unavailable. It enqueues the APK, saves the
     * candidate, id and URL, and then reports Downloading. phase goes into the same state slot
     * that reportFailure uses for its message.
     */
    public final void startDownload(String url, String phase) {
        UpdateChannelInfo updateChannelInfo = this.updateInfo;
        if (updateChannelInfo == null) {
            throw new IllegalStateException("Required value was null.");
        }
        File externalFilesDir = this.context.getExternalFilesDir(null);
        if (externalFilesDir == null) {
            throw new IllegalStateException("Required value was null.");
        }
        File file = new File(externalFilesDir, "updates");
        if (!file.exists() && !file.mkdirs()) {
            throw new IllegalStateException("\u65e0\u6cd5\u521b\u5efa\u66f4\u65b0\u76ee\u5f55");
        }
        Uri uri = Uri.parse(url);
        // Visibility 0 is VISIBILITY_VISIBLE. The destination updates/apkName under the external
        // files dir must match the path verifyDownload reads.
        DownloadManager.Request request = new DownloadManager.Request(uri).setTitle("Vime " + updateChannelInfo.versionName).setMimeType("application/vnd.android.package-archive").setNotificationVisibility(0).setDestinationInExternalFilesDir(this.context, null, "updates/" + updateChannelInfo.apkName);
        // The id and URL are saved before the state changes, so the constructor can restore and
        // re-check the download after a restart.
        this.downloadId = this.downloadManager.enqueue(request);
        this.downloadUrl = url;
        // commit is synchronous, and the candidate is stored as JSON with the serializer the
        // constructor reads back.
        this.prefs.edit().putString("candidate", this.json.c(UpdateChannelInfo.Companion.serializer(), updateChannelInfo)).putLong("downloadId", this.downloadId).putString("downloadUrl", url).commit();
        UpdateDownloadState downloading = new UpdateDownloadState(updateChannelInfo, DownloadPhase.Downloading, 0L, 0L, phase, null, 44);
        this.stateFlow.m(null, downloading);
    }

    /**
     * The Failed state keeps the current updateInfo alongside the message, so the entry stays
     * visible after an error.
     */
    public final void reportFailure(String message) {
        UpdateDownloadState failed = new UpdateDownloadState(this.updateInfo, DownloadPhase.Failed, 0L, 0L, message, null, 44);
        this.stateFlow.m(null, failed);
    }

    /**
     * Deletes the internal copy named after the candidate and removes the DownloadManager entry,
     * which also cancels it and deletes its file. It then resets the id and URL in memory only.
     * Preferences are left alone, so callers clear them separately, as the constructor does. It
     * works with a null candidate or with no download.
     */
    public final void discardDownload() {
        UpdateChannelInfo updateChannelInfo = this.updateInfo;
        if (updateChannelInfo != null) {
            new File(this.context.getFilesDir(), "updates/" + updateChannelInfo.apkName).delete();
        }
        if (this.downloadId >= 0L) {
            this.downloadManager.remove(this.downloadId);
        }
        this.downloadId = -1L;
        this.downloadUrl = null;
    }

    /**
     * Continuation-style suspending call: the result of running StartDownloadJob for this entry is
     * discarded, and callers see either the suspension marker or Unit.
     */
    public final Object download(UpdateChannelInfo updateChannelInfo, kotlin.coroutines.Continuation continuation) {
        V3.e_2 defaultDispatcher = O3.E_2.a;
        Object object = O3.w_2.D(V3.d_2.f, new StartDownloadJob(this, updateChannelInfo, null), continuation);
        return object == t3.a_2.COROUTINE_SUSPENDED ? object : kotlin.Unit.INSTANCE;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
