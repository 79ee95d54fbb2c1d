package app.history.dao;

import app.lexicon.Priority;
import app.lexicon.PronunciationState;
import app.lexicon.UserTerm;
import app.lexicon.UserTermDao;
import app.lexicon.UserTermV3Pronunciation;
import app.lexicon.UserTermV3Scope;
import app.rewrite.FallbackProvenance;
import app.rewrite.OutputFormat;
import app.rewrite.OutputMode;
import app.rewrite.ValidationStatus;
import app.asr.SessionMode;
import app.ui2.SharedHelpersKt;

import androidx.lifecycle.U_2;

import com.prirofen.android.data.history.VImeDatabase_Impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import spelling.hints.RankComparator;

public final class RoomUpsertAdapter extends R1.i_2 {
    public final int tableId;
    public final Object owner;

    public RoomUpsertAdapter(Object obj, VImeDatabase_Impl vImeDatabase_Impl, int i2) {
        super(vImeDatabase_Impl);
        this.tableId = i2;
        this.owner = obj;
    }

    @Override
    public final String c() {
        switch (this.tableId) {
            case 0:
                return "INSERT OR REPLACE INTO `history` (`sessionId`,`createdAt`,`packageName`,`asrText`,`enhancedText`,`outputText`,`enhancementMode`,`outputFormat`,`inserted`,`copiedFallback`,`sessionMode`,`promptStrategy`,`cleanV3Policy`,`runtimeProfile`,`promptVariant`,`promptProfile`,`styleGuardProfile`,`styleGuardApplied`,`styleGuardActions`,`spokenNumberApplied`,`spokenNumberActions`,`asrProviderId`,`llmProviderId`,`actualAsrSource`,`lanveVelModelId`,`asrAdmissionDecision`,`asrAdmissionReason`,`asrFallbackReason`,`asrAudioDurationMs`,`asrLatencyMs`,`rewriteProvenanceVersion`,`effectivePromptFormat`,`detectedOutputLayout`,`renderedOutputLayout`,`candidateDisposition`,`metadataValidationStatus`,`p0ValidationStatus`,`paragraphValidationStatus`,`layoutValidationStatus`,`targetValidationStatus`,`rewriteFallbackClass`,`rewriteFallbackProvenance`,`providerOutputObservationStatus`,`providerOutputLayout`,`rewriteSkipReason`,`rewriteSkipAsrFailureCategory`,`semanticProfile`,`semanticKey`,`semanticAdoptedArm`,`semanticReason`,`semanticPerceptionMs`,`semanticPlainMs`,`semanticOrganizedMs`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `user_terms` (`id`,`canonical`,`aliases`,`pronunciation`,`createdAt`,`updatedAt`,`useCount`,`schemaVersion`,`pronunciations`,`pronunciationState`,`source`,`roles`,`scope`,`risk`,`confidenceBasisPoints`,`evidenceCount`,`typingUseCount`,`additiveFields`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void e(W1.i_2 statement, Object entity) {
        String str;
        switch (this.tableId) {
            case 0:
                ConfigEntry entry = (ConfigEntry) entity;
                statement.z(entry.sessionId, 1);
                statement.K(entry.createdAt, 2);
                statement.z(entry.packageName, 3);
                statement.z(entry.asrText, 4);
                statement.z(entry.enhancedText, 5);
                statement.z(entry.outputText, 6);
                Object historyConverters = ((HistoryDao) this.owner).converters;
                OutputMode enhancementMode = entry.enhancementMode;
                D3.l_2.f(enhancementMode, "value");
                statement.z(enhancementMode.name(), 7);
                OutputFormat outputFormat = entry.outputFormat;
                D3.l_2.f(outputFormat, "value");
                statement.z(outputFormat.name(), 8);
                statement.K(entry.inserted ? 1L : 0L, 9);
                statement.K(entry.copiedFallback ? 1L : 0L, 10);
                SessionMode sessionMode = entry.sessionMode;
                D3.l_2.f(sessionMode, "value");
                statement.z(sessionMode.name(), 11);
                statement.z(entry.promptStrategy, 12);
                statement.z(entry.cleanV3Policy, 13);
                statement.z(entry.runtimeProfile, 14);
                statement.z(entry.promptVariant, 15);
                statement.z(entry.promptProfile, 16);
                statement.z(entry.styleGuardProfile, 17);
                statement.K(entry.styleGuardApplied ? 1L : 0L, 18);
                statement.z(U_2.o(entry.styleGuardActions), 19);
                statement.K(entry.spokenNumberApplied ? 1L : 0L, 20);
                statement.z(U_2.o(entry.spokenNumberActions), 21);
                statement.z(entry.asrProviderId, 22);
                statement.z(entry.llmProviderId, 23);
                statement.z(entry.actualAsrSource, 24);
                statement.z(entry.lanveVelModelId, 25);
                statement.z(entry.asrAdmissionDecision, 26);
                statement.z(entry.asrAdmissionReason, 27);
                statement.z(entry.asrFallbackReason, 28);
                Long l = entry.asrAudioDurationMs;
                if (l == null) {
                    statement.x(29);
                } else {
                    statement.K(l.longValue(), 29);
                }
                Long l2 = entry.asrLatencyMs;
                if (l2 == null) {
                    statement.x(30);
                } else {
                    statement.K(l2.longValue(), 30);
                }
                Integer num = entry.rewriteProvenanceVersion;
                if (num == null) {
                    statement.x(31);
                } else {
                    statement.K(num.intValue(), 31);
                }
                PromptFormat promptFormat = entry.effectivePromptFormat;
                if (promptFormat == null) {
                    str = null;
                } else {
                    str = promptFormat.name();
                }
                if (str == null) {
                    statement.x(32);
                } else {
                    statement.z(str, 32);
                }
                OutputLayout outputLayout = entry.detectedOutputLayout;
                String name = outputLayout == null ? null : outputLayout.name();
                if (name == null) {
                    statement.x(33);
                } else {
                    statement.z(name, 33);
                }
                OutputLayout outputLayout2 = entry.renderedOutputLayout;
                String name2 = outputLayout2 == null ? null : outputLayout2.name();
                if (name2 == null) {
                    statement.x(34);
                } else {
                    statement.z(name2, 34);
                }
                AsrAdmissionDecision asrAdmissionDecision = entry.candidateDisposition;
                String name3 = asrAdmissionDecision == null ? null : asrAdmissionDecision.name();
                if (name3 == null) {
                    statement.x(35);
                } else {
                    statement.z(name3, 35);
                }
                ValidationStatus missingContext = entry.metadataValidationStatus;
                String name4 = missingContext == null ? null : missingContext.name();
                if (name4 == null) {
                    statement.x(36);
                } else {
                    statement.z(name4, 36);
                }
                ValidationStatus missingContext2 = entry.p0ValidationStatus;
                String name5 = missingContext2 == null ? null : missingContext2.name();
                if (name5 == null) {
                    statement.x(37);
                } else {
                    statement.z(name5, 37);
                }
                ValidationStatus missingContext3 = entry.paragraphValidationStatus;
                String name6 = missingContext3 == null ? null : missingContext3.name();
                if (name6 == null) {
                    statement.x(38);
                } else {
                    statement.z(name6, 38);
                }
                ValidationStatus missingContext4 = entry.layoutValidationStatus;
                String name7 = missingContext4 == null ? null : missingContext4.name();
                if (name7 == null) {
                    statement.x(39);
                } else {
                    statement.z(name7, 39);
                }
                ValidationStatus missingContext5 = entry.targetValidationStatus;
                String name8 = missingContext5 == null ? null : missingContext5.name();
                if (name8 == null) {
                    statement.x(40);
                } else {
                    statement.z(name8, 40);
                }
                RewriteFallbackClass rewriteFallbackClass = entry.rewriteFallbackClass;
                String name9 = rewriteFallbackClass == null ? null : rewriteFallbackClass.name();
                if (name9 == null) {
                    statement.x(41);
                } else {
                    statement.z(name9, 41);
                }
                FallbackProvenance fallbackProvenance = entry.rewriteFallbackProvenance;
                String name10 = fallbackProvenance == null ? null : fallbackProvenance.name();
                if (name10 == null) {
                    statement.x(42);
                } else {
                    statement.z(name10, 42);
                }
                ObservationStatus observationStatus = entry.providerOutputObservationStatus;
                String name11 = observationStatus == null ? null : observationStatus.name();
                if (name11 == null) {
                    statement.x(43);
                } else {
                    statement.z(name11, 43);
                }
                OutputLayout outputLayout3 = entry.providerOutputLayout;
                String name12 = outputLayout3 == null ? null : outputLayout3.name();
                if (name12 == null) {
                    statement.x(44);
                } else {
                    statement.z(name12, 44);
                }
                MatchCandidate matchCandidate = entry.rewriteSkipReason;
                String name13 = matchCandidate == null ? null : matchCandidate.name();
                if (name13 == null) {
                    statement.x(45);
                } else {
                    statement.z(name13, 45);
                }
                AsrFailureCategory asrFailureCategory = entry.rewriteSkipAsrFailureCategory;
                String name14 = asrFailureCategory != null ? asrFailureCategory.name() : null;
                if (name14 == null) {
                    statement.x(46);
                } else {
                    statement.z(name14, 46);
                }
                String str2 = entry.semanticProfile;
                if (str2 == null) {
                    statement.x(47);
                } else {
                    statement.z(str2, 47);
                }
                String str3 = entry.semanticKey;
                if (str3 == null) {
                    statement.x(48);
                } else {
                    statement.z(str3, 48);
                }
                String str4 = entry.semanticAdoptedArm;
                if (str4 == null) {
                    statement.x(49);
                } else {
                    statement.z(str4, 49);
                }
                String str5 = entry.semanticReason;
                if (str5 == null) {
                    statement.x(50);
                } else {
                    statement.z(str5, 50);
                }
                Long l3 = entry.semanticPerceptionMs;
                if (l3 == null) {
                    statement.x(51);
                } else {
                    statement.K(l3.longValue(), 51);
                }
                Long l4 = entry.semanticPlainMs;
                if (l4 == null) {
                    statement.x(52);
                } else {
                    statement.K(l4.longValue(), 52);
                }
                Long l5 = entry.semanticOrganizedMs;
                if (l5 == null) {
                    statement.x(53);
                } else {
                    statement.K(l5.longValue(), 53);
                }
                break;
            default:
                UserTerm term = (UserTerm) entity;
                statement.z(term.id, 1);
                statement.z(term.canonical, 2);
                Object termConverters = ((UserTermDao) this.owner).converters;
                statement.z(U_2.o(term.aliases), 3);
                String str6 = term.pronunciation;
                if (str6 == null) {
                    statement.x(4);
                } else {
                    statement.z(str6, 4);
                }
                statement.K(term.createdAt, 5);
                statement.K(term.updatedAt, 6);
                statement.K(term.useCount, 7);
                statement.K(term.schemaVersion, 8);
                Iterable pronunciations = term.pronunciations;
                D3.l_2.f(pronunciations, "value");
                ArrayList out = new ArrayList();
                Iterator it = pronunciations.iterator();
                while (it.hasNext()) {
                    UserTermV3Pronunciation pronunciation = (UserTermV3Pronunciation) it.next();
                    c4.z_2 cb = new c4.z_2();
                    SharedHelpersKt.putString(cb, "locale", pronunciation.locale);
                    SharedHelpersKt.putString(cb, "system", pronunciation.system);
                    SharedHelpersKt.putString(cb, "value", pronunciation.value);
                    SharedHelpersKt.putString(cb, "origin", pronunciation.origin.wireValue);
                    out.add(cb.a());
                }
                statement.z(p3.n_2.P0(out, ",", "[", "]", null, 56), 9);
                PronunciationState pronunciationState = term.pronunciationState;
                String str7 = pronunciationState == null ? null : pronunciationState.wireValue;
                if (str7 == null) {
                    statement.x(10);
                } else {
                    statement.z(str7, 10);
                }
                String str8 = term.source;
                if (str8 == null) {
                    statement.x(11);
                } else {
                    statement.z(str8, 11);
                }
                Set roles = term.roles;
                D3.l_2.f(roles, "value");
                // Roles are sorted, then joined by their wire values with a control-character separator.
                statement.z(p3.n_2.P0(p3.n_2.d1((Iterable) roles, new RankComparator(1)), "\u0001", null, null, WireValueReference.wireValueReference, 30), 12);
                UserTermV3Scope scope = term.scope;
                D3.l_2.f(scope, "value");
                c4.z_2 cb2 = new c4.z_2();
                SharedHelpersKt.putString(cb2, "kind", scope.kind.wireValue);
                String targetAppId = scope.targetAppId;
                if (targetAppId != null) {
                    SharedHelpersKt.putString(cb2, "targetAppId", targetAppId);
                }
                statement.z(cb2.a().toString(), 13);
                Priority priority = term.risk;
                D3.l_2.f(priority, "value");
                statement.z(priority.wireValue, 14);
                statement.K(term.confidenceBasisPoints, 15);
                statement.K(term.evidenceCount, 16);
                statement.K(term.typingUseCount, 17);
                fields.AdditiveFields kind = term.additiveFields;
                D3.l_2.f(kind, "value");
                statement.z(kind.toString(), 18);
                break;
        }
    }
}
