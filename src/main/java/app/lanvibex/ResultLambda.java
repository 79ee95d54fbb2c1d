/*
 * One Function1 class whose behaviour is picked by kind, which is fixed at construction. Kinds 0
 * to 8 are small string steps, several of them used by PromptParser: trimming, non-blank tests,
 * lower-cased keys, match values and building RequiredContextTerm entries. Kind 10 rewrites the
 * AppSettings processing route, and kind 12 formats a byte as hex. Kinds 9, 11 and 13 to 28
 * configure receivers labelled Json, NavHost, navArgument, navigate, popUpTo and semantics. Any
 * unlisted kind treats its argument as an AsrEngine.
 */
package app.lanvibex;

import app.asr.AsrEngine;
import app.asr.AsrTranscriber;
import app.settings.AppSettings;
import app.settings.ProcessingRoute;
import app.ui2.SharedHelpersKt;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ResultLambda implements Function1 {
    /**
     * Selects the switch branch in invoke; values outside 0 to 28 reach the default branch.
     */
    public final int kind;

    public ResultLambda(int n) {
        kind = n;
    }

    @Override
    public final Object invoke(Object object) {
        // string stays null for the whole call; the default branch and kind 2 return it as null,
        // and kind 18 stores it.
        String string = null;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            default: {
                AsrEngine asrEngine = (AsrEngine)object;
                // Returns the engine only when it is an AsrTranscriber; any other engine, or null,
                // gives null.
                return asrEngine instanceof AsrTranscriber ? (AsrTranscriber)asrEngine : string;
            }
            case 28: {
                Object object4 = object;
                // Each label string names the receiver its branch expects, and a null argument
                // throws before any field is touched.
                Intrinsics.checkNotNullParameter((Object)object4, "$this$semantics");
                J0.u_2.f((J0.j)object4, "\u4fdd\u5b58\u672c\u5730\u5386\u53f2");
                return unit;
            }
            case 27: {
                Object object5 = object;
                Intrinsics.checkNotNullParameter((Object)object5, "$this$navigate");
                ((O1.G_2)object5).b = true;
                return unit;
            }
            case 26: {
                Object object6 = object;
                Intrinsics.checkNotNullParameter((Object)object6, "$this$popUpTo");
                ((O1.T_2)object6).a = true;
                return unit;
            }
            // Kind 25 passes "quicknote" with a kind 26 lambda, whose popUpTo receiver gets a set
            // to true.
            case 25: {
                Object object7 = object;
                Intrinsics.checkNotNullParameter((Object)object7, "$this$navigate");
                ((O1.G_2)object7).a("quicknote", new app.lanvibex.ResultLambda(26));
                return unit;
            }
            // Kind 24 sets the same field as kind 26 but skips the null check.
            case 24: {
                Object object8 = object;
                ((O1.T_2)object8).a = true;
                return unit;
            }
            // Kind 23 does in one call what kinds 25 and 27 do separately: it passes "quicknote"
            // with a lambda that sets a to true, then sets b to true. Unlike those kinds, it
            // checks no receiver for null.
            case 23: {
                Object object9 = object;
                ((O1.G_2)object9).a("quicknote", new app.lanvibex.ResultLambda(24));
                ((O1.G_2)object9).b = true;
                return unit;
            }
            case 22: {
                Object object10 = object;
                Intrinsics.checkNotNullParameter((Object)object10, "$this$popUpTo");
                ((O1.T_2)object10).a = true;
                return unit;
            }
            // Kinds 19 and 21 are the same pairing for "onboarding", with kinds 20 and 22 as their
            // popUpTo lambdas.
            case 21: {
                Object object11 = object;
                Intrinsics.checkNotNullParameter((Object)object11, "$this$navigate");
                ((O1.G_2)object11).a("onboarding", new app.lanvibex.ResultLambda(22));
                return unit;
            }
            case 20: {
                Object object12 = object;
                Intrinsics.checkNotNullParameter((Object)object12, "$this$popUpTo");
                ((O1.T_2)object12).a = true;
                return unit;
            }
            case 19: {
                Object object13 = object;
                Intrinsics.checkNotNullParameter((Object)object13, "$this$navigate");
                ((O1.G_2)object13).a("onboarding", new app.lanvibex.ResultLambda(20));
                return unit;
            }
            case 18: {
                Object object14 = object;
                Intrinsics.checkNotNullParameter((Object)object14, "$this$navArgument");
                O1.h_2 navArgumentBuilder = (O1.h_2)object14;
                // Kind 18 sets c to O1.O_2.j and both a and b to true, leaving d null; kind 17
                // instead uses O1.O_2.h and stores Boolean false in d, leaving a untouched.
                O1.I_2 navType = O1.O_2.j;
                O1.f_2 navArgument = navArgumentBuilder.a;
                navArgument.c = navType;
                navArgument.a = true;
                navArgument.d = string;
                navArgument.b = true;
                return unit;
            }
            case 17: {
                Object object15 = object;
                Intrinsics.checkNotNullParameter((Object)object15, "$this$navArgument");
                O1.h_2 navArgumentBuilder = (O1.h_2)object15;
                O1.I_2 navType = O1.O_2.h;
                O1.f_2 navArgument = navArgumentBuilder.a;
                navArgument.c = navType;
                navArgument.d = (Boolean)false;
                navArgument.b = true;
                return unit;
            }
            case 16: {
                Object object16 = object;
                Intrinsics.checkNotNullParameter((Object)object16, "$this$NavHost");
                // Kinds 13 to 16 differ only in calling h or i and in passing 4 or 5.
                return s.m_2.i((s.m_2)object16, 5, t.c_2.q(300, 0, null, 6));
            }
            case 15: {
                Object object17 = object;
                Intrinsics.checkNotNullParameter((Object)object17, "$this$NavHost");
                return s.m_2.h((s.m_2)object17, 5, t.c_2.q(300, 0, null, 6));
            }
            case 14: {
                Object object18 = object;
                Intrinsics.checkNotNullParameter((Object)object18, "$this$NavHost");
                return s.m_2.i((s.m_2)object18, 4, t.c_2.q(300, 0, null, 6));
            }
            case 13: {
                Object object19 = object;
                Intrinsics.checkNotNullParameter((Object)object19, "$this$NavHost");
                return s.m_2.h((s.m_2)object19, 4, t.c_2.q(300, 0, null, 6));
            }
            case 12: {
                // Java's %x prints a negative Byte as its unsigned value, so (byte)-1 gives "ff"
                // and (byte)10 gives "0a".
                return String.format("%02x", Arrays.copyOf((Object[])new Object[]{Byte.valueOf(((Byte)object).byteValue())}, 1));
            }
            case 11: {
                // Kinds 9 and 11 both clear b; 11 sets a and 9 sets c, leaving the other flag as
                // it was.
                Intrinsics.checkNotNullParameter((Object)((c4.i_2)object), "$this$Json");
                ((c4.i_2)object).a = true;
                ((c4.i_2)object).b = false;
                return unit;
            }
            case 10: {
                Object object20 = object;
                Intrinsics.checkNotNullParameter((Object)((AppSettings)object20), "current");
                // When the resolved recognition service is complete (endpoint, key and model), the
                // copy takes LocalFirstCloudFallback. Otherwise it takes CloudOnly.
                boolean bl = SharedHelpersKt.toAsrConfig((AppSettings)object20, null, null, 3).isComplete();
                // Both calls are identical except for the ProcessingRoute argument.
                return bl ? AppSettings.copy((AppSettings)object20, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, false, false, false, false, false, null, false, false, false, false, false, false, false, false, false, false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false, ProcessingRoute.LocalFirstCloudFallback, null, false, null, -1, -134217729) : AppSettings.copy((AppSettings)object20, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, false, false, false, false, false, null, false, false, false, false, false, false, false, false, false, false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false, ProcessingRoute.CloudOnly, null, false, null, -1, -134217729);
            }
            case 9: {
                Intrinsics.checkNotNullParameter((Object)((c4.i_2)object), "$this$Json");
                ((c4.i_2)object).c = true;
                ((c4.i_2)object).b = false;
                return unit;
            }
            case 8: {
                String string2 = (String)object;
                Intrinsics.checkNotNullParameter((Object)string2, "it");
                boolean bl = !StringsKt.isBlank((CharSequence)string2);
                // Kinds 8 and 1 are the same non-blank test, and kinds 7 and 0 the same trim;
                // PromptParser uses 7 and 8 on aliases and 0 and 1 on marker bodies.
                return bl;
            }
            case 7: {
                String string3 = (String)object;
                Intrinsics.checkNotNullParameter((Object)string3, "it");
                return StringsKt.trim((CharSequence)string3).toString();
            }
            case 6: {
                String string4 = (String)object;
                Intrinsics.checkNotNullParameter((Object)string4, "it");
                // Locale.ROOT keeps lower-casing independent of the device locale, so "I" becomes
                // "i" even under a Turkish locale.
                Locale locale = Locale.ROOT;
                String string5 = string4.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue((Object)string5, "toLowerCase(...)");
                return string5;
            }
            case 5: {
                L3.k_2 matchResult3 = (L3.k_2)object;
                Intrinsics.checkNotNullParameter((Object)matchResult3, "it");
                return matchResult3.c();
            }
            case 4: {
                L3.k_2 matchResult4 = (L3.k_2)object;
                Intrinsics.checkNotNullParameter((Object)matchResult4, "it");
                // Kind 4 is kind 5's value lower-cased with Locale.ROOT.
                String string6 = matchResult4.c().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue((Object)string6, "toLowerCase(...)");
                return string6;
            }
            case 3: {
                RequiredContextTerm processingState = (RequiredContextTerm)((Object)object);
                Intrinsics.checkNotNullParameter((Object)processingState, "it");
                Locale locale = Locale.ROOT;
                // This lower-cased text is the key PromptParser uses to drop duplicate terms, so
                // "API" and "api" count as one term.
                String string7 = processingState.text.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue((Object)string7, "toLowerCase(...)");
                return string7;
            }
            case 2: {
                String string8 = (String)object;
                Intrinsics.checkNotNullParameter((Object)string8, "it");
                // Each piece from L3.q_2.c1 for '~' is trimmed and blank pieces are dropped; the
                // pieces ["Kubernetes ", " ", "k8s"] give text "Kubernetes" with aliases ["k8s"].
                Iterable iterable = L3.q_2.c1(string8, new char[]{'~'});
                ArrayList trimmed = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (String string9 : (Iterable<String>)iterable) {
                    trimmed.add(StringsKt.trim((CharSequence)string9).toString());
                }
                ArrayList nonBlank = new ArrayList();
                for (Object item : trimmed) {
                    if (StringsKt.isBlank((CharSequence)((String)item))) continue;
                    nonBlank.add(item);
                }
                String string10 = (String)CollectionsKt.firstOrNull((List)nonBlank);
                // The first non-blank piece is the term text and drop(1) gives the aliases; when
                // no pieces remain the result is null.
                return string10 != null ? new RequiredContextTerm(string10, CollectionsKt.drop((Iterable)nonBlank, 1)) : string;
            }
            case 1: {
                String string11 = (String)object;
                Intrinsics.checkNotNullParameter((Object)string11, "it");
                boolean bl = !StringsKt.isBlank((CharSequence)string11);
                return bl;
            }
            // Case 0 has no body, so it leaves the switch and runs the trim below.
            case 0: 
        }
        String string13 = (String)object;
        Intrinsics.checkNotNullParameter((Object)string13, "it");
        String string12 = StringsKt.trim((CharSequence)string13).toString();
        return string12;
    }
}
