/*
 * Runs one of many small callbacks through a single Function1, where kind picks the branch and
 * every branch works on the one captured string. The branches set accessibility semantics, mark
 * model-install metadata as Broken, build a nested JSON audio message, update AppSettings, or act
 * as predicates and string edits. invoke casts its argument to the type the chosen kind expects,
 * so an argument of the wrong type fails with ClassCastException. Kinds 10, 11 and 12 chain: each
 * builds its own level and creates the next kind with the same text.
 */
package app.keyboard.ui;

import app.lexicon.staging.DictionaryEntry;
import app.lexicon.staging.NineGridEntry;
import app.lanvibex.DownloadState;
import app.settings.AppSettings;
import app.settings.LanveVelModelInstallMetadata;
import app.settings.LocalProviderConfiguration;
import app.settings.ProviderId;
import app.ui2.AsrSettingsUi;
import app.ui2.ComposeUtils;
import app.ui2.SharedHelpersKt;
import collections.ArrayFactory;
import java.util.ArrayList;
import java.util.List;
import jsonbuild.ArrayBuilder;
import jsonbuild.ObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import richtext.StyledText;
import semantics.SemanticsActions;
import semantics.SemanticsProperties;
import semantics.SemanticsScope;
import spelling.hints.Word;
import textutil.StringMatchers;
import strings.StringUtils;
import textutil.TextMatch;
import textutil.TextPattern;

public final class ConfigLambda implements Function1 {
    /**
     * Selects the branch of invoke. Kinds 0 to 28 have their own case; every other value,
     * negatives included, reaches the default branch.
     */
    public final int kind;
    /**
     * The one captured value every branch uses, as a description, JSON data, an id, a prefix or a
     * string to edit. Case 1 alone tests it for null before use, and case 17 rejects null by
     * throwing.
     */
    public final String text;

