/*
 * Runs one of many small zero-argument actions against a stored receiver, and the integer task id
 * fixed at construction decides which action runs. Both b() and execute() lead to the same switch.
 * Each case casts the receiver kept by ReferenceBase to the type that case expects, so an id
 * paired with the wrong receiver fails with a ClassCastException. Most cases forward one call to a
 * view model, controller or view and return Unit.INSTANCE. Case 4 is the large one: it checks
 * locked assets, builds the candidate lexicon packs, deploys a Rime runtime snapshot and assembles
 * the typing engine, and it rethrows any failure.
 */
package app.keyboard;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import androidx.lifecycle.ViewModelKt;

import app.asr.CallbackDispatcher;
import app.asr.DispatchLambda;
import app.asr.PipelineFunctionDispatcher;
import app.asr.ResultMerger;
import app.asr.flow.AsrFlowController;
import app.backup.ExportFlowState;
import app.backup.ExportStep;
import app.backup.ExportWizardViewModel;
import kotlin.jvm.internal.Intrinsics;
import app.collect.ReferenceBase;
import app.ime.CandidateOrigin;
import app.ime.DocumentLoadError;
import app.ime.SelectionFailure;
import app.keyboard.ui.AdaptiveFreqCache;
import app.keyboard.ui.AssociationCandidateProvider;
import app.keyboard.ui.CandidateList;
import app.keyboard.ui.ConsentKeys;
import app.keyboard.ui.DogfoodTypingEngineSetup;
import app.keyboard.ui.FallbackTypingEngine;
import app.keyboard.ui.InputSession;
import app.keyboard.ui.LearnedStateSupplier;
import app.keyboard.ui.QuoteCounter;
import app.keyboard.ui.SupplementalLexiconLogger;
import app.keyboard.ui.TraceLog;
import app.keyboard.ui.LibimeEngineSession;
import app.lexicon.staging.ChineseLexicon;
import app.lexicon.staging.Corrections;
import app.lexicon.staging.DictionaryEntry;
import app.lexicon.staging.LexiconReadResult;
import app.lexicon.staging.ParsedDictionary;
import app.lexicon.staging.PinyinSpellingEngine;
import app.lexicon.staging.ReadDiagnostic;
import app.lexicon.staging.ReadResult;
import app.lexicon.staging.RimeBootstrapAsset;
import app.lexicon.staging.RimeBootstrapResult;
import app.lexicon.staging.RimeCandidateProvider;
import app.lexicon.staging.RimeEngine;
import app.lexicon.staging.RimeLexiconPack;
import app.lexicon.staging.RimeRuntimePaths;
import app.lexicon.staging.RimeSessionOwner;
import app.lexicon.staging.RimeSessionRegistry;
import app.lexicon.staging.RimeSupport;
import app.lexicon.staging.SpellSuggester;
import app.lexicon.staging.SyllableSorter;
import app.lexicon.staging.UserLexiconStaging;
import app.lanvevel.AppHelpers;
import app.navigation.TermsNavigationAction;
import app.quicknote2.AppLockAuthenticator;
import app.quicknote2.NoteSessionManager;
import app.rime.runtime.RimeRuntime;
import app.ui2.AsrSettingsUi;
import app.ui2.CancelDownloadTask;
import app.ui2.ComposeUtils;
import app.ui2.DefaultServiceClaimUiState;
import app.ui2.DefaultServiceRedeemUiState;
import app.ui2.DurationExchangeTask;
import app.ui2.LanveVelSetupViewModel;
import app.ui2.MixedFunctionLambda;
import app.ui2.ModelPrepareTask;
import app.ui2.PreparedStateUpdater;
import app.ui2.ProperNounViewModel2;
import app.ui2.RefreshTask;
import app.ui2.RunWithDispatcherTask;
import app.ui2.SharedHelpersKt;
import app.ui2.UiStateLambda;
import app.update.UpdateViewModel;
import app.util.AppUtilsKt;
import association.ContinuationTable;
import builders.CorrectionChanges;
import builders.SegmentState;
import capture.ContentCaptureHandle;
import capture.ContentCaptureLookup;
import capture.ContentCaptureSetter;
import collections.ByteArrayUtils;
import collections.CollectionMapper;
import collections.CollectionUtils;
import kotlin.collections.EmptyList;
import collections.ListUtils;
import collections.MapFactory;
import collections.MutableCollectionHelper;
import com.prirofen.android.ime.typing.FullKeyboardDogfoodExtensionImpl;
import kotlin.Result.Failure;
import core.Pair;
import kotlin.ResultKt;
import core.ResultKt2;
import kotlin.Unit;
import coroutines.CoroutinesKt;
import files.FileUtils;
import flow.EventBus;
import functions.ActionCallback;
import ime.session.LibimeEngine;
import lexicon.BuiltinLexicon;
import loaders.ResourceLoader;
import nav.NavController;
import app.quicknote.QuickNoteViewModel;
import resources.ResourceHolder;
import kotlinx.coroutines.CoroutineScope;
import sequences.DroppedSequence;
import sequences.FilteredSequence;
import sequences.MatchSequence;
import sequences.NullPredicate;
import sequences.SequenceUtils;
import spelling.hints.CompactDictionary;
import kotlin.text.Charsets;
import text.MatchGroups;
import text.Regex;
import text.RegexMatch;
import text.StringMatchers;
import strings.StringUtils;
import app.speech.SpeechPipeline;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each instance is one bound action. Apart from what ReferenceBase keeps (receiver, owner, name,
 * signature, arity and flags), its only state is the task id.
 */
public final class BackgroundTask extends ReferenceBase implements C3.a_2 {
    /**
     * Selects the branch in execute(). Ids 0 through 28 have their own case, and any other value
     * goes to the default branch, which releases a ResourceHolder.
     */
    public final int taskId;

    /**
     * Hands the metadata to ReferenceBase in that class's own argument order, with flags before
     * owner. The receiver given here becomes the object that every case casts and acts on.
     */
    public BackgroundTask(int arity, Object receiver, Class owner, String name, String signature, int flags, int taskId) {
        super(arity, flags, owner, receiver, name, signature);
        this.taskId = taskId;
    }

    /**
     * Entry point required by the implemented interface. It runs execute(), so both routes share
     * one switch and one error path.
     */
    @Override
    public final Object b() {
        return execute();
    }

