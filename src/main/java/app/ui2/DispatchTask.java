package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.ViewModelKt;

import app.keyboard.ui2.Defaults;
import app.keyboard.ui2.KeyboardLambda;

import async.Launcher;


import app.asr.ActionLambda;

import collect.AccessorsKt;
import collect.CollectionAdds;
import collect.CollectionMapper;
import collect.CollectionUtils;
import collect.Destructured;
import collect.EmptyListObject;
import collect.EmptySetObject;
import collect.ListUtils;

import com.prirofen.android.ime.VImeInputMethodService;

import config.ConfigValue;

import core.FailedResult;
import core.Holder;
import core.ResultFactory;
import core.ResultInspector;
import core.UnitValue;

import descriptors.EnumCodec;
import descriptors.EnumTypeDescriptor;
import descriptors.TypeDescriptor;

import editor.EditorContext;

import errors.UnexpectedBranch;

import format.TextBuilders;

import functions.Producer;

import hashing.HashHelper;

import json.AlternateNames;
import json.JsonFormat;

import jsonnames.NameMaps;

import app.keyboard.ComparatorAdapter;

import links.LinkItem;

import model.Entry;

import notes.NotesDefaults;
import notes.NotesRefreshBlock;
import notes.NotesViewModel;

import app.rewrite.ChineseNumeralNormalizer;
import app.rewrite.ContextLeakVerdict;
import app.rewrite.MeasurementKind;
import numerals.NormalizedAmount;
import app.rewrite.PostprocessAction;
import app.rewrite.RewriteCandidate;

import prefs.Selection;

import ranges.IntInterval;
import ranges.IntSpan;
import ranges.IntSpanIterator;

import app.lexicon.staging.GeneratedCandidate;
import app.lexicon.staging.LexiconStateException;
import builders.CorrectionChanges;
import app.asr.ProviderConfig;
import app.ime.CompositionMode;
import app.ime.FuzzyPair;
import app.ime.InputMethod;
import app.ime.SelectionFailure;
import app.ime.TypingCandidate;
import app.ime.TypingQueryVariant;
import app.ime.TypingRawPrefixConsumption;
import app.ime.TypingSuggestionRequest;
import app.ime.TypingViewSessionLease;
import app.ime.UiLanguage;
import app.lexicon.staging.CollectedCorrectionEvidence;
import app.lexicon.staging.CollectedSuggestion;
import app.lexicon.staging.RimeEngine;
import app.lexicon.staging.RimeSessionOwner;
import app.lexicon.staging.RimeSupport;
import app.lexicon.staging.RimeWireCandidate;
import app.lexicon.staging.RimeWireResult;
import app.lexicon.staging.ScoreResult;
import app.lexicon.staging.TypingSpellingConfig;
import app.lexicon.staging.UserLexiconStaging;
import app.lexicon.staging.SortKeys;

import screens.FileImportBlock;
import screens.FileImportViewModel;
import screens.ScreenController;
import screens.ScreenUiState;

import sequences.FilteredSeq;
import sequences.MappedSeq;
import kotlin.sequences.Sequence;
import sequences.SeqOps;

import serial.DescriptorKinds;
import serial.StructureDescriptor;

import state.ValueHolder;

import app.quicknote2.DispatchLambda;

import text.CompiledRegex;
import text.MatchGroups;
import text.RegexMatch;
import strings.StringUtils;

import app.ime.CandidateKind;
import app.ime.CandidateOrigin;
import app.ime.CandidateSource;
import app.ime.MatchKind;
import app.ime.NineGridKeys;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;

/**
 * A single Producer whose action depends on kind. The types of first and second change with kind
 * and are cast per case.
 */
