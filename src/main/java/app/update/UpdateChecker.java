/*
 * Coroutine body that checks for an update. It tries the primary and then the fallback manifest
 * URL, decodes the JSON into an UpdateManifest, validates it step by step and returns one result
 * object. Only an IOException from the fetch moves on to the next URL; a decode or validation
 * failure ends the check with an UnavailableUpdate carrying a fixed message. create copies the
 * constructor arguments into a fresh instance and stores the scope, invoke builds that instance
 * and runs invokeSuspend with Unit, and invokeSuspend reads the scope to check for cancellation
 * before each fetch.
 */
package app.update;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.suspending.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import strings.StringUtils;

import java.io.IOException;
import java.util.List;
import java.util.regex.Pattern;

public final class UpdateChecker extends SuspendLambda implements Function2 {
	/**
	 * Set by create to the CoroutineScope the body runs in; invokeSuspend casts it back to check
	 * for cancellation.
	 */
	public Object scope;
	public final CurrentBuildInfo context;
	public final UpdateManifestFetcher fetcher;
	public final String primaryUrl;
	public final String fallbackUrl;

	public UpdateChecker(String primaryUrl, String fallbackUrl, UpdateManifestFetcher fetcher, CurrentBuildInfo context, Continuation completion) {
		super(2, completion);
		this.primaryUrl = primaryUrl;
		this.fallbackUrl = fallbackUrl;
		this.fetcher = fetcher;
		this.context = context;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		return ((UpdateChecker) create(((CoroutineScope) p1), (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		// A new instance per invocation keeps the scope field tied to one run instead of to the
		// shared lambda.
		UpdateChecker checker = new UpdateChecker(primaryUrl, fallbackUrl, fetcher, context, completion);
		checker.scope = value;
		return checker;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		UpdateManifestFetcher fetcher = this.fetcher;
		// Rethrows if the resumed result carries a failure, before any work starts.
		ResultKt.throwOnFailure(result);

		CoroutineScope scope = (CoroutineScope) this.scope;
		Object value;
		List urls = (List) p3.n_2.D0(p3.l_2.u0(new String[]{primaryUrl, fallbackUrl}));
		int index = 0;
		while (index < urls.size()) {
			String url = (String) urls.get(index++);
			// Throws CancellationException if the coroutine was cancelled, so a cancelled check
			// stops before the next network call.
			JobKt.ensureActive(scope.getCoroutineContext());

			String json;
			try {
				json = fetcher.fetchJson(url);
			} catch (IOException unused) {
				// A network failure is the only case that falls through to the next URL; for
				// example, a failing primary with a working fallback still yields a result from
				// the fallback.
				continue;
			}

			CurrentBuildInfo context = this.context;
			UpdateManifest manifest;
			try {
				manifest = (UpdateManifest) fetcher.config.json.decodeFromString(UpdateManifest.Companion.serializer(), json);
			} catch (SerializationException unused) {
				// Malformed JSON, or a manifest missing a required field, ends the check at once
				// instead of trying the fallback.
				value = new UnavailableUpdate("\u66f4\u65b0\u6e05\u5355\u683c\u5f0f\u4e0d\u6b63\u786e");
				return value;
			} catch (IllegalArgumentException unused) {
				// Other decoding rejections that surface as IllegalArgumentException also end the
				// check, with their own message.
				value = new UnavailableUpdate("\u66f4\u65b0\u6e05\u5355\u65e0\u6cd5\u8bfb\u53d6");
				return value;
			}

			// Only format version 1 is accepted; the checks below run in order and the first one
			// that fails picks the message.
			if (manifest.formatVersion != 1) {
				value = new UnavailableUpdate("\u66f4\u65b0\u6e05\u5355\u7248\u672c\u4e0d\u652f\u6301");
			} else if (!Intrinsics.areEqual(manifest.packageName, "com.prirofen.android")) {
				value = new UnavailableUpdate("\u66f4\u65b0\u6e05\u5355\u5305\u540d\u4e0d\u5339\u914d");
			} else {

				// Only the "release" entry of channels is consulted; any other keys are ignored.
				UpdateChannelInfo info = (UpdateChannelInfo) manifest.channels.get("release");
				if (info == null) {
					value = new UnavailableUpdate("\u6ca1\u6709 Release \u6e20\u9053\u66f4\u65b0");
				} else if (!UpdateManifestFetcher.isHttpsUrl(info.releaseUrl)) {
					value = new UnavailableUpdate("\u66f4\u65b0\u6e05\u5355\u53d1\u5e03\u94fe\u63a5\u65e0\u6548");
				} else {
					// Expected file name built from the version name; for versionName 1.2.3 it is
					// V_IME-v1.2.3-release.apk.
					String expectedApkName = StringUtils.appendAll(new StringBuilder("V_IME-v"), info.versionName, "-release.apk");
					StringBuilder obj = new StringBuilder();
					// Builds the one acceptable apkUrl from a fixed prefix, the version name and
					// the expected file name.
					obj.append("https://github.com/example-user/V_IME_releases/releases/download/android-v");
					obj.append(info.versionName);
					obj.append("/");
					obj.append(expectedApkName);

					String expectedGitHubApkUrl = obj.toString();
					obj = new StringBuilder();
					// The second expected URL also embeds versionCode; for 1.2.3 and 375 its path
					// ends in 1.2.3/375/V_IME-v1.2.3-release.apk.
					obj.append("https://updates.example/downloads/android/");
					obj.append(info.versionName);
					obj.append("/");
					obj.append(info.versionCode);
					obj.append("/");
					obj.append(expectedApkName);

					String expectedOssApkUrl = obj.toString();
					// the manifest must point exactly at the expected download locations
					if (Intrinsics.areEqual(info.apkName, expectedApkName) && Intrinsics.areEqual(info.apkUrl, expectedGitHubApkUrl) && Intrinsics.areEqual(info.apkOssUrl, expectedOssApkUrl)
							&& UpdateManifestFetcher.isHttpsUrl(info.apkOssUrl) && UpdateManifestFetcher.isHttpsUrl(info.apkUrl) && info.versionCode > 0) {
						// The version name must be three dot-separated numbers with an optional
						// hyphen suffix, such as 1.2.3 or 1.2.3-beta.1; matches() requires the
						// whole string to fit.
						Pattern cmp = Pattern.compile("[0-9]+\\.[0-9]+\\.[0-9]+(?:-[A-Za-z0-9.-]+)?");
						Intrinsics.checkNotNullExpressionValue(cmp, "compile(...)");
						String versionName = info.versionName;
						Intrinsics.checkNotNullParameter(versionName, "input");
						if (cmp.matcher(versionName).matches()) {
							// Both hash strings must be exactly 64 hex characters in either case;
							// any other length or character falls through to the shared failure
							// message.
							cmp = Pattern.compile("[a-fA-F0-9]{64}");
							Intrinsics.checkNotNullExpressionValue(cmp, "compile(...)");
							String apkSha256 = info.apkSha256;
							Intrinsics.checkNotNullParameter(apkSha256, "input");
							if (cmp.matcher(apkSha256).matches()) {
								cmp = Pattern.compile("[a-fA-F0-9]{64}");
								Intrinsics.checkNotNullExpressionValue(cmp, "compile(...)");
								String certificateSha256 = info.certificateSha256;
								Intrinsics.checkNotNullParameter(certificateSha256, "input");
								// When all three patterns match, versionCode 375 gives
								// AvailableUpdate, while 374 or lower gives UpToDateResult; both
								// carry the build info and the channel info.
								if (cmp.matcher(certificateSha256).matches()) {
									// only a build newer than this one counts as an update
									return info.versionCode > 374 ? new AvailableUpdate(context, info) : new UpToDateResult(context, info);
								}
							}
						}
					}
					// Any failed file-name, URL, version-code or pattern check ends here with one
					// shared message.
					value = new UnavailableUpdate("\u66f4\u65b0\u6e05\u5355\u5b89\u88c5\u5305\u4fe1\u606f\u65e0\u6548");
				}
			}
			return value;
		}
		// Reached only when every URL failed with IOException, or the list was empty, so the check
		// reports itself as unavailable rather than throwing.
		value = new UnavailableUpdate("\u7f51\u7edc\u4e0d\u53ef\u7528\uff0c\u6682\u65f6\u65e0\u6cd5\u68c0\u67e5\u66f4\u65b0");
		return value;
	}
}
