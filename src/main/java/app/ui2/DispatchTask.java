/*
 * Bundles many small deferred actions into one Producer: kind picks the branch that invokeSuspend
 * runs, and first and second are that branch's two inputs, cast to whatever types it expects.
 * Branches hand work to view-model scopes and reset dialog flags, open a link with a view intent,
 * forward import steps, build an enum's serial descriptor, route RIME queries and spelling configs
 * to the engine, index JSON element names, turn numeral-and-unit regex matches into rewrite
 * candidates, seed a selection, and compute a yes or no from the current editor field. Any
 * throwable a branch raises, checked or not, leaves invokeSuspend unwrapped.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.ViewModelKt;

import app.keyboard.ui2.ActionRunner;
import app.keyboard.ui2.Defaults;
import app.quicknote2.QuickNoteDefaults;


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
import com.prirofen.android.ime.field.InputFieldInfo;

import app.backup.ExportWizardViewModel;
import app.backup.ImportFlowState;
import app.settings.EnabledState;
import history.ConfigViewModel;

import core.FailedResult;
import core.ResultFactory;
import core.ResultInspector;
import core.UnitValue;

import descriptors.EnumCodec;
import descriptors.EnumTypeDescriptor;
import descriptors.TypeDescriptor;

import errors.UnexpectedBranch;

import format.TextBuilders;

import functions.Producer;

import hashing.HashHelper;

import kotlinx.serialization.json.JsonNames;
import json.JsonFormat;

import jsonnames.NameMaps;

import app.keyboard.ComparatorAdapter;

import links.LinkItem;


import app.rewrite.ChineseNumeralNormalizer;
import app.rewrite.ContextLeakVerdict;
import app.rewrite.MeasurementKind;
import app.rewrite.RangedValue;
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
import app.backup.ImportViewModel;

import sequences.FilteredSeq;
import sequences.MappedSeq;
import kotlin.sequences.Sequence;
import sequences.SeqOps;

import serial.DescriptorKinds;
import serial.StructureDescriptor;

import state.ValueHolder;

import app.quicknote2.DispatchLambda;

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

public final class DispatchTask implements Producer
{
    /**
     * Selects the branch in invokeSuspend: values 0 to 11 have their own cases, and every other
     * value falls through to the editor-field check in the default branch.
     */
    public final int kind;
    /**
     * The meaning and type of first and second depend on kind, and each branch casts them, so a
     * mismatched pair fails with ClassCastException only when the task is invoked, not when it is
     * built.
     */
    public final Object first;
    public final Object second;

    /**
     * Takes first before kind, unlike the field order, so callers must pass (first, kind, second).
     */
    public DispatchTask(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Maps JSON names to element indexes for the descriptor in first, using the format in second.
     * It collects alternate names from each element's JsonNames annotation, lowercased when enums
     * are decoded case-insensitively. In that mode it also adds the element's own lowercased name.
     */
    private final Object buildIndex() {
        boolean lowercase;
        LinkedHashMap namesMap = new LinkedHashMap<>();
        JsonFormat jsonFormat = (JsonFormat) this.second;
        boolean caseInsensitive = jsonFormat.configuration.getDecodeEnumsCaseInsensitive();
        StructureDescriptor descriptor = (StructureDescriptor) this.first;
        // Lowercasing applies only when the format decodes enums case-insensitively and the
        // descriptor is an enum; a case-insensitive format with a class descriptor keeps names as
        // written.
        if (caseInsensitive && Objects.equals(descriptor.kind(), DescriptorKinds.ENUM_KIND)) {
            lowercase = true;
        } else {
            lowercase = false;
        }
        NameMaps.validate(descriptor, jsonFormat);
        int l = descriptor.elementCount();
        for (int i = 0; i < l; i++) {
            Iterable h = descriptor.elementAnnotations(i);
            ArrayList arrayList = new ArrayList<>();
            for (Object obj : h) {
                if (obj instanceof JsonNames) {
                    arrayList.add(obj);
                }
            }
            // Alternate names come only from the JsonNames instance that singleOrNull picks from
            // the filtered annotations; with none, only the lowercased element name below can be
            // added.
            JsonNames alternateNames = (JsonNames) CollectionUtils.singleOrNull(arrayList);
            if (alternateNames != null) {
                String[] names = alternateNames.names();
                if (names != null) {
                    for (String str : names) {
                        if (lowercase) {
                            str = str.toLowerCase(Locale.ROOT);
                        }
                        NameMaps.putName(namesMap, descriptor, str, i);
                    }
                }
            }
            // Null outside case-insensitive enum mode, so the element's own name is then not
            // added. Example: element RED with JsonNames("Crimson") maps both "crimson" and "red"
            // to i in that mode, but only "Crimson" otherwise.
            String recolorBackToDarkRight = lowercase ? descriptor.elementName(i).toLowerCase(Locale.ROOT) : null;
            if (recolorBackToDarkRight != null) {
                NameMaps.putName(namesMap, descriptor, recolorBackToDarkRight, i);
            }
        }
        // An empty map is replaced by the shared AccessorsKt.EMPTY object, so callers get that
        // value instead of a fresh empty map.
        return namesMap.isEmpty() ? AccessorsKt.EMPTY : namesMap;
    }

    /**
     * For each regex match in first, group 1 holds the numeral and group 2 the unit. Each
     * convertible match adds one RewriteCandidate to the changes in second. The only return value
     * is UnitValue; the candidates are the output.
     */
    private final Object buildRules() {
        for (RegexMatch SystemColorScheme : (List<RegexMatch>) this.first) {
            ChineseNumeralNormalizer i = ChineseNumeralNormalizer.INSTANCE;
            String digits = ChineseNumeralNormalizer.toArabicDigits((String) ((MatchGroups) SystemColorScheme.groupValues()).get(1), false);
            // A match whose numeral toArabicDigits cannot convert is skipped and adds no
            // candidate.
            if (digits == null) {
                continue;
            } else {
                String baseColor = ChineseNumeralNormalizer.joinUnit(digits, (String) ((MatchGroups) SystemColorScheme.groupValues()).get(2));
                MeasurementKind unit = ChineseNumeralNormalizer.classifyUnit((String) ((MatchGroups) SystemColorScheme.groupValues()).get(2));
                String quotedDigits = Pattern.quote(digits);
                String literal = (String) ((MatchGroups) SystemColorScheme.groupValues()).get(2);
                literal = Pattern.quote(literal);
                // Both parts are quoted so regex characters in them match literally, and \s*
                // allows optional spacing. Example: digits "3" and unit "km" give \Q3\E\s*\Qkm\E,
                // which matches "3km" and "3 km".
                String pattern = HashHelper.join(quotedDigits, "\\s*", literal);
                L3.n_2 leftExpr = new L3.n_2(pattern, 0);
                // The right side is the whole matched text, quoted, so it is also taken literally.
                String quotedValue = Pattern.quote(SystemColorScheme.value());
                L3.n_2 rightExpr = new L3.n_2(quotedValue);
                ContextLeakVerdict verdict = ContextLeakVerdict.SourceChineseRenderingCorrection;
                PostprocessAction action = PostprocessAction.CorrectSourceRendering;
                // The matches are the regex stand-in's L3.k_2, whose b() is the range as RewriteCandidate takes it.
                I3.g_2 range = ((L3.k_2) SystemColorScheme).b();
                RangedValue amount = ChineseNumeralNormalizer.buildAmount(ChineseNumeralNormalizer.classifyUnit((String) ((MatchGroups) SystemColorScheme.groupValues()).get(2)), digits, (String) ((MatchGroups) SystemColorScheme.groupValues()).get(2));
                // The unit is classified twice from the same group 2 text: once as the candidate's
                // kind and once inside the amount.
                RewriteCandidate ChineseConverter = new RewriteCandidate(unit, baseColor, leftExpr, rightExpr, verdict, action, false, range, amount, null, 2880);
                ((CorrectionChanges) this.second).add(ChineseConverter);
            }
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Runs the branch that kind selects. It returns UnitValue for side-effect branches; otherwise
     * it returns a descriptor, the engine's reply, the name index, or a Boolean.
     */
    @Override
    public final Object invokeSuspend() {
        try {
            // preedit is the owner fallback when the editor has no package name, and spelled
            // supplies the default branch's false result.
            String preedit = "";
            boolean spelled = false;
            Number failedHandle = null;
            boolean lastPage = true;
            switch (this.kind) {
                case 0: {
                    // The user terms' clear-all, confirmed in its dialog.
                    UserTermsViewModel viewModel = (UserTermsViewModel) this.first;
                    // The refresh block goes to the view model's scope through O3.w_2.u, and the
                    // holder is set to false in the same call.
                    O3.w_2.u(ViewModelKt.getViewModelScope(viewModel), null, null, new PanelRefreshBlock(viewModel, null), 3);
                    ((ValueHolder) this.second).setValue(Boolean.FALSE);
                    return UnitValue.INSTANCE;
                }
                case 1: {
                    Context context = (Context) this.second;
                    Uri parse = Uri.parse(((LinkItem) this.first).url);
                    // Uri.parse does not validate the url, so a malformed link surfaces only when
                    // startActivity runs.
                    Intent intent = new Intent("android.intent.action.VIEW", parse).addFlags(268435456);
                    try {
                        context.startActivity(intent);
                    } catch (Throwable error) {
                        // A failed start, such as no activity able to handle the link, is caught
                        // so the branch still returns UnitValue.
                        ResultFactory.failure(error);
                    }
                    return UnitValue.INSTANCE;
                }
                case 2: {
                    // The export wizard's chosen file: the encrypted backup is written to it.
                    ExportWizardViewModel viewModel = (ExportWizardViewModel) this.first;
                    Uri uri = (Uri) this.second;
                    O3.w_2.u(ViewModelKt.getViewModelScope(viewModel), null, null, new FileImportBlock(viewModel, uri, null), 3);
                    return UnitValue.INSTANCE;
                }
                case 3: {
                    // The import's start (ActionRunner kind 7), handed to the step's dispatcher.
                    ImportViewModel controller = (ImportViewModel) this.second;
                    ActionRunner action = new ActionRunner(7, controller);
                    ((Function1) this.first).invoke(action);
                    return UnitValue.INSTANCE;
                }
                case 4: {
                    // The finished import hands on the decision on saving history made during it.
                    EnabledState entry = ((ImportFlowState) this.second).postImportHistoryDecision;
                    ((Function1) this.first).invoke(entry);
                    return UnitValue.INSTANCE;
                }
                case 5: {
                    EnumCodec codec = (EnumCodec) this.first;
                    TypeDescriptor descriptor = codec.overriddenDescriptor;
                    // An overridden descriptor wins. Without one, an enum descriptor is built from
                    // the serial name in second, with one element per constant named by
                    // Enum.name() and false as the second addElement argument.
                    if (descriptor == null) {
                        Enum[] values = codec.values;
                        int length = values.length;
                        String serialName = (String) this.second;
                        descriptor = new EnumTypeDescriptor(serialName, length);
                        for (Enum value : values) {
                            descriptor.addElement(value.name(), false);
                        }
                    }
                    // The built descriptor is not stored on the codec here, so each call without
                    // an override builds a new one.
                    return descriptor;
                }
                case 6:
                    // The RIME query on the owner thread (RimeEngine.queryOnOwner).
                    return ((RimeEngine) this.first).queryOnOwner((TypingSuggestionRequest) this.second);
                case 7:
                    // The spelling config's schema switch on the owner thread (RimeEngine.applySpellingConfig).
                    return ((RimeEngine) this.first).applySpellingConfig((TypingSpellingConfig) this.second);
                case 8:
                    return buildIndex();
                case 9: {
                    ValueHolder holder = (ValueHolder) this.second;
                    // Sets the holder only while it is still null, so the first selection passed
                    // in stays and later tasks of this kind change nothing.
                    if ((Selection) holder.getValue() == null) {
                        holder.setValue((Selection) this.first);
                    }
                    return UnitValue.INSTANCE;
                }
                case 10:
                    return buildRules();
                case 11: {
                    ConfigViewModel viewModel = (ConfigViewModel) this.first;
                    // The history's clear-all: as in case 0, it is launched in the view model's
                    // scope, not awaited, before the dialog's flag is cleared.
                    viewModel.clearAll();
                    ValueHolder holder = (ValueHolder) this.second;
                    QuickNoteDefaults shared = QuickNoteDefaults.instance;
                    holder.setValue(Boolean.FALSE);
                    return UnitValue.INSTANCE;
                }
                default: {
                    // The service's live editor info takes precedence, and the EditorInfo in
                    // second is used only when the service has none.
                    EditorInfo currentInputEditorInfo = ((VImeInputMethodService) this.first).getCurrentInputEditorInfo();
                    if (currentInputEditorInfo == null) {
                        currentInputEditorInfo = (EditorInfo) this.second;
                    }
                    InputFieldInfo editorContext;
                    if (currentInputEditorInfo == null) {
                        // With no editor info at all, the field gets an empty owner, zero type and
                        // options, and false as its last argument.
                        editorContext = new InputFieldInfo("", 0, 0, false);
                    } else {
                        String packageName = currentInputEditorInfo.packageName;
                        // A missing package name becomes the empty preedit string, so owner is
                        // never null.
                        String owner = packageName != null ? packageName : preedit;
                        int inputType = currentInputEditorInfo.inputType;
                        int imeOptions = currentInputEditorInfo.imeOptions;
                        // The low nibble and the next byte of inputType are tested separately.
                        // Example: inputType 129 gives inputClass 1 and variation 128, so it is a
                        // password field; inputType 18 gives inputClass 2 and variation 16, which
                        // also counts.
                        int inputClass = inputType & 0xf;
                        int variation = inputType & 0xff0;
                        // Password-style text and number fields
                        boolean passwordField = inputClass == 1 && (variation == 128 || variation == 224 || variation == 144) || inputClass == 2 && variation == 16;
                        editorContext = new InputFieldInfo(owner, inputType, imeOptions, passwordField);
                    }
                    b0.q_2 current = Defaults.instance;
                    // True only when the field is not sensitive and bit 0x1000000 of imeOptions is
                    // clear; otherwise it yields spelled, which is always false here.
                    return !editorContext.getSensitive() && (editorContext.getImeOptions() & 0x1000000) == 0 ? true : spelled;
                }
            }
        } catch (Throwable undeclared$) {
            // Rethrows whatever a branch threw without wrapping it, so callers see the original
            // exception type.
            throw rethrow(undeclared$);
        }
    }

    /**
     * The cast to T is erased at run time, so any Throwable, checked ones included, is thrown as
     * is. The declared RuntimeException return type lets callers write throw rethrow(e), but the
     * method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