public final class DispatchTask implements Producer
{
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchTask(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds a name-to-index map for decoding a structure's elements from JSON alternate names.
     * Element names are added too, but only in case-insensitive enum mode.
     */
    private final Object buildIndex() {
        boolean lowercase;
        LinkedHashMap namesMap = new LinkedHashMap<>();
        JsonFormat jsonFormat = (JsonFormat) this.second;
        boolean caseInsensitive = jsonFormat.configuration.decodeEnumsCaseInsensitive;
        StructureDescriptor descriptor = (StructureDescriptor) this.first;
        // Lowercasing applies only when decodeEnumsCaseInsensitive is on and the descriptor is an
        // enum.
        if (caseInsensitive && Objects.equals(descriptor.kind(), DescriptorKinds.ENUM_KIND)) {
            lowercase = true;
        } else {
            lowercase = false;
        }
        // Validation runs before any name is added to the map.
        NameMaps.validate(descriptor, jsonFormat);
        int l = descriptor.elementCount();
        for (int i = 0; i < l; i++) {
            Iterable h = descriptor.elementAnnotations(i);
            ArrayList arrayList = new ArrayList<>();
            for (Object obj : h) {
                if (obj instanceof AlternateNames) {
                    arrayList.add(obj);
                }
            }
            AlternateNames alternateNames = (AlternateNames) CollectionUtils.singleOrNull(arrayList);
            if (alternateNames != null) {
                String[] names = alternateNames.names();
                if (names != null) {
                    for (String str : names) {
                        if (lowercase) {
                            // Locale.ROOT keeps case mapping independent of the device locale,
                            // such as the Turkish dotless i.
                            str = str.toLowerCase(Locale.ROOT);
                        }
                        NameMaps.putName(namesMap, descriptor, str, i);
                    }
                }
            }
            String recolorBackToDarkRight = lowercase ? descriptor.elementName(i).toLowerCase(Locale.ROOT) : null;
            if (recolorBackToDarkRight != null) {
                NameMaps.putName(namesMap, descriptor, recolorBackToDarkRight, i);
            }
        }
        // An empty result is replaced by the shared AccessorsKt.EMPTY.
        return namesMap.isEmpty() ? AccessorsKt.EMPTY : namesMap;
    }

    /**
     * Turns each regex match into a rewrite candidate. Group 1 is a numeral converted to Arabic
     * digits, and group 2 is the unit.
     */
    private final Object buildRules() {
        for (RegexMatch SystemColorScheme : (List<RegexMatch>) this.first) {
            ChineseNumeralNormalizer i = ChineseNumeralNormalizer.INSTANCE;
            String digits = ChineseNumeralNormalizer.toArabicDigits((String) ((MatchGroups) SystemColorScheme.groupValues()).get(1), false);
            // A match whose numeral cannot be converted is skipped.
            if (digits == null) {
                continue;
            } else {
                String baseColor = ChineseNumeralNormalizer.joinUnit(digits, (String) ((MatchGroups) SystemColorScheme.groupValues()).get(2));
                MeasurementKind unit = ChineseNumeralNormalizer.classifyUnit((String) ((MatchGroups) SystemColorScheme.groupValues()).get(2));
                // Pattern.quote makes digits and unit match literally, even when they contain
                // regex metacharacters.
                String quotedDigits = Pattern.quote(digits);
                String literal = (String) ((MatchGroups) SystemColorScheme.groupValues()).get(2);
                literal = Pattern.quote(literal);
                // With digits "3" and unit "kg", leftExpr matches both "3kg" and "3 kg".
                String pattern = HashHelper.join(quotedDigits, "\\s*", literal);
                CompiledRegex leftExpr = new CompiledRegex(pattern, 0);
                // rightExpr matches the whole original match text literally.
                String quotedValue = Pattern.quote(SystemColorScheme.value());
                CompiledRegex rightExpr = new CompiledRegex(quotedValue);
                ContextLeakVerdict verdict = ContextLeakVerdict.SourceChineseRenderingCorrection;
                PostprocessAction action = PostprocessAction.CorrectSourceRendering;
                IntInterval range = SystemColorScheme.range();
                NormalizedAmount amount = ChineseNumeralNormalizer.buildAmount(ChineseNumeralNormalizer.classifyUnit((String) ((MatchGroups) SystemColorScheme.groupValues()).get(2)), digits, (String) ((MatchGroups) SystemColorScheme.groupValues()).get(2));
                RewriteCandidate ChineseConverter = new RewriteCandidate(unit, baseColor, leftExpr, rightExpr, verdict, action, false, range, amount, null, 2880);
                ((CorrectionChanges) this.second).add(ChineseConverter);
            }
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invokeSuspend() {
        try {
            // These locals are shared across all cases. Cases that do not assign them rely on
            // these starting values.
            String preedit = "";
            boolean spelled = false;
            Number failedHandle = null;
            boolean lastPage = true;
            switch (this.kind) {
                case 0: {
                    PanelViewModel viewModel = (PanelViewModel) this.first;
                    // The refresh runs in the view model's scope and is only launched here, so the
                    // flag is cleared before the refresh finishes.
                    Launcher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new PanelRefreshBlock(viewModel, null), 3);
                    ((ValueHolder) this.second).setValue(Boolean.FALSE);
                    return UnitValue.INSTANCE;
                }
                case 1: {
                    Context context = (Context) this.second;
                    Uri parse = Uri.parse(((LinkItem) this.first).url);
                    // 268435456 is FLAG_ACTIVITY_NEW_TASK, needed when starting an activity from a
                    // context that is not an Activity.
                    Intent intent = new Intent("android.intent.action.VIEW", parse).addFlags(268435456);
                    try {
                        // A failure to start the activity, such as no app handling the link, is
                        // caught and not propagated.
                        context.startActivity(intent);
                    } catch (Throwable error) {
                        ResultFactory.failure(error);
                    }
                    return UnitValue.INSTANCE;
                }
                case 2: {
                    FileImportViewModel viewModel = (FileImportViewModel) this.first;
                    Uri uri = (Uri) this.second;
                    Launcher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new FileImportBlock(viewModel, uri, null), 3);
                    return UnitValue.INSTANCE;
                }
                case 3: {
                    ScreenController controller = (ScreenController) this.second;
                    KeyboardLambda action = new KeyboardLambda(7, controller);
                    ((Function1) this.first).invoke(action);
                    return UnitValue.INSTANCE;
                }
                case 4: {
                    Entry entry = ((ScreenUiState) this.second).entry;
                    ((Function1) this.first).invoke(entry);
                    return UnitValue.INSTANCE;
                }
                case 5: {
                    EnumCodec codec = (EnumCodec) this.first;
                    TypeDescriptor descriptor = codec.overriddenDescriptor;
                    // Without an override, a descriptor is built from the enum constants' names in
                    // declaration order. It is returned without being stored on the codec.
                    if (descriptor == null) {
                        Enum[] values = codec.values;
                        int length = values.length;
                        String serialName = (String) this.second;
                        descriptor = new EnumTypeDescriptor(serialName, length);
                        for (Enum value : values) {
                            descriptor.addElement(value.name(), false);
                        }
                    }
                    return descriptor;
                }
                case 6: {
                    RimeEngine engine = (RimeEngine) this.first;
                    TypingSuggestionRequest request = (TypingSuggestionRequest) this.second;
                    // The closed check comes before the session lookup, so a closed engine reports
                    // closure, not a stale session.
                    if (engine.closed) {
                        throw new IllegalStateException("RimeTypingEngine is closed");
                    }
                    Long handle = (Long) engine.pendingSessions.get(request.session);
                    // No handle for the session means it was closed or never opened, and the
                    // request fails with StaleLease.
                    if (handle == null) {
                        SelectionFailure staleLease = SelectionFailure.StaleLease;
                        throw new LexiconStateException(staleLease, "Rime session is not open", null);
                    }
                    long sessionHandle = handle;
                    int modeOrdinal = request.phase.ordinal();
                    EmptyListObject emptyList = EmptyListObject.INSTANCE;
                    Object empty = emptyList;
                    CandidateOrigin origin = CandidateOrigin.EngineBase;
                    CandidateKind conversion = CandidateKind.Conversion;
                    UiLanguage chinese = UiLanguage.Chinese;
                    List candidates;
                    // Mode ordinal 0 merges lexicon and Rime candidates. Ordinal 1 takes the
                    // lexicon's next candidates only and leaves preedit empty. Any other ordinal
                    // throws.
                    if (modeOrdinal != 0) {
                        if (modeOrdinal != 1) {
                            throw new UnexpectedBranch(0);
                        }
                        candidates = engine.delegate.findAssociations(request);
                    } else {
                        // The lexicon contributes only to the first page; later composition pages
                        // hold Rime results alone.
                        if (request.page == 0) {
                            candidates = engine.delegate.findCandidates(request);
                        } else {
                            candidates = emptyList;
                        }
                        if (request.language == chinese) {
                            RimeWireResult result = RimeSupport.parseWireResult(engine.query(sessionHandle, request.rawInput, request.page, 64));
                            RimeSupport.checkResultCode("query", result.status.code);
                            int returnedPage = result.page;
                            int requestedPage = request.page;
                            // A page other than the requested one is treated as an engine fault,
                            // because ranks and lastPage depend on the page matching.
                            if (returnedPage != requestedPage) {
                                String message = TextBuilders.concat(returnedPage, requestedPage, "Rime returned page ", " for requested page ").toString();
                                throw new IllegalStateException(message);
                            }
                            lastPage = result.isLastPage;
                            String spelledPreedit;
                            pickPreedit: {
                                if (request.inputMethod == InputMethod.NineGrid) {
                                    // Candidates that cover the whole nine-grid input
                                    List queried = result.candidates;
                                    ArrayList fullMatches = new ArrayList<>();
                                    ListIterator iterator = queried.listIterator(0);
                                    while (iterator.hasNext()) {
                                        Object next = iterator.next();
                                        RimeWireCandidate candidate = (RimeWireCandidate) next;
                                        // A full match is a non-synthetic candidate spanning the
                                        // whole raw input, from 0 to rawInput.length().
                                        if (!candidate.completion && candidate.inputStart == 0) {
                                            int length = request.rawInput.length();
                                            if (candidate.inputEndExclusive == length) {
                                                fullMatches.add(next);
                                            }
                                        }
                                    }
                                    TypingQueryVariant hint = request.queryVariantField;
                                    // The typed spelling is tried only for a SyllableHint with at
                                    // least one full match. Otherwise the first full match with a
                                    // non-empty spelling supplies the preedit.
                                    if ((hint != null ? hint.matchKind : null) == MatchKind.SyllableHint && !fullMatches.isEmpty()) {
                                        int i = 0;
                                        scan: while (true) {
                                            String raw = request.rawInput;
                                            if (i >= raw.length()) {
                                                break;
                                            }
                                            char charAt = raw.charAt(i);
                                            // 'a' <= c < '{' is the ASCII range a to z. The scan
                                            // looks for the first letter; input with no letter
                                            // skips the typed-spelling path.
                                            if ('a' <= charAt && charAt < '{') {
                                                for (int i1 = 0; i1 < raw.length(); i1++) {
                                                    char letter = raw.charAt(i1);
                                                    // A single character other than a to z or an
                                                    // apostrophe rules out the typed spelling.
                                                    if (('a' > letter || letter >= '{') && letter != '\'') {
                                                        break scan;
                                                    }
                                                }
                                                String rimePreedit = result.preedit;
                                                if (rimePreedit.length() > 0) {
                                                    StringBuilder builder = new StringBuilder();
                                                    for (int i1 = 0; i1 < rimePreedit.length(); i1++) {
                                                        char letter = rimePreedit.charAt(i1);
                                                        if (letter != ' ' && letter != '\'') {
                                                            builder.append(letter);
                                                        }
                                                    }
                                                    String compactPreedit = builder.toString();
                                                    StringBuilder rawBuilder = TextBuilders.newBuilder(compactPreedit, "toString(...)");
                                                    for (int i1 = 0; i1 < raw.length(); i1++) {
                                                        char letter = raw.charAt(i1);
                                                        if (letter != '\'') {
                                                            rawBuilder.append(letter);
                                                        }
                                                    }
                                                    String compactRaw = rawBuilder.toString();
                                                    // The typed spelling wins only when these two
                                                    // compact strings are equal. Otherwise control
                                                    // leaves the scan and falls back to the full
                                                    // matches.
                                                    if (compactPreedit.equals(compactRaw)) {
                                                        // Show the typed syllables separated by spaces
                                                        Iterable parts = StringUtils.split(raw, new char[]{'\''});
                                                        ArrayList syllables = new ArrayList<>();
                                                        for (Object part : parts) {
                                                            if (((String) part).length() > 0) {
                                                                syllables.add(part);
                                                            }
                                                        }
                                                        // Empty pieces are dropped, so "ni''hao" and
                                                        // "ni'hao" both show as "ni hao".
                                                        spelledPreedit = CollectionUtils.joinToString(syllables, " ", null, null, null, 62);
                                                        break pickPreedit;
                                                    }
                                                }
                                                break;
                                            }
                                            i++;
                                        }
                                    }
                                    Iterator matches = fullMatches.iterator();
                                    Object found;
                                    do {
                                        if (!matches.hasNext()) {
                                            found = null;
                                            break;
                                        }
                                        found = matches.next();
                                    } while (((RimeWireCandidate) found).comment.length() <= 0);
                                    RimeWireCandidate firstMatch = (RimeWireCandidate) found;
                                    if (firstMatch != null) {
                                        spelledPreedit = firstMatch.comment;
                                    } else {
                                        spelledPreedit = null;
                                    }
                                } else {
                                    spelledPreedit = null;
                                }
                            }
                            // Preedit priority is the spelled preedit, then Rime's preedit, then
                            // the raw input when Rime returns an empty preedit.
                            if (spelledPreedit == null) {
                                preedit = result.preedit;
                                if (preedit.length() == 0) {
                                    preedit = request.rawInput;
                                }
                            } else {
                                preedit = spelledPreedit;
                            }
                            if (spelledPreedit != null) {
                                spelled = true;
                            } else {
                                spelled = false;
                            }
                            List indexed = CollectionUtils.toList(CollectionUtils.withIndex(result.candidates));
                            List queried = result.candidates;
                            fuzzyFilter: {
                                // matchScore is consulted only when at least one candidate is
                                // fuzzy. Below 8, fuzzy candidates are kept.
                                if (!queried.isEmpty()) {
                                    ListIterator iterator = queried.listIterator(0);
                                    do {
                                        if (!iterator.hasNext()) {
                                            break fuzzyFilter;
                                        }
                                    } while (!((RimeWireCandidate) iterator.next()).fuzzy);
                                    UiLanguage language = request.language;
                                    // Drop fuzzy candidates when the input already matches well
                                    if (engine.delegate.countMatches(language, request.queryInput) >= 8) {
                                        ArrayList kept = new ArrayList<>();
                                        Iterator entries = indexed.iterator();
                                        while (entries.hasNext()) {
                                            Object next = entries.next();
                                            if (!((RimeWireCandidate) ((Destructured) next).value).fuzzy) {
                                                kept.add(next);
                                            }
                                        }
                                        indexed = kept;
                                    }
                                }
                            }
                            int capacity = CollectionMapper.sizeOrDefault(indexed, 10);
                            ArrayList built = new ArrayList<>(capacity);
                            Iterator entries = indexed.iterator();
                            int index = 0;
                            while (entries.hasNext()) {
                                Object entry = entries.next();
                                // The index comes from the filtered list, not from the original
                                // Rime position stored in each indexed pair.
                                int nextIndex = index + 1;
                                // The index turns negative only after Integer.MAX_VALUE entries.
                                // The overflow then surfaces as an exception instead of a wrapped
                                // rank.
                                if (index < 0) {
                                    ListUtils.throwIndexOverflow();
                                    throw null;
                                }
                                RimeWireCandidate candidate = (RimeWireCandidate) ((Destructured) entry).value;
                                // Rank is global across pages and assumes the page size of 64
                                // passed to queryCandidates. Page 2, index 3 gives rank 131 and
                                // score 999869. Scores stay above the 400000 used for edit repairs
                                // while rank is below 600000.
                                int rank = result.page * 64 + index;
                                String id = "rime:" + request.session.engineSessionId + ":" + request.requestSequence + ":" + engine.requestCounter.getAndIncrement();
                                CandidateSource source = CandidateSource.RimeComposition;
                                String text = candidate.text;
                                int score = 1000000 - rank;
                                String description = RimeEngine.resolveText(request, candidate);
                                Number consumed = candidate.inputEndExclusive;
                                boolean coversInput;
                                // A candidate claims the whole input only when it is
                                // non-synthetic, starts at 0, and the match kind allows it.
                                // Ordinal 0 needs the raw input without apostrophes to equal
                                // normalizedInput; ordinals 3 and 4 always qualify; all others
                                // never do.
                                if (!candidate.completion && candidate.inputStart == 0) {
                                    int matchOrdinal = request.resolveQueryVariant().matchKind.ordinal();
                                    boolean sameInput;
                                    if (matchOrdinal != 0) {
                                        sameInput = matchOrdinal == 3 || matchOrdinal == 4;
                                    } else {
                                        String raw = request.rawInput;
                                        StringBuilder builder = new StringBuilder();
                                        for (int i5 = 0; i5 < raw.length(); i5++) {
                                            char charAt = raw.charAt(i5);
                                            if (charAt != '\'') {
                                                builder.append(charAt);
                                            }
                                        }
                                        String stripped = builder.toString();
                                        sameInput = stripped.equals(request.queryInput);
                                    }
                                    coversInput = sameInput;
                                } else {
                                    coversInput = false;
                                }
                                if (!coversInput) {
                                    consumed = null;
                                }
                                TypingRawPrefixConsumption consumedLength;
                                if (consumed != null) {
                                    int end = consumed.intValue();
                                    String prefix = StringUtils.take(request.rawInput, end);
                                    // Apostrophes are separators, not typed letters. Raw "ni'hao"
                                    // with end 6 gives 5 letters.
                                    int letters = 0;
                                    for (int i6 = 0; i6 < prefix.length(); i6++) {
                                        if (prefix.charAt(i6) != '\'') {
                                            letters++;
                                        }
                                    }
                                    Number letterCount = letters;
                                    boolean prefixMatches;
                                    // The letter count must lie between 1 and
                                    // normalizedInput.length(); otherwise no consumed length is
                                    // reported.
                                    if (1 <= letters && letters <= request.queryInput.length()) {
                                        int matchOrdinal = request.resolveQueryVariant().matchKind.ordinal();
                                        boolean equals;
                                        // Ordinal 0 accepts the prefix as is. Ordinal 4 compares
                                        // layout-normalized prefixes. The other kinds compare the
                                        // apostrophe-free raw prefix with the normalized prefix.
                                        if (matchOrdinal != 0) {
                                            if (matchOrdinal != 4) {
                                                String raw = request.rawInput;
                                                StringBuilder builder = new StringBuilder();
                                                for (int i7 = 0; i7 < raw.length(); i7++) {
                                                    char charAt = raw.charAt(i7);
                                                    if (charAt != '\'') {
                                                        builder.append(charAt);
                                                    }
                                                }
                                                String stripped = builder.toString();
                                                equals = StringUtils.take(stripped, letters).equals(StringUtils.take(request.queryInput, letters));
                                            } else {
                                                equals = StringUtils.take(request.inputMethod.normalize(request.rawInput), letters).equals(StringUtils.take(request.inputMethod.normalize(request.queryInput), letters));
                                            }
                                        } else {
                                            equals = true;
                                        }
                                        prefixMatches = equals;
                                    } else {
                                        prefixMatches = false;
                                    }
                                    if (!prefixMatches) {
                                        letterCount = null;
                                    }
                                    if (letterCount != null) {
                                        consumedLength = new TypingRawPrefixConsumption(letterCount.intValue());
                                    } else {
                                        consumedLength = null;
                                    }
                                } else {
                                    consumedLength = null;
                                }
                                built.add(new TypingCandidate(id, text, conversion, origin, score, null, 0, null, consumedLength, source, description, null, null, 6368));
                                index = nextIndex;
                            }
                            Iterable base = candidates;
                            IntSpan indices = ListUtils.indices(indexed);
                            int indexCount = CollectionMapper.sizeOrDefault(indices, 10);
                            ArrayList adjusted = new ArrayList<>(indexCount);
                            IntSpanIterator cursor = indices.iterator();
                            while (cursor.hasNext()) {
                                int position = cursor.nextInt();
                                TypingCandidate original = (TypingCandidate) built.get(position);
                                TypingCandidate copy;
                                // built and indexed were filled in the same order from the same
                                // list, so a position in one names the same candidate in the
                                // other.
                                if (((RimeWireCandidate) ((Destructured) indexed.get(position)).value).fuzzy) {
                                    // Fuzzy Rime candidates are tagged DialectFuzzy. All others
                                    // take the request's effective match kind.
                                    copy = TypingCandidate.copy(original, 0, MatchKind.DialectFuzzy, 100, null, null, null, null, 8095);
                                } else {
                                    MatchKind matchKind = request.resolveQueryVariant().matchKind;
                                    request.resolveQueryVariant();
                                    copy = TypingCandidate.copy(original, 0, matchKind, 0, null, null, null, null, 8095);
                                }
                                adjusted.add(copy);
                            }
                            int baseCount = CollectionMapper.sizeOrDefault(base, 10);
                            ArrayList baseAdjusted = new ArrayList<>(baseCount);
                            for (TypingCandidate item : (Iterable<TypingCandidate>) base) {
                                MatchKind matchKind = request.resolveQueryVariant().matchKind;
                                request.resolveQueryVariant();
                                baseAdjusted.add(TypingCandidate.copy(item, 0, matchKind, 0, null, null, null, null, 8095));
                            }
                            // Rime candidates come first and lexicon candidates follow, each group
                            // keeping its own order.
                            candidates = CollectionUtils.plus(adjusted, baseAdjusted);
                        } else {
                            // Non-Chinese composition uses the normalized input as preedit and
                            // keeps the lexicon candidates without re-tagging.
                            preedit = request.queryInput;
                            lastPage = true;
                            spelled = false;
                        }
                    }
                    CollectedCorrectionEvidence trace;
                    // Correction is traced only for Chinese composition on page 0 with an exact
                    // effective match and repair enabled. Every other request publishes a null
                    // trace.
                    if (engine.sessionReusable && request.language == chinese) {
                        CompositionMode composition = CompositionMode.Composition;
                        if (request.phase == composition && request.page == 0) {
                            TypingQueryVariant effective = request.resolveQueryVariant();
                            MatchKind exact = MatchKind.Exact;
                            if (effective.matchKind == exact) {
                                InputMethod nineGrid = InputMethod.NineGrid;
                                InputMethod layout = request.inputMethod;
                                String raw = request.rawInput;
                                String normalized = request.queryInput;
                                if (layout == nineGrid) {
                                    // Edit repair for nine-grid digit input
                                    Function1 digitLookup = engine.digitLookup;
                                    repair: {
                                        if (digitLookup != null) {
                                            TypingViewSessionLease session = request.session;
                                            // Nine-grid repair needs the raw input to equal the
                                            // normalized input, a length within
                                            // RimeEngine.shortInputRange, and only digits 2 to 9 (':'
                                            // follows '9').
                                            if (Objects.equals(raw, normalized)) {
                                                IntSpan lengths = RimeEngine.shortInputRange;
                                                int minLength = lengths.first;
                                                int length = normalized.length();
                                                digits: {
                                                    if (minLength <= length && length <= lengths.last) {
                                                        for (int i = 0; i < normalized.length(); i++) {
                                                            char charAt = normalized.charAt(i);
                                                            if ('2' > charAt || charAt >= ':') {
                                                                break digits;
                                                            }
                                                        }
                                                        long started = System.nanoTime();
                                                        boolean known = (Boolean) digitLookup.invoke(normalized);
                                                        boolean missing = !known;
                                                        // The map is created per request, so nothing from it
                                                        // carries over to another query.
                                                        HashMap cache = new HashMap<>();
                                                        DispatchLambda frequency = new DispatchLambda(cache, 17, engine);
                                                        // A known digit string with frequency of 10000 or
                                                        // more skips repair, and the trace stays null.
                                                        if (!known || ((Number) frequency.invoke(normalized)).intValue() < 10000) {
                                                            int limit;
                                                            if (!known) {
                                                                // Unknown input gets up to 3 variants and attempt 1.
                                                                // Known but rare input gets 1 variant and attempt 2.
                                                                limit = 3;
                                                            } else {
                                                                limit = 1;
                                                            }
                                                            int attempt = !known ? 1 : 2;
                                                            IntSpan variantLengths = RimeEngine.shortInputRange;
                                                            int minVariantLength = variantLengths.first;
                                                            int variantLength = normalized.length();
                                                            List variants;
                                                            buildVariants: {
                                                                if (minVariantLength <= variantLength && variantLength <= variantLengths.last) {
                                                                    int position = 0;
                                                                    while (true) {
                                                                        // Edits are built only after every digit is
                                                                        // confirmed to be a key in keyLetters. One unmapped
                                                                        // digit leaves the variant list empty.
                                                                        if (position >= normalized.length()) {
                                                                            if (limit <= 0) {
                                                                                break;
                                                                            }
                                                                            ArrayList edits = new ArrayList<>();
                                                                            // Deletions are tried only for unknown input, one
                                                                            // edit per position, each recording the removed
                                                                            // character.
                                                                            if (!known) {
                                                                                int count = normalized.length();
                                                                                int end;
                                                                                for (int start = 0; start < count; start = end) {
                                                                                    end = start + 1;
                                                                                    String removed = StringUtils.subSequence(normalized, start, end).toString();
                                                                                    edits.add(new GeneratedCandidate(0, start, removed));
                                                                                }
                                                                            }
                                                                            int count = normalized.length();
                                                                            // k starts at 1, so the first digit is never
                                                                            // substituted. Each other digit is replaced by every
                                                                            // character keyLetters lists for it, in sorted
                                                                            // order.
                                                                            for (int k = 1; k < count; k++) {
                                                                                Object keys = NineGridKeys.keyLetters;
                                                                                char charAt = normalized.charAt(k);
                                                                                Set neighbours = (Set) ((Map) keys).get(charAt);
                                                                                if (neighbours == null) {
                                                                                    neighbours = EmptySetObject.INSTANCE;
                                                                                }
                                                                                Iterator replacements = CollectionUtils.sorted((Iterable) neighbours).iterator();
                                                                                while (replacements.hasNext()) {
                                                                                    char replacement = (Character) replacements.next();
                                                                                    StringBuilder builder = new StringBuilder();
                                                                                    builder.append(normalized);
                                                                                    builder.setCharAt(k, replacement);
                                                                                    String replaced = builder.toString();
                                                                                    edits.add(new GeneratedCandidate(1, k, replaced));
                                                                                }
                                                                            }
                                                                            HashSet seen = new HashSet<>();
                                                                            Sequence editSeq = CollectionUtils.asSequence(edits);
                                                                            DispatchLambda unseen = new DispatchLambda(normalized, 12, seen);
                                                                            MappedSeq scored = SeqOps.map(new FilteredSeq(editSeq, true, unseen), new ActionLambda(29, frequency));
                                                                            UiStateLambda keepScored = new UiStateLambda(20);
                                                                            FilteredSeq filtered = new FilteredSeq(scored, true, keepScored);
                                                                            SortKeys byScore = new SortKeys(7);
                                                                            ComparatorAdapter ordering = new ComparatorAdapter(14, byScore);
                                                                            ComparatorAdapter thenOrdering = new ComparatorAdapter(15, ordering);
                                                                            // After filtering, scoring and ordering, at most
                                                                            // limit variants survive.
                                                                            variants = SeqOps.toList(SeqOps.take(SeqOps.map(SeqOps.sortedWith(filtered,
                                                                                    new ComparatorAdapter(16, thenOrdering)), new UiStateLambda(21)), limit));
                                                                            break buildVariants;
                                                                        }
                                                                        char charAt = normalized.charAt(position);
                                                                        Object keys = NineGridKeys.keyLetters;
                                                                        Character character = charAt;
                                                                        if (!((Map) keys).containsKey(character)) {
                                                                            break;
                                                                        }
                                                                        position++;
                                                                    }
                                                                }
                                                                // Reached when the length is out of range or a digit
                                                                // has no keyLetters entry.
                                                                variants = emptyList;
                                                            }
                                                            List repaired;
                                                            Throwable failure;
                                                            if (variants.isEmpty()) {
                                                                repaired = emptyList;
                                                                failure = null;
                                                            } else {
                                                                Object outcome;
                                                                try {
                                                                    long repairHandle = engine.ensureRepairSession(session);
                                                                    Collection collected = new ArrayList<>();
                                                                    Iterator variantIterator = variants.iterator();
                                                                    while (variantIterator.hasNext()) {
                                                                        String variant = (String) variantIterator.next();
                                                                        // Each variant is probed on the repair session with
                                                                        // page 0 and size 1. A non-Ok status adds nothing
                                                                        // for that variant.
                                                                        RimeWireResult probe = RimeSupport.parseWireResult(engine.query(repairHandle, variant, 0, 1));
                                                                        Object produced;
                                                                        if (probe.status != ScoreResult.Ok) {
                                                                            produced = empty;
                                                                        } else {
                                                                            List probed = probe.candidates;
                                                                            ArrayList exactOnly = new ArrayList<>();
                                                                            ListIterator probeIterator = probed.listIterator(0);
                                                                            while (probeIterator.hasNext()) {
                                                                                Object next = probeIterator.next();
                                                                                if (!((RimeWireCandidate) next).fuzzy) {
                                                                                    exactOnly.add(next);
                                                                                }
                                                                            }
                                                                            // Only the first non-fuzzy result per variant is
                                                                            // used, so rank is always 0 and each repair scores
                                                                            // 400000.
                                                                            Iterable top = CollectionUtils.take(exactOnly, 1);
                                                                            int topCount = CollectionMapper.sizeOrDefault(top, 10);
                                                                            ArrayList mapped = new ArrayList<>(topCount);
                                                                            produced = mapped;
                                                                            Iterator topIterator = top.iterator();
                                                                            int rank = 0;
                                                                            while (topIterator.hasNext()) {
                                                                                Object next = topIterator.next();
                                                                                int nextRank = rank + 1;
                                                                                if (rank < 0) {
                                                                                    ListUtils.throwIndexOverflow();
                                                                                    throw null;
                                                                                }
                                                                                RimeWireCandidate candidate = (RimeWireCandidate) next;
                                                                                CandidateSource source = CandidateSource.RimeEditRepair;
                                                                                long sessionId = session.engineSessionId;
                                                                                long sequence = request.requestSequence;
                                                                                long serial = engine.requestCounter.getAndIncrement();
                                                                                StringBuilder builder = new StringBuilder();
                                                                                String id = builder.append("rime-repair:")
                                                                                        .append(sessionId).append(":").append(sequence)
                                                                                        .append(":").append(serial)
                                                                                        .toString();
                                                                                String text = candidate.text;
                                                                                MatchKind expansion = MatchKind.AbbreviationExpansion;
                                                                                String description = RimeEngine.resolveHanzi(layout, candidate.comment, variant);
                                                                                mapped.add(new TypingCandidate(id, text, conversion, origin,
                                                                                        400000 - rank, expansion, 2, null, null, source,
                                                                                        description, null, null, 6528));
                                                                                rank = nextRank;
                                                                            }
                                                                        }
                                                                        CollectionAdds.addAll(collected, (Iterable) produced);
                                                                    }
                                                                    outcome = collected;
                                                                } catch (Throwable error) {
                                                                    outcome = ResultFactory.failure(error);
                                                                }
                                                                // A throw during any probe discards every repair
                                                                // gathered so far. The error is kept in the trace
                                                                // instead.
                                                                failure = ResultInspector.exceptionOrNull(outcome);
                                                                if (failure == null) {
                                                                    failure = null;
                                                                } else {
                                                                    outcome = empty;
                                                                }
                                                                repaired = (List) outcome;
                                                            }
                                                            trace = new CollectedCorrectionEvidence(started, failure, emptyList, variants, repaired, null,
                                                                    missing, attempt);
                                                            break repair;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Every nine-grid path that does not reach the trace above
                                        // ends here with no trace.
                                        trace = null;
                                    }
                                } else {
                                    IntSpan repairLengths = RimeEngine.codeLengthRange;
                                    int minLength = repairLengths.first;
                                    int length = normalized.length();
                                    // Full-keyboard repair needs a length within
                                    // repairLengthRange. Segmentation and fuzzy suggestions also
                                    // need segmentLengthRange.
                                    if (minLength <= length && length <= repairLengths.last) {
                                        IntSpan segmentLengths = RimeEngine.shortInputRange;
                                        int minSegmentLength = segmentLengths.first;
                                        int segmentLength = normalized.length();
                                        boolean segment;
                                        if (minSegmentLength <= segmentLength && segmentLength <= segmentLengths.last) {
                                            segment = true;
                                        } else {
                                            segment = false;
                                        }
                                        long started = System.nanoTime();
                                        Object segments;
                                        if (segment) {
                                            try {
                                                segments = engine.correctionCandidates(request);
                                            } catch (Throwable error) {
                                                // A segmentation failure is kept as a result and
                                                // later goes into the trace as the failure, with an
                                                // empty segment list.
                                                segments = ResultFactory.failure(error);
                                            }
                                        } else {
                                            segments = empty;
                                        }
                                        Function1 letterLookup = engine.segmentCount;
                                        Function1 lookup;
                                        pickLookup: {
                                            lettersOnly: {
                                                // The letter lookup is used only when raw equals
                                                // normalized and every character is a to z.
                                                if (letterLookup != null && Objects.equals(raw, normalized)) {
                                                    for (int i1 = 0; i1 < normalized.length(); i1++) {
                                                        char charAt = normalized.charAt(i1);
                                                        if ('a' > charAt || charAt >= '{') {
                                                            break lettersOnly;
                                                        }
                                                    }
                                                    lookup = letterLookup;
                                                    break pickLookup;
                                                }
                                            }
                                            lookup = null;
                                        }
                                        boolean missing;
                                        // Input counts as missing only when a lookup ran and
                                        // returned null. Without a lookup, missing is false.
                                        if (lookup != null && lookup.invoke(normalized) == null) {
                                            missing = true;
                                        } else {
                                            missing = false;
                                        }
                                        int attempt = missing ? 1 : 2;
                                        HashMap cache = new HashMap<>();
                                        ProviderConfig frequency = new ProviderConfig(cache, engine, request, 21);
                                        List suggestions;
                                        if (letterLookup != null) {
                                            // Letter suggestions also need segmentation length and
                                            // unchanged input. Otherwise letterLookup is cleared
                                            // for this request only.
                                            if (!segment || !Objects.equals(raw, normalized)) {
                                                letterLookup = null;
                                            }
                                            if (letterLookup != null) {
                                                suggestions = engine.buildSegmentedCandidates(request, letterLookup, frequency);
                                            } else {
                                                suggestions = null;
                                            }
                                        } else {
                                            suggestions = null;
                                        }
                                        List lookupSuggestions = suggestions == null ? emptyList : suggestions;
                                        List fuzzy;
                                        if (segment) {
                                            Object fuzzyOutcome;
                                            try {
                                                fuzzyOutcome = engine.repairCandidates(request, frequency);
                                            } catch (Throwable error) {
                                                fuzzyOutcome = ResultFactory.failure(error);
                                            }
                                            // A failure in fuzzy suggestions yields an empty list
                                            // and is not recorded in the trace.
                                            fuzzy = (List) (fuzzyOutcome instanceof FailedResult ? empty : fuzzyOutcome);
                                        } else {
                                            fuzzy = emptyList;
                                        }
                                        TypingCandidate guess;
                                        if (missing) {
                                            Object guessOutcome;
                                            try {
                                                // A best guess is attempted only for missing input.
                                                // A failure yields no guess and is not recorded.
                                                guessOutcome = RimeEngine.sentenceRepairCandidate(engine, request, frequency);
                                            } catch (Throwable error) {
                                                guessOutcome = ResultFactory.failure(error);
                                            }
                                            guess = (TypingCandidate) (guessOutcome instanceof FailedResult ? null : guessOutcome);
                                        } else {
                                            guess = null;
                                        }
                                        Throwable failure = ResultInspector.exceptionOrNull(segments);
                                        List segmentList = (List) (!(segments instanceof FailedResult) ? segments : empty);
                                        trace = new CollectedCorrectionEvidence(started, failure, segmentList, lookupSuggestions, fuzzy, guess, missing, attempt);
                                    } else {
                                        trace = null;
                                    }
                                }
                            } else {
                                trace = null;
                            }
                        } else {
                            trace = null;
                        }
                    } else {
                        trace = null;
                    }
                    return RimeEngine.rankCandidates(engine, new CollectedSuggestion(request, candidates, trace, preedit, lastPage, spelled), null, 14);
                }
                case 7: {
                    RimeEngine engine = (RimeEngine) this.first;
                    TypingSpellingConfig config = (TypingSpellingConfig) this.second;
                    if (engine.closed) {
                        throw new IllegalStateException("RimeTypingEngine is closed");
                    }
                    IntInterval segmentLengths = RimeEngine.shortInputRange;
                    Iterator options = RimeEngine.fuzzyInitials.iterator();
                    int mask = 0;
                    int index = 0;
                    while (options.hasNext()) {
                        Object next = options.next();
                        int nextIndex = index + 1;
                        if (index < 0) {
                            ListUtils.throwIndexOverflow();
                            throw null;
                        }
                        FuzzyPair option = (FuzzyPair) next;
                        if (config.enabledFuzzyPairs.contains(option)) {
                            // The shift binds as 1 << (4 - index), so the first option in
                            // schemaOptions sets bit 4 and the fifth sets bit 0. With options 0
                            // and 2 selected the mask is 16 | 4 = 20.
                            mask |= 1 << 4 - index;
                        }
                        index = nextIndex;
                    }
                    String schema = RimeSupport.dictNameForT9Mask(config.inputCode, mask);
                    String previous = engine.schemaName;
                    if (!Objects.equals(schema, previous)) {
                        // Switch every open session to the combined schema, rolling back on failure
                        ArrayList switched = new ArrayList<>();
                        Throwable failure;
                        apply: {
                            Iterator handles;
                            try {
                                // Every main session and auxiliary session must end on the same
                                // schema. The handle lists are copied first, so the sessions are
                                // switched from a fixed snapshot.
                                handles = CollectionUtils.plus(CollectionUtils.toList((Iterable) engine.pendingSessions.values()),
                                        CollectionUtils.toList((Iterable) engine.sessions.values())).iterator();
                            } catch (Throwable error) {
                                failure = error;
                                break apply;
                            }
                            while (true) {
                                finished: {
                                    long handle;
                                    Number candidateHandle;
                                    try {
                                        boolean current;
                                        do {
                                            if (!handles.hasNext()) {
                                                break finished;
                                            }
                                            handle = ((Number) handles.next()).longValue();
                                            current = RimeSessionOwner.currentSchema(handle).equals(schema);
                                        } while (current);
                                        candidateHandle = handle;
                                    } catch (Throwable error) {
                                        failure = error;
                                        break;
                                    }
                                    try {
                                        RimeSupport.checkResultCode("select combination schema", engine.nativeActor.selectSchema(handle, schema));
                                        // A zero status is not trusted alone. The schema is read
                                        // back, and a mismatch raises EngineCorrupt so the
                                        // rollback below runs.
                                        if (!RimeSessionOwner.currentSchema(handle).equals(schema)) {
                                            SelectionFailure engineCorrupt = SelectionFailure.EngineCorrupt;
                                            throw new LexiconStateException(engineCorrupt,
                                                    "librime select combination schema did not take effect", null);
                                        }
                                    } catch (Throwable error) {
                                        failure = error;
                                        failedHandle = candidateHandle;
                                        break;
                                    }
                                    try {
                                        switched.add(Long.valueOf(handle));
                                        continue;
                                    } catch (Throwable error) {
                                        failure = error;
                                        break;
                                    }
                                }
                                // activeSchema changes only after every handle has switched. On
                                // any failure it keeps the previous value.
                                engine.schemaName = schema;
                                return UnitValue.INSTANCE;
                            }
                        }
                        // The handle whose select failed may be half switched. It is discarded
                        // instead of restored.
                        if (failedHandle != null) {
                            engine.cleanupSession(failedHandle.longValue());
                        }
                        RimeSessionOwner api = engine.nativeActor;
                        for (Number switchedHandle : (ArrayList<Number>) switched) {
                            long handle = switchedHandle.longValue();
                            Object restored;
                            try {
                                // Rollback selects the previous schema on each switched handle.
                                // The restore counts as done only when the status is 0 and a
                                // read-back confirms the schema; a throw counts as failure too.
                                int code = api.selectSchema(handle, previous);
                                UserLexiconStaging companion = UserLexiconStaging.Primary;
                                boolean ok;
                                if (code == 0 && RimeSessionOwner.currentSchema(handle).equals(previous)) {
                                    ok = true;
                                } else {
                                    ok = false;
                                }
                                restored = ok;
                            } catch (Throwable error) {
                                restored = ResultFactory.failure(error);
                            }
                            Boolean fallback = Boolean.FALSE;
                            if (restored instanceof FailedResult) {
                                restored = fallback;
                            }
                            if (!(Boolean) restored) {
                                // A handle that cannot be put back on the previous schema is
                                // discarded, so no session stays on a mixed schema.
                                engine.cleanupSession(handle);
                            }
                        }
                        // After the rollback the original failure propagates, not any restore
                        // error.
                        throw failure;
                    }
                    return UnitValue.INSTANCE;
                }
                case 8:
                    return buildIndex();
                case 9: {
                    ValueHolder holder = (ValueHolder) this.second;
                    // The selection is set only while empty, so the first value wins and later
                    // ones are ignored.
                    if ((Selection) holder.getValue() == null) {
                        holder.setValue((Selection) this.first);
                    }
                    return UnitValue.INSTANCE;
                }
                case 10:
                    return buildRules();
                case 11: {
                    NotesViewModel viewModel = (NotesViewModel) this.first;
                    // As in case 0, the refresh is launched, not awaited, before the flag is
                    // cleared.
                    Launcher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new NotesRefreshBlock(viewModel, null), 3);
                    ValueHolder holder = (ValueHolder) this.second;
                    Holder shared = NotesDefaults.shared;
                    holder.setValue(Boolean.FALSE);
                    return UnitValue.INSTANCE;
                }
                default: {
                    EditorInfo currentInputEditorInfo = ((VImeInputMethodService) this.first).getCurrentInputEditorInfo();
                    if (currentInputEditorInfo == null) {
                        // The service's current EditorInfo is preferred, with second as the
                        // fallback.
                        currentInputEditorInfo = (EditorInfo) this.second;
                    }
                    EditorContext editorContext;
                    if (currentInputEditorInfo == null) {
                        editorContext = new EditorContext("", 0, 0, false);
                    } else {
                        String packageName = currentInputEditorInfo.packageName;
                        // When the editor reports no package name, owner takes preedit, which is
                        // still its initial value in this case.
                        String owner = packageName != null ? packageName : preedit;
                        int inputType = currentInputEditorInfo.inputType;
                        int imeOptions = currentInputEditorInfo.imeOptions;
                        // 0xf and 0xff0 are the class and variation masks of EditorInfo.inputType.
                        int inputClass = inputType & 0xf;
                        int variation = inputType & 0xff0;
                        // Password-style text and number fields
                        boolean passwordField = inputClass == 1 && (variation == 128 || variation == 224 || variation == 144) || inputClass == 2 && variation == 16;
                        editorContext = new EditorContext(owner, inputType, imeOptions, passwordField);
                    }
                    ConfigValue current = Defaults.current;
                    // 0x1000000 is IME_FLAG_NO_PERSONALIZED_LEARNING. The result is true only for
                    // a non-password field without that flag; otherwise spelled, which is false in
                    // this case, is returned.
                    return !editorContext.sensitive && (editorContext.imeOptions & 0x1000000) == 0 ? true : spelled;
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    /**
     * Generic erasure lets this throw any Throwable, checked ones included, without declaring it.
     * The caller's exception reaches its caller unwrapped. The RuntimeException return type only
     * lets callers write "throw rethrow(x)"; the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
