/*
 * Holds one decoded export payload: a schema version, the set of exported sections, and five
 * optional sections that stay null when absent. The mask constructor serves PayloadV1Serializer,
 * which sets one bit for each field it read. The other constructor builds a payload directly and
 * never sets userTerms. $childSerializers is indexed by field position, and the serializer
 * consults it for encoding, decoding and its serializer list.
 */
package app.export;

import b4.b0_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import D3.l_2;

import hashing.HashHelper;
import strings.StringUtils;

/**
 * Decoded export payload. Optional sections are null when absent.
 */
public final class PayloadV1 {
    public static final PayloadV1Companion Companion = new PayloadV1Companion();
    /**
     * Holds seven slots, one per field index; a slot is null where the serializer uses a fixed
     * serializer instead of this table.
     */
    public static final X3.a_2[] $childSerializers;

    /** Payload schema version. */
    public final int schemaVersion;

    /**
     * Set of sections this payload contains.
     */
    public final Set exportedSections;

    /** Settings section (null if not exported). */
    public final SettingsSection settings;

    /** Provider keys map (null if not exported). */
    public final Map providerKeys;

    /** User terms list (null if not exported). */
    public final List userTerms;

    /**
     * History entries (null if not exported).
     */
    public final List history;

    /**
     * UserLexicon canonical payload (v3 format); null if not exported.
     */
    public final String userLexiconV3Payload;

    static {
        b0_2 stringSerializer = b0_2.a;
        b4.c_2 sectionsSerializer = new b4.c_2();
        b4.F_2 providerKeysSerializer = new b4.F_2(stringSerializer);
        // Entries 1, 3, 4 and 5 hold the sections set, the provider keys map and the two lists.
        // Entries 0, 2 and 6 are null because schemaVersion, settings and the lexicon string are
        // handled without this table.
        $childSerializers = new X3.a_2[]{null, sectionsSerializer, null, providerKeysSerializer, new b4.c_2(UserTermDtoSerializer.INSTANCE), new b4.c_2(HistoryEntryDtoSerializer.INSTANCE), null};
    }

    public PayloadV1(int mask, int schemaVersion, Set exportedSections, SettingsSection settings, Map providerKeys, List userTerms, List history, String userLexiconV3Payload) {
        // Bits 1 and 2 (schemaVersion and exportedSections) are required; the remaining bits are
        // optional.
        if (3 != (mask & 3)) {
            b4.O_2.f(mask, 3, PayloadV1Serializer.INSTANCE.d());
            throw null;
        }
        this.schemaVersion = schemaVersion;
        this.exportedSections = exportedSections;
        // Each optional field is kept only if its bit is set, whatever the argument holds: bit 4
        // is settings, 8 is providerKeys, 16 is userTerms, 32 is history and 64 is
        // userLexiconV3Payload. For example, mask 35 (1|2|32) keeps history and nulls the other
        // four.
        if ((mask & 4) == 0) {
            this.settings = null;
        } else {
            this.settings = settings;
        }
        if ((mask & 8) == 0) {
            this.providerKeys = null;
        } else {
            this.providerKeys = providerKeys;
        }
        if ((mask & 16) == 0) {
            this.userTerms = null;
        } else {
            this.userTerms = userTerms;
        }
        if ((mask & 32) == 0) {
            this.history = null;
        } else {
            this.history = history;
        }
        if ((mask & 64) == 0) {
            this.userLexiconV3Payload = null;
        } else {
            this.userLexiconV3Payload = userLexiconV3Payload;
        }
    }

    /**
     * Builds a payload without a mask check. userTerms is always null here, so a payload from this
     * constructor carries no user terms even if exportedSections names them.
     */
    public PayloadV1(int schemaVersion, Set exportedSections, SettingsSection settings, LinkedHashMap providerKeys, ArrayList history, String userLexiconV3Payload) {
        this.schemaVersion = schemaVersion;
        this.exportedSections = exportedSections;
        this.settings = settings;
        this.providerKeys = providerKeys;
        this.userTerms = null;
        this.history = history;
        this.userLexiconV3Payload = userLexiconV3Payload;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PayloadV1)) return false;
        PayloadV1 o = (PayloadV1) other;
        if (schemaVersion != o.schemaVersion) return false;
        if (!l_2.a(exportedSections, o.exportedSections)) return false;
        if (!l_2.a(settings, o.settings)) return false;
        if (!l_2.a(providerKeys, o.providerKeys)) return false;
        if (!l_2.a(userTerms, o.userTerms)) return false;
        if (!l_2.a(history, o.history)) return false;
        if (!l_2.a(userLexiconV3Payload, o.userLexiconV3Payload)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns schemaVersion itself. Each later field is added and the sum is
        // multiplied by 31, with null sections contributing 0.
        int result = Integer.hashCode(schemaVersion);
        result = HashHelper.mixHash(exportedSections, result * 31, 31);
        SettingsSection settingsSection = settings;
        result = (result + (settingsSection != null ? settingsSection.hashCode() : 0)) * 31;
        Map keys = providerKeys;
        result = (result + (keys != null ? keys.hashCode() : 0)) * 31;
        List terms = userTerms;
        result = (result + (terms != null ? terms.hashCode() : 0)) * 31;
        List entries = history;
        result = (result + (entries != null ? entries.hashCode() : 0)) * 31;
        String lexicon = userLexiconV3Payload;
        return result + (lexicon != null ? lexicon.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PayloadV1(schemaVersion=");
        sb.append(schemaVersion);
        sb.append(", exportedSections=");
        sb.append(exportedSections);
        sb.append(", settings=");
        // StringBuilder.append prints absent sections as "null".
        sb.append(settings);
        sb.append(", providerKeys=");
        sb.append(providerKeys);
        sb.append(", userTerms=");
        sb.append(userTerms);
        sb.append(", history=");
        sb.append(history);
        sb.append(", userLexiconV3Payload=");
        return StringUtils.appendAndBuild(sb, userLexiconV3Payload, ")");
    }
}
