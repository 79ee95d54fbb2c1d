// Stands in for an R8-merged class in androidx.lifecycle's place: the app's enum companions (one instance per kind) and its Room type converters (static: stored text back to enums).
package androidx.lifecycle;

import app.history.dao.AsrAdmissionDecision;
import app.history.dao.ObservationStatus;
import app.history.dao.OutputLayout;
import app.history.dao.PromptFormat;
import app.history.dao.RewriteFallbackClass;
import app.rewrite.OutputFormat;
import app.rewrite.OutputMode;
import app.rewrite.FallbackProvenance;
import app.rewrite.ValidationStatus;
import app.asr.SessionMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class U_2 {
    /** Brush.horizontalGradient(colors, startX, endX): a linear gradient along the x axis (graphics.C_2). */
    public static graphics.C_2 m(List colors, float startX, float endX) {
        return new graphics.C_2(colors, j0.c_2.f(startX, 0f), j0.c_2.f(endX, 0f), 0);
    }

    /** Which merged class this instance is. */
    public final int kind;

    public U_2(int kind) {
        this.kind = kind;
    }

    /** Room's enum converter: the constant stored under its name(); unknown text is refused as Room refuses it. */
    private static <E extends Enum<E>> E stringToEnum(Class<E> type, String value) {
        for (E constant : type.getEnumConstants()) {
            if (constant.name().equals(value)) {
                return constant;
            }
        }
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }

    public static OutputMode p(String value) {
        return stringToEnum(OutputMode.class, value);
    }

    public static OutputFormat x(String value) {
        return stringToEnum(OutputFormat.class, value);
    }

    public static AsrAdmissionDecision r(String value) {
        return value == null ? null : stringToEnum(AsrAdmissionDecision.class, value);
    }

    public static PromptFormat s(String value) {
        return value == null ? null : stringToEnum(PromptFormat.class, value);
    }

    public static RewriteFallbackClass t(String value) {
        return value == null ? null : stringToEnum(RewriteFallbackClass.class, value);
    }

    public static OutputLayout u(String value) {
        return value == null ? null : stringToEnum(OutputLayout.class, value);
    }

    public static ObservationStatus v(String value) {
        return value == null ? null : stringToEnum(ObservationStatus.class, value);
    }

    public static SessionMode y(String value) {
        return stringToEnum(SessionMode.class, value);
    }

    public static ValidationStatus w(String value) {
        return value == null ? null : stringToEnum(ValidationStatus.class, value);
    }

    public static FallbackProvenance q(String value) {
        return value == null ? null : stringToEnum(FallbackProvenance.class, value);
    }

    /** The list converter: the items joined by U+0001 (the separator the stored roles use too); an empty list is "". */
    public static String o(List value) {
        StringBuilder out = new StringBuilder();
        for (int index = 0; index < value.size(); index++) {
            if (index > 0) {
                out.append('\u0001');
            }
            out.append((String) value.get(index));
        }
        return out.toString();
    }

    /** Back from o: "" is the empty list, anything else splits on U+0001. */
    public static List z(String value) {
        if (value == null || value.isEmpty()) {
            return new ArrayList();
        }
        return new ArrayList(Arrays.asList(value.split("\u0001", -1)));
    }

    /** The user-term enums are stored by wireValue; unknown text gives null (the callers refuse it). */
    public static app.lexicon.PronunciationState h(String value) {
        for (app.lexicon.PronunciationState state : app.lexicon.PronunciationState.values()) {
            if (state.wireValue.equals(value)) {
                return state;
            }
        }
        return null;
    }

    public static app.lexicon.Priority i(String value) {
        for (app.lexicon.Priority priority : app.lexicon.Priority.values()) {
            if (priority.wireValue.equals(value)) {
                return priority;
            }
        }
        return null;
    }

    public static app.lexicon.PronunciationOrigin g(String value) {
        for (app.lexicon.PronunciationOrigin origin : app.lexicon.PronunciationOrigin.values()) {
            if (origin.wireValue.equals(value)) {
                return origin;
            }
        }
        return null;
    }

    public static app.lexicon.TermOption j(String value) {
        for (app.lexicon.TermOption role : app.lexicon.TermOption.values()) {
            if (role.wireValue.equals(value)) {
                return role;
            }
        }
        return null;
    }

    public static app.lexicon.ScopeKind k(String value) {
        for (app.lexicon.ScopeKind kind : app.lexicon.ScopeKind.values()) {
            if (kind.wireValue.equals(value)) {
                return kind;
            }
        }
        return null;
    }

    /** Back from the stored pronunciations: a JSON array of {locale, system, value, origin}. */
    public static ArrayList A(String value) {
        ArrayList out = new ArrayList();
        for (kotlinx.serialization.json.JsonElement element : kotlinx.serialization.json.JsonElementKt.getJsonArray(kotlinx.serialization.json.Json.Default.parseToJsonElement(value))) {
            kotlinx.serialization.json.JsonObject item = kotlinx.serialization.json.JsonElementKt.getJsonObject(element);
            app.lexicon.PronunciationOrigin origin = g(stringField(item, "origin"));
            if (origin == null) {
                throw new IllegalArgumentException("unknown user term pronunciation origin");
            }
            out.add(new app.lexicon.UserTermV3Pronunciation(stringField(item, "locale"), stringField(item, "system"), stringField(item, "value"), origin));
        }
        return out;
    }

    /** Back from the stored roles: wire values joined by U+0001. */
    public static java.util.Set B(String value) {
        java.util.LinkedHashSet out = new java.util.LinkedHashSet();
        for (String wire : value.split("\u0001", -1)) {
            app.lexicon.TermOption role = j(wire);
            if (role == null) {
                throw new IllegalArgumentException("unknown user term role");
            }
            out.add(role);
        }
        return out;
    }

    /** Back from the stored scope: {"kind": wire, "targetAppId": ...}; the global scope is GLOBAL. */
    public static app.lexicon.UserTermV3Scope C(String value) {
        kotlinx.serialization.json.JsonObject scope = kotlinx.serialization.json.JsonElementKt.getJsonObject(kotlinx.serialization.json.Json.Default.parseToJsonElement(value));
        app.lexicon.ScopeKind kind = k(stringField(scope, "kind"));
        if (kind == null) {
            throw new IllegalArgumentException("unknown user term scope kind");
        }
        String targetAppId = scope.get("targetAppId") == null ? null : stringField(scope, "targetAppId");
        return kind == app.lexicon.ScopeKind.Global && targetAppId == null ? app.lexicon.UserTermV3Scope.GLOBAL : new app.lexicon.UserTermV3Scope(kind, targetAppId);
    }

    private static String stringField(kotlinx.serialization.json.JsonObject object, String key) {
        return kotlinx.serialization.json.JsonElementKt.getJsonPrimitive((kotlinx.serialization.json.JsonElement) object.get(key)).getContent();
    }

    /** CountBucket's companion: Zero, One and Two for those exact counts, ThreeOrMore above. */
    public static app.rewrite.CountBucket f(int count) {
        switch (count) {
            case 0:
                return app.rewrite.CountBucket.Zero;
            case 1:
                return app.rewrite.CountBucket.One;
            case 2:
                return app.rewrite.CountBucket.Two;
            default:
                return app.rewrite.CountBucket.ThreeOrMore;
        }
    }

    /** Whether a rewrite prompt clause's text goes in front of the input marker: the clauses that carry text (the auto-format intent, the risk notice). */
    public static boolean D(app.rewrite.SignalSource clause) {
        app.rewrite.PromptSection kind = clause.kind();
        return kind == app.rewrite.PromptSection.AutoFormatIntent || kind == app.rewrite.PromptSection.Risk;
    }
}