    /**
     * Kinds 10 and 11 call this constructor themselves to build the next nesting level with the
     * same text.
     */
    public ConfigLambda(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    /**
     * Semantics and JSON kinds return Unit, metadata and settings kinds return a new copy, and
     * predicate kinds return Boolean. Case 7 returns the matched string or null, and the default
     * branch returns the edited string.
     */
    @Override
    public final Object invoke(Object obj) {
        String str = this.text;
        switch (this.kind) {
            // Sets the description first and then a live region value of 0. Unlike case 1, a null
            // text is passed straight through.
            case 0:
                SemanticsScope scope = (SemanticsScope) obj;
                Intrinsics.checkNotNullParameter(scope, "$this$semantics");
                SemanticsProperties.setContentDescription(scope, str);
                SemanticsProperties.setLiveRegion(scope, 0);
                return Unit.INSTANCE;
            // Tolerates a null text: the live region is set either way, and the description is set
            // only when the text exists.
            case 1:
                SemanticsScope scope2 = (SemanticsScope) obj;
                Intrinsics.checkNotNullParameter(scope2, "$this$semantics");
                SemanticsProperties.setLiveRegion(scope2, 0);
                if (str != null) {
                    SemanticsProperties.setContentDescription(scope2, str);
                }
                return Unit.INSTANCE;
            // Marks the node as a heading in addition to setting the description.
            case 2:
                SemanticsScope scope3 = (SemanticsScope) obj;
                Intrinsics.checkNotNullParameter(scope3, "$this$clearAndSetSemantics");
                SemanticsProperties.setContentDescription(scope3, str);
                SemanticsProperties.heading(scope3);
                return Unit.INSTANCE;
            // Exposes the text as a one-element StyledText list under the text key, rather than as
            // a content description.
            case 3:
                SemanticsScope scope4 = (SemanticsScope) obj;
                Intrinsics.checkNotNullParameter(scope4, "$this$semantics");
                scope4.set(SemanticsActions.text, ComposeUtils.singletonListOf(new StyledText(6, str, null)));
                return Unit.INSTANCE;
            // Puts a fixed prefix that ends in a space before the text, so the text "@" becomes
            // that prefix followed by "@".
            case 4:
                SemanticsScope scope5 = (SemanticsScope) obj;
                Intrinsics.checkNotNullParameter(scope5, "$this$semantics");
                SemanticsProperties.setContentDescription(scope5, "符号 " + str);
                return Unit.INSTANCE;
            // Cases 5, 6, 13 and 14 do the same thing: the text becomes the content description
            // and nothing else changes.
            case 5:
                SemanticsScope scope6 = (SemanticsScope) obj;
                Intrinsics.checkNotNullParameter(scope6, "$this$semantics");
                SemanticsProperties.setContentDescription(scope6, str);
                return Unit.INSTANCE;
            case 6:
                SemanticsScope scope7 = (SemanticsScope) obj;
                Intrinsics.checkNotNullParameter(scope7, "$this$semantics");
                SemanticsProperties.setContentDescription(scope7, str);
                return Unit.INSTANCE;
            case 7:
                // The scorer's fragment patterns are kotlin.text.Regex under its minified name.
                L3.n_2 pattern = (L3.n_2) obj;
                Intrinsics.checkNotNullParameter(pattern, "pattern");
                // Gives the matched substring when there is a match and null otherwise, so callers
                // of this kind must handle a null result.
                TextMatch match = pattern.b(0, str);
                return match != null ? match.getValue() : null;
            // Returns a copy of the current metadata with the download state Broken and the text
            // as the last explicit argument. Cases 9 and 21 return the same copy; case 9 skips the
            // null check on its argument.
            case 8:
                LanveVelModelInstallMetadata lanveVelModelInstallMetadata = (LanveVelModelInstallMetadata) obj;
                Intrinsics.checkNotNullParameter(lanveVelModelInstallMetadata, "current");
                return LanveVelModelInstallMetadata.copy$default(lanveVelModelInstallMetadata, null, null, null, 0L, 0L, 0L, null, null, null, null, null, false, DownloadState.Broken, null, str, 12287);
            case 9:
                return LanveVelModelInstallMetadata.copy$default((LanveVelModelInstallMetadata) obj, null, null, null, 0L, 0L, 0L, null, null, null, null, null, false, DownloadState.Broken, null, str, 12287);
            // With text T, kinds 10 to 12 together append
            // {"role":"user","content":[{"type":"input_audio","input_audio":{"data":T}}]} to the
            // messages array. The casts in cases 11 and 12 make content an array and input_audio
            // an object.
            case 10:
                ArrayBuilder messages = (ArrayBuilder) obj;
                Intrinsics.checkNotNullParameter(messages, "$this$putJsonArray");
                ObjectBuilder message = new ObjectBuilder();
                SharedHelpersKt.putString(message, "role", "user");
                SharedHelpersKt.putNestedObject(message, "content", new ConfigLambda(str, 11));
                messages.add(message.build());
                return Unit.INSTANCE;
            case 11:
                ArrayBuilder contents = (ArrayBuilder) obj;
                Intrinsics.checkNotNullParameter(contents, "$this$putJsonArray");
                ObjectBuilder content = new ObjectBuilder();
                SharedHelpersKt.putString(content, "type", "input_audio");
                SharedHelpersKt.putNestedMap(content, "input_audio", new ConfigLambda(str, 12));
                contents.add(content.build());
                return Unit.INSTANCE;
            case 12:
                ObjectBuilder audio = (ObjectBuilder) obj;
                Intrinsics.checkNotNullParameter(audio, "$this$putJsonObject");
                SharedHelpersKt.putString(audio, "data", str);
                return Unit.INSTANCE;
            case 13:
                SemanticsScope scope8 = (SemanticsScope) obj;
                Intrinsics.checkNotNullParameter(scope8, "$this$semantics");
                SemanticsProperties.setContentDescription(scope8, str);
                return Unit.INSTANCE;
            case 14:
                SemanticsScope scope9 = (SemanticsScope) obj;
                Intrinsics.checkNotNullParameter(scope9, "$this$semantics");
                SemanticsProperties.setContentDescription(scope9, str);
                return Unit.INSTANCE;
            case 15:
                AppSettings appSettings = (AppSettings) obj;
                Intrinsics.checkNotNullParameter(appSettings, "it");
                return AsrSettingsUi.copyWithEntry(appSettings, str);
            // Cases 16 and 19 pass the text as the fourth argument, for llm and asr respectively,
            // while cases 18 and 20 pass it as the third. Each pairs that position with its own
            // trailing number.
            case 16:
                AppSettings appSettings2 = (AppSettings) obj;
                Intrinsics.checkNotNullParameter(appSettings2, "it");
                return AsrSettingsUi.copyWithModelConfig(appSettings2, "llm", null, str, null, 10);
            // Removes the provider configuration whose id equals the text, and repairs each
            // selection that pointed at that id.
            case 17:
                AppSettings appSettings3 = (AppSettings) obj;
                Intrinsics.checkNotNullParameter(appSettings3, "it");
                Intrinsics.checkNotNullParameter(str, "id");
                String str2 = appSettings3.selectedAsrConfigurationId;
                ProviderId providerId = appSettings3.activeAsrProviderId;
                // Example: selected ASR id "p1", active provider CustomAsr and text "p1" make the
                // provider fall back. If any other provider is active, it is kept even though the
                // id matches.
                if (Intrinsics.areEqual(str2, str) && providerId == ProviderId.CustomAsr) {
                    providerId = ProviderId.Qwen;
                }
                String str3 = appSettings3.selectedLlmConfigurationId;
                ProviderId providerId2 = appSettings3.activeLlmProviderId;
                ProviderId providerId3 = providerId2;
                // The LLM side falls back only when its active provider is one of the two listed
                // here; any other provider stays.
                if (Intrinsics.areEqual(str3, str) && ArrayFactory.asList(new ProviderId[]{ProviderId.CustomLlm, ProviderId.AzureOpenAI}).contains(providerId2)) {
                    providerId3 = ProviderId.Qwen;
                }
                List list = appSettings3.localProviderConfigurations;
                ArrayList arrayList = new ArrayList();
                // Drop the removed provider from the custom provider list
                for (Object obj2 : list) {
                    if (!Intrinsics.areEqual(((LocalProviderConfiguration) obj2).id, str)) {
                        arrayList.add(obj2);
                    }
                }
                // A selected id equal to the removed one becomes null, a null id stays null, and
                // any other id is kept. For example, a selected LLM id "p2" with text "p1" stays
                // "p2".
                return AppSettings.copy(appSettings3, null, null, providerId, providerId3, null, arrayList, (str2 == null || str2.equals(str)) ? null : str2, (str3 == null || str3.equals(str)) ? null : str3, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, false, false, false, false, false, null, false, false, false, false, false, false, false, false, false, false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false, null, null, false, null, -237, -1);
            case 18:
                AppSettings appSettings4 = (AppSettings) obj;
                Intrinsics.checkNotNullParameter(appSettings4, "it");
                return AsrSettingsUi.copyWithModelConfig(appSettings4, "asr", str, null, null, 12);
            case 19:
                AppSettings appSettings5 = (AppSettings) obj;
                Intrinsics.checkNotNullParameter(appSettings5, "it");
                return AsrSettingsUi.copyWithModelConfig(appSettings5, "asr", null, str, null, 10);
            case 20:
                AppSettings appSettings6 = (AppSettings) obj;
                Intrinsics.checkNotNullParameter(appSettings6, "it");
                return AsrSettingsUi.copyWithModelConfig(appSettings6, "llm", str, null, null, 12);
            case 21:
                LanveVelModelInstallMetadata lanveVelModelInstallMetadata2 = (LanveVelModelInstallMetadata) obj;
                Intrinsics.checkNotNullParameter(lanveVelModelInstallMetadata2, "current");
                return LanveVelModelInstallMetadata.copy$default(lanveVelModelInstallMetadata2, null, null, null, 0L, 0L, 0L, null, null, null, null, null, false, DownloadState.Broken, null, str, 12287);
            case 22:
                Word word = (Word) obj;
                Intrinsics.checkNotNullParameter(word, "word");
                return StringMatchers.equalsText(word.text, str, true);
            case 23:
                NineGridEntry nineGridEntry = (NineGridEntry) obj;
                Intrinsics.checkNotNullParameter(nineGridEntry, "indexed");
                // Compares the pinyin key exactly through areEqual, so a null key gives false
                // rather than an exception.
                return Intrinsics.areEqual(nineGridEntry.pinyinKey, str);
            // Accepts only strict extensions of the text. The term "apple" with text "app" gives
            // TRUE. The term "app" fails the length test, breaks out of the switch and gets FALSE
            // from the return below.
            case 24:
                DictionaryEntry dictionaryEntry = (DictionaryEntry) obj;
                Intrinsics.checkNotNullParameter(dictionaryEntry, "entry");
                String str4 = dictionaryEntry.term;
                if (str4.length() > str.length() && StringMatchers.startsWith(str4, str, false)) {
                    return Boolean.TRUE;
                }
                // This break is the only path to the shared FALSE return; every other case returns
                // directly.
                break;
            // The roles are swapped from case 24: the captured text is tested for starting with
            // the argument. Text "hello" with "he" gives true, and with "hello!" gives false.
            // Cases 26 to 28 repeat this test.
            case 25:
                String str5 = (String) obj;
                Intrinsics.checkNotNullParameter(str5, "it");
                return Boolean.valueOf(StringMatchers.startsWith(str, str5, false));
            case 26:
                String str6 = (String) obj;
                Intrinsics.checkNotNullParameter(str6, "it");
                return Boolean.valueOf(StringMatchers.startsWith(str, str6, false));
            case 27:
                String str7 = (String) obj;
                Intrinsics.checkNotNullParameter(str7, "it");
                return Boolean.valueOf(StringMatchers.startsWith(str, str7, false));
            case 28:
                String str8 = (String) obj;
                Intrinsics.checkNotNullParameter(str8, "it");
                return Boolean.valueOf(StringMatchers.startsWith(str, str8, false));
            // Treats the argument as an index and deletes the one character there: text "abcd"
            // with 1 gives "acd".
            default:
                int intValue = ((Integer) obj).intValue();
                return StringUtils.removeRange(str, intValue, intValue + 1).toString();
        }
        return Boolean.FALSE;
    }
}