    /**
     * For cases that only cause side effects, the result is Unit.INSTANCE. Cases 0, 2, 3, 4 and 14
     * return a computed object instead, and case 0 can return null.
     */
    @Override
    public final Object execute() {
        // Any Throwable thrown by a case, checked or unchecked, leaves through rethrow, so callers
        // receive the original exception and not a wrapper.
        try {
            switch (this.taskId) {
            case 0: {
                View view = (View) ((ReferenceBase) this).receiver;
                // On API 30 and above, the view's content capture importance is set first. On API
                // 29 and above, its capture session is then wrapped together with the view. Below
                // 29, or when the view has no session, the result is null.
                int i = Build.VERSION.SDK_INT;
                if (i >= 30) {
                    ContentCaptureSetter.setImportance(view, 1);
                }
                if (i >= 29) {
                    ContentCaptureSession session = ContentCaptureLookup.getSession(view);
                    if (session != null) {
                        return new ContentCaptureHandle(session, view);
                    }
                }
                return null;
            }
            case 1: {
                ModelConfig entity = (ModelConfig) ((ReferenceBase) this).receiver;
                // clearFocus is called only when isFocused or hasFocus reports true, so an entity
                // without focus is left untouched.
                if (entity.isFocused() || entity.hasFocus()) {
                    entity.clearFocus();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Returns whatever focusedBounds produces; null is not checked here, so callers
                // must handle it.
                Object resolved = ((ModelConfig) ((ReferenceBase) this).receiver).focusedBounds();
                return resolved;
            }
            case 3:
                // Returns the result of commitSpaceNow as it is, so the caller gets that value and
                // not Unit.
                return ((InputSession) ((ReferenceBase) this).receiver).commitSpaceNow();
            case 4: {
                FullKeyboardDogfoodExtensionImpl extension = (FullKeyboardDogfoodExtensionImpl) ((ReferenceBase) this).receiver;
                // The runtime asset lock manifest drives everything that follows: every later
                // verifyAsset call receives the map built from this manifest's entries.
                String manifestPath = "vime_typing/runtime-asset-lock.json";
                InputStream inputStreamOpen = extension.appContext.getAssets().open(manifestPath);
                byte[] allBytes;
                // If reading fails, the stream is closed with the error attached as suppressed and
                // the original error is rethrown. If reading succeeds, the stream is closed with
                // no error attached.
                try {
                    Intrinsics.checkNotNull(inputStreamOpen);
                    allBytes = AsrSettingsUi.readAllBytes(inputStreamOpen);
                } catch (Throwable t) {
                    SharedHelpersKt.closeWithSuppressed(inputStreamOpen, t);
                    throw t;
                }
                SharedHelpersKt.closeWithSuppressed(inputStreamOpen, null);
                String manifestText = new String(allBytes, Charsets.UTF_8);
                // The manifest bytes are decoded as UTF-8 before JSON parsing. Malformed JSON
                // throws JSONException, which ends the whole case.
                JSONObject manifest = new JSONObject(manifestText);
                // Only schema version 1 is accepted. Any other value stops the build with an
                // IllegalStateException before any asset is read.
                if (!(manifest.getInt("schemaVersion") == 1)) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                JSONArray assets = manifest.getJSONArray("assets");
                // Indexes manifest entries by apkPath. put returns the value that was there
                // before, so a non-null result shows that the path was already seen.
                SegmentState assetsByPath = new SegmentState();
                int assetIndex = 0;
                int length = assets.length();
                while (assetIndex < length) {
                    JSONObject entry = assets.getJSONObject(assetIndex);
                    String lockedPath = entry.getString("apkPath");
                    Intrinsics.checkNotNull(lockedPath);
                    // Each path must start with assets/vime_typing/ and may appear only once. For
                    // example, if a second entry has the same apkPath, put returns the first entry
                    // and the loop throws, naming that path.
                    if (StringMatchers.startsWith(lockedPath, "assets/vime_typing/", false) && assetsByPath.put(lockedPath, entry) == null) {
                        assetIndex++;
                    } else {
                        throw new IllegalStateException(("Invalid or duplicate runtime asset path: " + lockedPath).toString());
                    }
                }
                Map map = assetsByPath.build();
                // Collects the Rime source assets in manifest order. Only entries under the
                // rime/source/ prefix are taken; the other entries stay reachable through the map
                // for later lookups.
                CorrectionChanges homes = ComposeUtils.createBuffer();
                int length2 = assets.length();
                for (int i4 = 0; i4 < length2; i4++) {
                    JSONObject entry2 = assets.getJSONObject(i4);
                    String apkPath = entry2.getString("apkPath");
                    Intrinsics.checkNotNull(apkPath);
                    if (StringMatchers.startsWith(apkPath, "assets/vime_typing/rime/source/", false)) {
                        String relativePath = StringUtils.removePrefix("assets/vime_typing/rime/source/", apkPath);
                        byte[] assetBytes = FullKeyboardDogfoodExtensionImpl.verifyAsset(map, extension, apkPath);
                        String sha256 = entry2.getString("sha256");
                        Intrinsics.checkNotNull(sha256);
                        // Each bootstrap asset keeps its relative path, its locked digest string
                        // and the bytes returned by verifyAsset. These assets are what the
                        // snapshot installs later.
                        homes.add(new RimeBootstrapAsset(relativePath, sha256, assetBytes));
                    }
                }
                CorrectionChanges rimeAssets = ComposeUtils.finalizeCursor(homes);
                // A manifest with no Rime source entries would leave nothing to deploy, so it is
                // rejected before any dictionary is parsed.
                if (rimeAssets.isEmpty()) {
                    throw new IllegalStateException("Runtime asset lock has no Rime source assets".toString());
                }
                int capacity = CollectionMapper.collectionSizeOrDefault(rimeAssets, 10);
                ArrayList names = new ArrayList(capacity);
                ListIterator nameIterator = rimeAssets.listIterator(0);
                while (nameIterator.hasNext()) {
                    names.add(((RimeBootstrapAsset) nameIterator.next()).relativePath);
                }
                // Compares the number of distinct relative paths with the number of assets. Any
                // shortfall means two assets would land on the same file name in the snapshot.
                if (CollectionUtils.toSet(names).size() != rimeAssets.size()) {
                    throw new IllegalStateException("Runtime asset lock has duplicate Rime source assets".toString());
                }
                List keys = ConsentKeys.authorizedKeys;
                // The product lexicon lock and its fixture are both fetched through the asset map
                // before the lock's contents are checked.
                byte[] lock = FullKeyboardDogfoodExtensionImpl.verifyAsset(map, extension, "assets/vime_typing/product/product-lexicon-lock.json");
                byte[] fixture = FullKeyboardDogfoodExtensionImpl.verifyAsset(map, extension, "assets/vime_typing/product/user-lexicon-typing-reader-v0.1.1.json");
                String lockText = new String(lock, Charsets.UTF_8);
                JSONObject lockJson = new JSONObject(lockText);
                // Each field of the product lexicon lock must equal a fixed expected value. The
                // first mismatch throws the generic "Check failed." error, so the message does not
                // say which field was wrong.
                if (!(lockJson.getInt("schemaVersion") == 1)) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                if (!Intrinsics.areEqual(lockJson.getString("contractVersion"), "1.0.1")) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                if (!Intrinsics.areEqual(lockJson.getString("lifecycleState"), "reader-first-frozen")) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                // The source block's declared fields must equal constants. The fixture's declared
                // size and digest are checked again further down against the actual fixture bytes.
                JSONObject sourceJson = lockJson.getJSONObject("source");
                if (!Intrinsics.areEqual(sourceJson.getString("repository"), "example-owner/Example_Product")) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                if (!Intrinsics.areEqual(sourceJson.getString("commit"), "2e856212afdb9b0c7ede0dc2b86214c5673ca361")) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                if (!Intrinsics.areEqual(sourceJson.getString("fixturePath"), "shared/test-cases/lexicon/user-lexicon-typing-reader-v0.1.1.json")) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                if (!Intrinsics.areEqual(sourceJson.getString("fixtureApkPath"), "assets/vime_typing/product/user-lexicon-typing-reader-v0.1.1.json")) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                // getInt throws a JSONException if the key is missing or not a number, so an
                // absent field stops the build just as a wrong value does.
                if (!(sourceJson.getInt("fixtureBytes") == 28995)) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                if (!Intrinsics.areEqual(sourceJson.getString("fixtureSha256"), "8a35ffd3cf9174b102674bde9dcf72ab83ac2f1ec6db5928b9bbe378d30642cc")) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                if (!(sourceJson.getInt("fixtureCaseCount") == 28)) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                if (!Intrinsics.areEqual(sourceJson.getString("fixtureInventoryDigest"), "92d70fe96b166cc81a18581e6dc9de0b1c4a40df0700b98a96c2ab9065615d1a")) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                if (!Intrinsics.areEqual(sourceJson.getString("schemaPath"), "shared/schemas/user-lexicon-payload-v3.schema.json")) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                if (!(sourceJson.getInt("schemaBytes") == 3237)) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                if (!Intrinsics.areEqual(sourceJson.getString("schemaSha256"), "f1f2b44056aa3b1118122ec465cedafa538185cfee3c7636f2089fb17e303452")) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                // The reader policy must report reader schema 3 with the expected payload type,
                // media type and file suffix, and both capability flags must be false.
                JSONObject policy = lockJson.getJSONObject("readerFirstPolicy");
                if (!(policy.getInt("readerSchemaVersion") == 3)) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                if (!Intrinsics.areEqual(policy.getString("payloadType"), "vime.user-lexicon.v3")) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                if (!Intrinsics.areEqual(policy.getString("mediaType"), "application/vnd.vime.user-lexicon-v3+json")) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                if (!Intrinsics.areEqual(policy.getString("fileSuffix"), ".vimelexicon3")) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                // A true flag fails the build. A missing key makes getBoolean throw a
                // JSONException, which also stops it.
                if (policy.getBoolean("writerCapabilityEnabled")) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                if (policy.getBoolean("silentRoleRemovalAllowed")) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                JSONObject authorization = lockJson.getJSONObject("authorization");
                // Every key in ConsentKeys.authorizedKeys must be present in the authorization
                // block and set to false. The error names the first key found true.
                for (String key : (List<String>) ConsentKeys.authorizedKeys) {
                    if (authorization.getBoolean(key)) {
                        throw new IllegalStateException((key + " must remain false").toString());
                    }
                }
                // The reader surface block must match fixed platform, role, applicability and
                // source-policy strings, and it must expect four global typing entries. The parsed
                // fixture is held to that same count below.
                JSONObject readerSurface = lockJson.getJSONObject("androidReader");
                if (!Intrinsics.areEqual(readerSurface.getString("platform"), "android")) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                if (!Intrinsics.areEqual(readerSurface.getString("role"), "typing-candidate")) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                if (!Intrinsics.areEqual(readerSurface.getString("applicability"), "applicable")) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                if (!Intrinsics.areEqual(readerSurface.getString("initialSourcePolicy"), "base-dictionary-plus-synthetic-fixture-only")) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                if (!(readerSurface.getInt("expectedGlobalTypingEntryCount") == 4)) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                // Checks the actual fixture against the declared values: first its byte length,
                // then the string formed from its SHA-256 digest. A fixture that differs by one
                // byte fails at least the digest comparison.
                if (!(fixture.length == 28995)) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(fixture);
                Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
                // joinToString with an empty separator joins one string per digest byte. The
                // CallbackDispatcher passed in does the per-byte formatting, and the joined text
                // must equal the expected digest string exactly.
                String fixtureDigest = ByteArrayUtils.joinToString(digest, "", null, null, new CallbackDispatcher(15), 30);
                if (!fixtureDigest.equals("8a35ffd3cf9174b102674bde9dcf72ab83ac2f1ec6db5928b9bbe378d30642cc")) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                L3.n_2 regex = ChineseLexicon.LATIN_WORD_PATTERN;
                String str = new String(fixture, Charsets.UTF_8);
                // Parses the fixture with the user lexicon reader. The result must contain exactly
                // four entries and no ReaderFirstBoundaryViolation diagnostics.
                LexiconReadResult lexiconReadResult = UserLexiconStaging.parseLexicon(str);
                if (!(lexiconReadResult.entryCount == 4)) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                DocumentLoadError violation = DocumentLoadError.ReaderFirstBoundaryViolation;
                Integer violationCount = (Integer) lexiconReadResult.diagnostics.counts.get(violation);
                // If the violation kind is absent from the counts map, it counts as zero, so a
                // parse that recorded no diagnostics of that kind passes.
                boolean noViolations = (violationCount != null ? violationCount.intValue() : 0) == 0;
                if (!noViolations) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                L3.n_2 regex2 = RimeCandidateProvider.NAME_PATTERN;
                Integer extensionPriority = 210;
                // Override table for dictionary priority. A dictionary whose parsed name is the
                // single key here gets 210, and every other dictionary gets the default of 200.
                Map map2 = MapFactory.mapOf(new Pair("vime_pinyin_ext", extensionPriority));
                ArrayList dictionaries = new ArrayList();
                ListIterator assetIterator = rimeAssets.listIterator(0);
                while (assetIterator.hasNext()) {
                    Object asset = assetIterator.next();
                    // The coverage dictionary is left out of the candidate packs only. It stays in
                    // rimeAssets, so it is still installed with the snapshot.
                    if (!((RimeBootstrapAsset) asset).relativePath.equals("vime_rime_core_v1_cov.dict.yaml")) {
                        dictionaries.add(asset);
                    }
                }
                ArrayList rimePacks = new ArrayList();
                ArrayList diagnostics = new ArrayList();
                // Collects every pronunciation syllable from all readable dictionaries, in
                // first-seen order and without duplicates. The same set feeds both the spelling
                // engine and the syllable sorter.
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                for (RimeBootstrapAsset rimeAsset : (ArrayList<RimeBootstrapAsset>) dictionaries) {
                    L3.n_2 regex3 = RimeCandidateProvider.NAME_PATTERN;
                    Intrinsics.checkNotNullParameter(rimeAsset, "asset");
                    byte[] rimeBytes = rimeAsset.bytes;
                    String rimeText = new String(rimeBytes, Charsets.UTF_8);
                    ParsedDictionary parse;
                    // The labelled block leaves parse null for any text that is not a usable Rime
                    // dictionary, exiting with break instead of nested conditions.
                    parsing: {
                        // Decoding inserts U+FFFD for malformed bytes, so any such character marks
                        // the whole file as unreadable.
                        if (StringUtils.containsChar(rimeText, '\ufffd')) {
                            parse = null;
                            break parsing;
                        }
                        List lines = SequenceUtils.toList(StringUtils.splitLines(rimeText));
                        // Index of the "..." line that ends the YAML header, or -1.
                        Iterator lineIterator = lines.iterator();
                        // headerEnd counts the lines before the first line that trims to three
                        // dots. For the lines a, b, ..., c it ends at 2; when no such line exists,
                        // it becomes -1.
                        int headerEnd = 0;
                        while (true) {
                            if (!lineIterator.hasNext()) {
                                headerEnd = -1;
                                break;
                            }
                            if (Intrinsics.areEqual(StringUtils.trim((String) lineIterator.next()).toString(), "...")) {
                                break;
                            }
                            headerEnd++;
                        }
                        if (headerEnd < 0) {
                            parse = null;
                            break parsing;
                        }
                        // Only lines before the terminator are searched for the marker comment and
                        // the name, so a marker that appears only in the body does not qualify.
                        List metadataLines = lines.subList(0, headerEnd);
                        boolean isRimeDictionary = false;
                        Iterator headerIterator = metadataLines.iterator();
                        while (headerIterator.hasNext()) {
                            if (Intrinsics.areEqual(StringUtils.trim((String) headerIterator.next()).toString(), "# Rime dictionary")) {
                                isRimeDictionary = true;
                                break;
                            }
                        }
                        if (!isRimeDictionary) {
                            parse = null;
                            break parsing;
                        }
                        String dictionaryName = null;
                        Iterator metadataIterator = metadataLines.iterator();
                        // Takes group 1 of the first header line that matches NAME_PATTERN. The
                        // loop stops at that line, so later matching lines are ignored.
                        while (dictionaryName == null && metadataIterator.hasNext()) {
                            RegexMatch match = RimeCandidateProvider.NAME_PATTERN.find(StringUtils.trim((String) metadataIterator.next()).toString());
                            dictionaryName = match != null ? (String) ((MatchGroups) match.groups()).get(1) : null;
                        }
                        if (dictionaryName == null) {
                            parse = null;
                            break parsing;
                        }
                        // Body lines start right after the terminator. Each line is mapped through
                        // the dispatcher, and null results are dropped by the filter, so lines
                        // that yield no entry simply vanish.
                        DroppedSequence iterable = SequenceUtils.drop(CollectionUtils.asSequence(lines), headerEnd + 1);
                        PipelineFunctionDispatcher action = new PipelineFunctionDispatcher(15);
                        MatchSequence items = new MatchSequence(iterable, action, 2);
                        NullPredicate predicate = NullPredicate.INSTANCE;
                        parse = new ParsedDictionary(dictionaryName, SequenceUtils.toList(new FilteredSequence(items, false, predicate)));
                    }
                    String path = rimeAsset.relativePath;
                    // An unparseable file is reported only if its text contains the Rime marker
                    // anywhere. Other files in the source folder are skipped without a diagnostic.
                    if (parse == null) {
                        if (StringUtils.contains(new String(rimeBytes, Charsets.UTF_8), "# Rime dictionary", false)) {
                            diagnostics.add(new ReadDiagnostic(path, "dictionary-unreadable"));
                        }
                    } else {
                        List list = parse.entries;
                        // A readable dictionary with no entries produces a diagnostic and no pack,
                        // and it adds no syllables.
                        if (list.isEmpty()) {
                            diagnostics.add(new ReadDiagnostic(path, "dictionary-has-no-prefix-entries"));
                        } else {
                            // The pack id joins the parsed name with the first 12 characters of
                            // the locked digest. For example, name n with a digest starting
                            // abcdef012345 gives locked-rime:n:abcdef012345.
                            String shaPrefix = StringUtils.take(rimeAsset.sha256, 12);
                            String packId = "locked-rime:" + parse.name + ":" + shaPrefix;
                            Iterator entryIterator = list.iterator();
                            while (entryIterator.hasNext()) {
                                MutableCollectionHelper.addTo(linkedHashSet, ((DictionaryEntry) entryIterator.next()).pronunciationSyllables);
                            }
                            Integer num = (Integer) map2.get(parse.name);
                            // A name missing from the override table falls back to 200, so only
                            // the listed dictionary ranks differently.
                            int priority = num != null ? num.intValue() : 200;
                            CandidateOrigin origin = CandidateOrigin.EngineBase;
                            RimeCandidateProvider provider = new RimeCandidateProvider(packId, list);
                            rimePacks.add(new RimeLexiconPack(packId, rimeAsset.relativePath, priority, origin, false, true, provider));
                        }
                    }
                }
                // Having no Rime pack does not stop the build; a diagnostic is queued for logging
                // instead.
                if (rimePacks.isEmpty()) {
                    diagnostics.add(new ReadDiagnostic("runtime-asset-lock", "no-readable-dictionary-pack"));
                }
                // Both objects are built over the same syllable set. If every dictionary was
                // unreadable, the set is empty.
                PinyinSpellingEngine pinyinSpellingEngine = new PinyinSpellingEngine(linkedHashSet);
                SyllableSorter syllableSorter = new SyllableSorter(linkedHashSet);
                Corrections corrections = SpellSuggester.EMPTY_RESULT;
                // The English lexicon is optional. A missing manifest entry, a missing file, a
                // digest mismatch or a rejected format each produces a ReadResult with a reason
                // diagnostic, and the build continues.
                JSONObject englishEntry = (JSONObject) map.get("assets/vime_typing/english/english_v1.bin");
                String englishSha = englishEntry != null ? englishEntry.getString("sha256") : null;
                byte[] englishBytes;
                try {
                    // The file is opened relative to the assets root, so the assets/ prefix is
                    // removed. Only FileNotFoundException counts as absent; any other read error
                    // propagates.
                    InputStream englishStream = extension.appContext.getAssets().open(StringUtils.removePrefix("assets/", "assets/vime_typing/english/english_v1.bin"));
                    try {
                        Intrinsics.checkNotNull(englishStream);
                        englishBytes = AsrSettingsUi.readAllBytes(englishStream);
                    } catch (Throwable t) {
                        SharedHelpersKt.closeWithSuppressed(englishStream, t);
                        throw t;
                    }
                    SharedHelpersKt.closeWithSuppressed(englishStream, null);
                } catch (FileNotFoundException missing) {
                    englishBytes = null;
                }
                ReadResult englishResult;
                englishLexicon: {
                    if (englishSha == null) {
                        englishResult = RimeSupport.loadEnglishDictionary("english-lexicon-not-locked");
                    } else if (englishBytes == null) {
                        englishResult = RimeSupport.loadEnglishDictionary("english-lexicon-missing");
                    } else {
                        byte[] digest2 = MessageDigest.getInstance("SHA-256").digest(englishBytes);
                        Intrinsics.checkNotNullExpressionValue(digest2, "digest(...)");
                        if (!ByteArrayUtils.joinToString(digest2, "", null, null, new UiStateLambda(10), 30).equals(englishSha)) {
                            englishResult = RimeSupport.loadEnglishDictionary("english-lexicon-digest-mismatch");
                        } else {
                            CompactDictionary dictionary;
                            try {
                                byte[] magic = CompactDictionary.MAGIC;
                                dictionary = AppHelpers.parseEnglishLexicon(englishBytes);
                            } catch (IllegalArgumentException rejected) {
                                englishResult = RimeSupport.loadEnglishDictionary("english-lexicon-format-rejected");
                                break englishLexicon;
                            }
                            // When the English lexicon loads, it becomes a single pack at priority
                            // 100, with a spell suggester over the parsed dictionary.
                            List englishPacks = ComposeUtils.singletonListOf(new RimeLexiconPack("english-lexicon-v1", "assets/vime_typing/english/english_v1.bin", 100, CandidateOrigin.EngineBase, false, true, new SpellSuggester(dictionary)));
                            englishResult = new ReadResult(englishPacks, EmptyList.INSTANCE);
                        }
                    }
                }
                // Rime and English diagnostics are merged and sent to the logger in a coroutine
                // launched on the extension scope. This method does not wait for that coroutine.
                ArrayList allDiagnostics = CollectionUtils.plus(diagnostics, englishResult.diagnostics);
                if (!allDiagnostics.isEmpty()) {
                    CoroutinesKt.launch(extension.scope, null, null, new SupplementalLexiconLogger(extension, allDiagnostics, null), 3);
                }
                // Packs are ordered as Rime packs, then the official fixture pack, then the
                // English packs; the continuation and learned-words packs are appended below.
                ArrayList packs = CollectionUtils.plus(CollectionUtils.plus(rimePacks, ComposeUtils.singletonListOf(new RimeLexiconPack("dogfood-official-fixture", "ime:DogfoodBaseLexicon", 100, CandidateOrigin.AuthorizedOfficialFixture, false, true, AssociationCandidateProvider.instance))), englishResult.packs);
                // The continuation table is fetched through the asset map like the other locked
                // assets, before its rows are scanned.
                byte[] continuationBytes = FullKeyboardDogfoodExtensionImpl.verifyAsset(map, extension, "assets/vime_typing/association/continuation_v1.tsv");
                // Start offsets of every non-empty line that is not a '#' comment.
                ArrayList rowStarts = new ArrayList();
                int lineEnd;
                // Scans the raw bytes for line starts. lineEnd stops at a newline or at the end of
                // the data, and the next line starts one byte later. For the bytes a, newline,
                // newline, #x, newline, b, the recorded starts are 0 and 6; the empty line and the
                // comment line are skipped.
                for (int lineStart = 0; lineStart < continuationBytes.length; lineStart = lineEnd + 1) {
                    for (lineEnd = lineStart; lineEnd < continuationBytes.length && continuationBytes[lineEnd] != '\n'; lineEnd++) {
                    }
                    if (lineEnd > lineStart && continuationBytes[lineStart] != '#') {
                        rowStarts.add(Integer.valueOf(lineStart));
                    }
                }
                int[] rows = CollectionUtils.toIntArray(rowStarts);
                // The table is built over the raw bytes and the row start offsets, and the
                // ordering check below reads keys from the table's data array.
                ContinuationTable continuationTable = new ContinuationTable(continuationBytes, 27, rows);
                int rowCount = rows.length;
                // Each row's key must sort strictly after the previous row's key. For example,
                // keys b then b, or c then b, throw with the later row's index. A table with zero
                // or one row skips the loop.
                for (int row = 1; row < rowCount; row++) {
                    int previousRow = rows[row - 1];
                    int keyEnd;
                    int keyStart = keyEnd = rows[row];
                    byte[] tableBytes;
                    // The key runs up to the first tab of the row.
                    while (true) {
                        tableBytes = (byte[]) continuationTable.data;
                        if (keyEnd >= tableBytes.length || tableBytes[keyEnd] == '\t') {
                            break;
                        }
                        keyEnd++;
                    }
                    if (continuationTable.compareKey(previousRow, ByteArrayUtils.copyOfRange(tableBytes, keyStart, keyEnd)) >= 0) {
                        throw new IllegalArgumentException(("continuation table keys must be strictly ascending at row " + row).toString());
                    }
                }
                // The continuation pack and the learned-words pack below both use priority 300.
                // The learned-words pack is the only pack here whose fifth flag is true.
                RimeLexiconPack continuationPack = new RimeLexiconPack("continuation-v1", "assets/vime_typing/association/continuation_v1.tsv", 300, CandidateOrigin.EngineBase, false, true, continuationTable);
                RimeLexiconPack[] extraPacks = new RimeLexiconPack[2];
                extraPacks[0] = continuationPack;
                // The learned-words store is shared: it backs this pack, and it is also passed
                // below to ResultMerger and both LearnedStateSupplier instances.
                AdaptiveFreqCache store = extension.newWordStore;
                Intrinsics.checkNotNullParameter(store, "store");
                // The learned-words lexicon is SpeechPipeline's variant over the store (its findAssociations).
                SpeechPipeline learnedWordsLexicon = new SpeechPipeline(store);
                extraPacks[1] = new RimeLexiconPack("learned-new-words", "ime:LearnedWordsLexicon", 300, CandidateOrigin.AuthorizedUserFixture, true, true, learnedWordsLexicon);
                ArrayList allPacks = CollectionUtils.plus(packs, ListUtils.listOf(extraPacks));
                // A single CandidateList covers all packs. The same list goes to the Rime engine
                // and to the fallback engine wrapping it.
                CandidateList candidateList = new CandidateList(allPacks);
                CoroutineScope scope = extension.scope;
                InputSession typingEngine = extension.typingEngine;
                Intrinsics.checkNotNullParameter(scope, "scope");
                Intrinsics.checkNotNullParameter(typingEngine, "controller");
                // The fallback is bound to the extension scope and the current typing engine, and
                // both must be non-null.
                DispatchLambda fallback = new DispatchLambda(scope, 7, typingEngine);
                // finished is read and cleared in one step here. When it was set, a reset is run
                // through the Rime session owner's thread, and a fresh snapshot install is forced
                // below.
                boolean finished = extension.finished;
                extension.finished = false;
                if (finished) {
                    Object resetResult;
                    try {
                        resetResult = ((Number) ((RimeSessionOwner) RimeSessionRegistry.sessionOwner.getValue()).executeOnOwnerThread(5000L, new UiStateLambda(27))).intValue();
                    } catch (Throwable t) {
                        resetResult = ResultKt.createFailure(t);
                    }
                    Integer failedCode = -1;
                    // A failed reset maps to -1, so the log reports ok=false. The reset code only
                    // affects this log line; the fresh install happens either way.
                    int resetCode = ((Number) (resetResult instanceof Failure ? failedCode : resetResult)).intValue();
                    UserLexiconStaging staging = UserLexiconStaging.Primary;
                    Log.w("VimeTypingEngine", "engine rebuild: native reset ok=" + (resetCode == 0) + ", forcing fresh slot deploy");
                }
                long jNanoTime = System.nanoTime();
                Object bootstrap;
                try {
                    // Runtime files live in a fixed child folder of the no-backup files directory,
                    // and RimeRuntime manages the snapshots there.
                    File filesDir = extension.appContext.getNoBackupFilesDir();
                    Intrinsics.checkNotNullExpressionValue(filesDir, "getNoBackupFilesDir(...)");
                    File rimeDir = FileUtils.resolveChild(filesDir, "vime-typing-rime");
                    RimeRuntime rimeRuntime = new RimeRuntime(rimeDir);
                    // After a reset, a new snapshot is always installed. Otherwise the active
                    // snapshot is reused only when its version equals the expected string, and an
                    // absent or different snapshot is reinstalled. The Boolean in the pair is true
                    // only when an existing snapshot was reused.
                    if (finished) {
                        RimeBootstrapResult deployed = rimeRuntime.installSnapshot(rimeAssets);
                        bootstrap = new Pair(deployed, Boolean.FALSE);
                    } else {
                        RimeBootstrapResult current = rimeRuntime.restoreActiveSnapshot();
                        if (current == null || !Intrinsics.areEqual(current.version, "h1-de4700e9-pinyin-0c6861ef-product-2e856212-assets-38c07adc")) {
                            current = null;
                        }
                        if (current != null) {
                            bootstrap = new Pair(current, Boolean.TRUE);
                        } else {
                            RimeBootstrapResult redeployed = rimeRuntime.installSnapshot(rimeAssets);
                            bootstrap = new Pair(redeployed, Boolean.FALSE);
                        }
                    }
                } catch (Throwable t) {
                    // Any failure during the snapshot work is captured as a Result failure instead
                    // of thrown, so it can be traced and logged before being rethrown further
                    // down.
                    bootstrap = ResultKt.createFailure(t);
                }
                if (!(bootstrap instanceof Failure)) {
                    ((Boolean) ((Pair) bootstrap).second).booleanValue();
                    TraceLog traceLog = TraceLog.INSTANCE;
                    // Elapsed milliseconds come from integer division of nanoseconds by 1,000,000;
                    // for example, 2,500,000 ns gives 2 ms.
                    long elapsedMillis = (System.nanoTime() - jNanoTime) / 1000000;
                    // On success, the trace records the first 8 characters of the expected
                    // snapshot version.
                    TraceLog.record(StringUtils.takeFirst("h1-de4700e9-pinyin-0c6861ef-product-2e856212-assets-38c07adc", 8));
                    synchronized (traceLog) {
                    }
                }
                Throwable failure = ResultKt2.exceptionOrNull(bootstrap);
                if (failure == null) {
                    Pair pair = (Pair) bootstrap;
                    AdaptiveFreqCache adaptiveFreqCache = extension.adaptiveStore;
                    AdaptiveFreqCache newWordStore = extension.newWordStore;
                    Intrinsics.checkNotNullParameter(adaptiveFreqCache, "adaptive");
                    Intrinsics.checkNotNullParameter(newWordStore, "learnedWords");
                    // Merging uses the adaptive store and the learned-words store, and two
                    // suppliers expose learned state from the learned-words store.
                    ResultMerger resultMerger = new ResultMerger(adaptiveFreqCache, 3, newWordStore);
                    LearnedStateSupplier learnedStateSupplier = new LearnedStateSupplier(newWordStore, 0);
                    LearnedStateSupplier learnedStateSupplier2 = new LearnedStateSupplier(newWordStore, 1);
                    Context context = extension.appContext;
                    Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
                    // The engine uses the runtime paths from the snapshot that was reused or
                    // installed, so a reused snapshot supplies its existing paths.
                    RimeRuntimePaths paths = ((RimeBootstrapResult) pair.first).paths;
                    AdaptiveFreqCache adaptiveFreqCache2 = extension.adaptiveStore;
                    // These references bind methods of the adaptive store and the spelling engine,
                    // so the Rime engine calls back into those same instances.
                    ActionHandler actionHandler = new ActionHandler(2, adaptiveFreqCache2, AdaptiveFreqCache.class, "boost", "boost-aa8c3WI(Ljava/lang/String;Ljava/lang/String;)I", 0, 6);
                    ActionHandler actionHandler2 = new ActionHandler(2, adaptiveFreqCache2, AdaptiveFreqCache.class, "headPromotion", "headPromotion-aa8c3WI(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/Long;", 0, 7);
                    ActionDispatcher actionDispatcher = new ActionDispatcher(1, pinyinSpellingEngine, PinyinSpellingEngine.class, "nineGridSegmentable", "nineGridSegmentable(Ljava/lang/String;)Z", 0, 5);
                    QuoteCounter quoteCounter = new QuoteCounter(pinyinSpellingEngine, 0);
                    QuoteCounter quoteCounter2 = new QuoteCounter(pinyinSpellingEngine, 1);
                    RimeEngine rimeEngine = new RimeEngine(paths, candidateList, null, new CallbackDispatcher(8), quoteCounter, quoteCounter2, actionDispatcher, actionHandler, actionHandler2, null);
                    // The fallback engine owns the Rime engine and the shared candidate list. It
                    // is the object closed when later construction steps fail.
                    FallbackTypingEngine fallbackTypingEngine = new FallbackTypingEngine(rimeEngine, fallback, candidateList);
                    LibimeEngineSession typingResources;
                    // If loading resources fails, the fallback engine is closed before the error
                    // propagates, so no half-built engine remains open.
                    try {
                        typingResources = ResourceLoader.load(context);
                    } catch (Throwable t) {
                        fallbackTypingEngine.close();
                        throw t;
                    }
                    LibimeEngine libimeEngine;
                    try {
                        // The libime engine wraps the fallback engine. A failure here also closes
                        // the fallback engine before rethrowing.
                        libimeEngine = new LibimeEngine(fallbackTypingEngine, typingResources, resultMerger, learnedStateSupplier, learnedStateSupplier2);
                    } catch (Throwable t) {
                        fallbackTypingEngine.close();
                        throw t;
                    }
                    // The result carries the finished engine together with the spelling engine and
                    // syllable sorter built from the collected syllables.
                    return new DogfoodTypingEngineSetup(libimeEngine, pinyinSpellingEngine, syllableSorter);
                }
                // On bootstrap failure, the error is classified and its class name is traced. A
                // warning is then logged with the kind, class, message and the direct cause's
                // class and message, which are null without a cause, and the original failure is
                // thrown.
                SelectionFailure kind = FallbackTypingEngine.classifyFailure(failure);
                TraceLog traceLog = TraceLog.INSTANCE;
                Class failureClass = failure.getClass();
                long elapsedMillis = (System.nanoTime() - jNanoTime) / 1000000;
                Intrinsics.checkNotNullParameter(kind, "kind");
                TraceLog.record(failureClass.getSimpleName());
                kind.toString();
                synchronized (traceLog) {
                }
                String simpleName = failure.getClass().getSimpleName();
                String message = failure.getMessage();
                Throwable cause = failure.getCause();
                String causeName = cause != null ? cause.getClass().getSimpleName() : null;
                Throwable cause2 = failure.getCause();
                String causeMessage = cause2 != null ? cause2.getMessage() : null;
                StringBuilder builder = new StringBuilder("engine create failed site=bootstrap kind=");
                builder.append(kind);
                builder.append(" cause=");
                builder.append(simpleName);
                builder.append(": ");
                builder.append(message);
                builder.append("; causedBy=");
                builder.append(causeName);
                builder.append(": ");
                Log.w("VimeTypingEngine", builder.append(causeMessage).toString());
                throw failure;
            }
            case 5: {
                AsrFlowController asrFlowController = (AsrFlowController) ((ReferenceBase) this).receiver;
                // reset runs before start on every invocation, so a new flow never continues from
                // the previous run's state.
                asrFlowController.reset();
                asrFlowController.start();
                return Unit.INSTANCE;
            }
            case 6:
                ((AsrFlowController) ((ReferenceBase) this).receiver).cancel();
                return Unit.INSTANCE;
            case 7: {
                NavController navController = (NavController) ((ReferenceBase) this).receiver;
                // Registers a settings route whose action is bound to this same controller. Case 8
                // does the same thing for its own receiver.
                navController.addRoute("settings", new TermsNavigationAction(navController, 0));
                return Unit.INSTANCE;
            }
            case 8: {
                NavController navController2 = (NavController) ((ReferenceBase) this).receiver;
                navController2.addRoute("settings", new TermsNavigationAction(navController2, 0));
                return Unit.INSTANCE;
            }
            case 9:
                ((QuickNoteViewModel) ((ReferenceBase) this).receiver).commitPreference();
                return Unit.INSTANCE;
            case 10:
                ((QuickNoteViewModel) ((ReferenceBase) this).receiver).commitPreference();
                return Unit.INSTANCE;
            case 11:
                ((QuickNoteViewModel) ((ReferenceBase) this).receiver).commitPreference();
                return Unit.INSTANCE;
            case 12:
                ((QuickNoteViewModel) ((ReferenceBase) this).receiver).commitPreference();
                return Unit.INSTANCE;
            case 13:
                ((AppLockAuthenticator) ((ReferenceBase) this).receiver).recordUnlockTime();
                return Unit.INSTANCE;
            case 14:
                // Returns the lexicon's terms directly as the case result.
                return ((BuiltinLexicon) ((ReferenceBase) this).receiver).getTerms();
            case 15:
                ((NoteSessionManager) ((ReferenceBase) this).receiver).dismissOrganizationConsent();
                return Unit.INSTANCE;
            case 16:
                ((NoteSessionManager) ((ReferenceBase) this).receiver).dismissOrganizationConsent();
                return Unit.INSTANCE;
            case 17: {
                LanveVelSetupViewModel lanveVelSetupViewModel = (LanveVelSetupViewModel) ((ReferenceBase) this).receiver;
                lanveVelSetupViewModel.getClass();
                // Settings are updated through a lambda bound to this view model. Model
                // preparation is then launched in the view model scope; it runs asynchronously and
                // is cancelled together with that scope.
                lanveVelSetupViewModel.updateSettings(new MixedFunctionLambda(lanveVelSetupViewModel, 0));
                CoroutinesKt.launch(ViewModelKt.getViewModelScope(lanveVelSetupViewModel), null, null, new ModelPrepareTask(lanveVelSetupViewModel), 3);
                return Unit.INSTANCE;
            }
            case 18:
                ((LanveVelSetupViewModel) ((ReferenceBase) this).receiver).evalBridge.getClass();
                return Unit.INSTANCE;
            case 19: {
                LanveVelSetupViewModel lanveVelSetupViewModel2 = (LanveVelSetupViewModel) ((ReferenceBase) this).receiver;
                lanveVelSetupViewModel2.evalBridge.getClass();
                // Launches cancellation of the download in the view model scope and returns at
                // once without waiting.
                CoroutinesKt.launch(ViewModelKt.getViewModelScope(lanveVelSetupViewModel2), null, null, new CancelDownloadTask(lanveVelSetupViewModel2), 3);
                return Unit.INSTANCE;
            }
            case 20: {
                LanveVelSetupViewModel lanveVelSetupViewModel3 = (LanveVelSetupViewModel) ((ReferenceBase) this).receiver;
                lanveVelSetupViewModel3.evalBridge.getClass();
                // Launches a refresh in the view model scope; the case returns before the refresh
                // finishes.
                CoroutinesKt.launch(ViewModelKt.getViewModelScope(lanveVelSetupViewModel3), null, null, new RefreshTask(lanveVelSetupViewModel3), 3);
                return Unit.INSTANCE;
            }
            case 21: {
                LanveVelSetupViewModel lanveVelSetupViewModel4 = (LanveVelSetupViewModel) ((ReferenceBase) this).receiver;
                EventBus eventBus = lanveVelSetupViewModel4.claimState;
                DefaultServiceClaimUiState defaultServiceClaimUiState = (DefaultServiceClaimUiState) eventBus.getValue();
                if (defaultServiceClaimUiState != null) {
                    // Whenever a claim state exists, the cancel state is cleared, even when no
                    // submission follows.
                    lanveVelSetupViewModel4.clearCancelState();
                    // Submission requires a state that is neither loading nor submitting, an offer
                    // that exists and is applicable, and an available role. If any condition
                    // fails, nothing is submitted.
                    if (!defaultServiceClaimUiState.loading && !defaultServiceClaimUiState.submitting && defaultServiceClaimUiState.offer != null && defaultServiceClaimUiState.isOfferApplicable() && lanveVelSetupViewModel4.isRoleAvailable(defaultServiceClaimUiState.role)) {
                        DefaultServiceClaimUiState submittingState = DefaultServiceClaimUiState.copy(defaultServiceClaimUiState, true, null, null, 11);
                        // The copied state is published before the coroutine is launched, and the
                        // coroutine receives both the new state and the original state.
                        eventBus.set(null, submittingState);
                        CoroutinesKt.launch(ViewModelKt.getViewModelScope(lanveVelSetupViewModel4), null, null, new PreparedStateUpdater(lanveVelSetupViewModel4, submittingState, defaultServiceClaimUiState), 3);
                    }
                }
                return Unit.INSTANCE;
            }
            case 22: {
                LanveVelSetupViewModel lanveVelSetupViewModel5 = (LanveVelSetupViewModel) ((ReferenceBase) this).receiver;
                DefaultServiceClaimUiState defaultServiceClaimUiState2 = (DefaultServiceClaimUiState) lanveVelSetupViewModel5.claimState.getValue();
                // A claim is retried only when a state exists, it is neither loading nor
                // submitting, and it has no offer. clearClaim runs before claimRole for the same
                // role.
                if (defaultServiceClaimUiState2 != null && !defaultServiceClaimUiState2.loading && !defaultServiceClaimUiState2.submitting && defaultServiceClaimUiState2.offer == null) {
                    lanveVelSetupViewModel5.clearClaim();
                    lanveVelSetupViewModel5.claimRole(defaultServiceClaimUiState2.role);
                }
                return Unit.INSTANCE;
            }
            case 23:
                ((LanveVelSetupViewModel) ((ReferenceBase) this).receiver).clearClaim();
                return Unit.INSTANCE;
            case 24: {
                LanveVelSetupViewModel lanveVelSetupViewModel6 = (LanveVelSetupViewModel) ((ReferenceBase) this).receiver;
                EventBus eventBus2 = lanveVelSetupViewModel6.offerState;
                DefaultServiceRedeemUiState defaultServiceRedeemUiState = (DefaultServiceRedeemUiState) eventBus2.getValue();
                // Only a non-blank code is submitted, and only while the state is neither busy nor
                // completed and the role is available. The code is trimmed before it is used or
                // stored.
                if (defaultServiceRedeemUiState != null && !defaultServiceRedeemUiState.busy && !defaultServiceRedeemUiState.completed && !StringUtils.isBlank(defaultServiceRedeemUiState.code) && lanveVelSetupViewModel6.isRoleAvailable(defaultServiceRedeemUiState.role)) {
                    String code = StringUtils.trim(defaultServiceRedeemUiState.code).toString();
                    // Reuse the request id while the same code is resubmitted.
                    String requestId = Intrinsics.areEqual(lanveVelSetupViewModel6.lastSavedKey, code) ? lanveVelSetupViewModel6.lastSavedId : null;
                    if (requestId == null) {
                        // A new trimmed code gets a fresh random UUID, and the saved key and id
                        // pair is replaced. Submitting the same code again reuses the stored id.
                        requestId = UUID.randomUUID().toString();
                        lanveVelSetupViewModel6.lastSavedKey = code;
                        lanveVelSetupViewModel6.lastSavedId = requestId;
                        Intrinsics.checkNotNullExpressionValue(requestId, "also(...)");
                    }
                    DefaultServiceRedeemUiState busyState = DefaultServiceRedeemUiState.copy(defaultServiceRedeemUiState, code, true, false, null, 9);
                    // The busy copy is published first; the exchange task then receives the code,
                    // the request id, the busy state and the original state.
                    eventBus2.set(null, busyState);
                    CoroutinesKt.launch(ViewModelKt.getViewModelScope(lanveVelSetupViewModel6), null, null, new DurationExchangeTask(lanveVelSetupViewModel6, code, requestId, busyState, defaultServiceRedeemUiState), 3);
                }
                return Unit.INSTANCE;
            }
            case 25:
                ((LanveVelSetupViewModel) ((ReferenceBase) this).receiver).clearOffer();
                return Unit.INSTANCE;
            case 26: {
                ProperNounViewModel2 properNounViewModel2 = (ProperNounViewModel2) ((ReferenceBase) this).receiver;
                properNounViewModel2.getClass();
                // Launches the view model's task in its own scope and returns without waiting for
                // it.
                CoroutinesKt.launch(ViewModelKt.getViewModelScope(properNounViewModel2), null, null, new RunWithDispatcherTask(properNounViewModel2), 3);
                return Unit.INSTANCE;
            }
            case 27:
                ((UpdateViewModel) ((ReferenceBase) this).receiver).requestCheck(true, true);
                return Unit.INSTANCE;
            case 28: {
                kotlinx.coroutines.flow.MutableStateFlow eventBus3 = ((ExportWizardViewModel) ((ReferenceBase) this).receiver).wizardState;
                // Reads the current state and tries compareAndSet with a copy moved to the
                // SetPassword step. If another update changed the state in between, the loop reads
                // again and retries until it wins.
                while (true) {
                    Object value = eventBus3.getValue();
                    ExportFlowState exportFlowState = (ExportFlowState) value;
                    if (eventBus3.compareAndSet(value, ExportFlowState.copy$default(exportFlowState, ExportStep.SetPassword, null, null, null, null, null, 30))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            default:
                ((ResourceHolder) ((ReferenceBase) this).receiver).release();
                return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword here only marks this path as ending for
            // Java's flow rules.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked because of erasure, so any Throwable, checked or not, is
        // thrown exactly as it came in.
        throw (T) thrown;
    }
}
