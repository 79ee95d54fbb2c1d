/*
 * Bundles many small callbacks into one Function1, with the index passed to the constructor
 * selecting which branch invoke runs, so each instance always acts as one fixed callback. Most
 * branches take a match object and project something from it, such as b(), c(), an element of a(),
 * or a yes/no test on a unit element. Others quote strings, build case-insensitive character
 * classes, parse numerals into Marker3 or Occurrence2 values, and, for index 7, assemble the
 * patterns used to check a RewriteCandidate. The caller must pass the type each branch casts to,
 * or invoke throws ClassCastException.
 */
package app.rewrite;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RuleMatcher implements Function1 {
    /**
     * Fixed at construction; the values 0 to 28 select their own case, and any other value runs
     * the default branch.
     */
    public final int $callerIndex;

    public RuleMatcher(int i) {
        this.$callerIndex = i;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.$callerIndex) {
            case 0:
                L3.k_2 match = (L3.k_2) p1;
                Intrinsics.checkNotNullParameter(match, "it");
                // Ignores the match and yields the constant 4.
                return 4;
            case 1:
                L3.k_2 match2 = (L3.k_2) p1;
                Intrinsics.checkNotNullParameter(match2, "it");
                // True unless element 2 of a() is the one-character unit that is also the last
                // unit alternative in ChineseNumerals2.amountPattern; cases 6, 10 and 11 repeat
                // this test, the last two on element 3.
                return !Intrinsics.areEqual(((L3.i_2) match2.a()).get(2), "\u5757");
            case 2:
                L3.k_2 match3 = (L3.k_2) p1;
                Intrinsics.checkNotNullParameter(match3, "match");
                Object unit = ((L3.i_2) match3.a()).get(2);
                // True when element 2 of a() is in ChineseNumeralNormalizer.moneyUnitSet; case 5
                // repeats the same test.
                return ChineseNumeralNormalizer.moneyUnitSet.contains(unit);
            case 3:
                L3.k_2 match4 = (L3.k_2) p1;
                Intrinsics.checkNotNullParameter(match4, "match");
                // Chooses between the indices 5 and 2: 5 when c.d(5) gives a non-null value,
                // otherwise 2.
                return match4.c.d(5) != null ? 5 : 2;
            case 4:
                L3.k_2 match5 = (L3.k_2) p1;
                Intrinsics.checkNotNullParameter(match5, "it");
                // Cases 4, 8, 16, 17 and 23 all return the match's b(); cases 19 to 22 return its
                // c() instead.
                return match5.b();
            case 5:
                L3.k_2 match6 = (L3.k_2) p1;
                Intrinsics.checkNotNullParameter(match6, "match");
                Object unit2 = ((L3.i_2) match6.a()).get(2);
                return ChineseNumeralNormalizer.moneyUnitSet.contains(unit2);
            case 6:
                L3.k_2 match7 = (L3.k_2) p1;
                Intrinsics.checkNotNullParameter(match7, "it");
                return !Intrinsics.areEqual(((L3.i_2) match7.a()).get(2), "\u5757");
            case 7:
                // Money amounts get regex variants built from their canonical value; the candidate's own
                // patterns are appended and duplicates (by pattern text) dropped.
                RewriteCandidate identityCandidate = (RewriteCandidate) p1;
                Intrinsics.checkNotNullParameter(identityCandidate, "identityCandidate");
                ChineseNumeralNormalizer normalizer = ChineseNumeralNormalizer.INSTANCE;
                MeasurementKind measurementKind = MeasurementKind.MoneyAmount;
                MeasurementKind category = identityCandidate.category;
                L3.n_2 regex = identityCandidate.forbiddenRegex;
                L3.n_2 regex2 = identityCandidate.expectedRegex;
                RangedValue rangedValue = identityCandidate.canonicalSemanticIdentity;
                List listJ0;
                // Only a MoneyAmount candidate with a canonical identity gets generated variants;
                // any other candidate yields just its expected and forbidden patterns, in that
                // order, with no duplicate check.
                if (category == measurementKind && rangedValue != null) {
                    Collection collection;
                    if (!(rangedValue instanceof Scalar)) {
                        if (!(rangedValue instanceof AmountRange)) {
                            // A RangedValue that is neither Scalar nor AmountRange makes the
                            // callback throw instead of returning a partial list.
                            throw new F1.v_2(0);
                        }
                        AmountRange amountRange = (AmountRange) rangedValue;
                        AmountValue lower = amountRange.start;
                        String lowerPattern = normalizer.amountPattern(lower.amount);
                        AmountValue upper = amountRange.end;
                        String upperPattern = normalizer.amountPattern(upper.amount);
                        q3.b_2 builder = W2.z0.J();
                        String lowerUnit = lower.unit;
                        String upperUnit = upper.unit;
                        // The compact form, lower and upper amounts followed by a single unit, is
                        // built only when both ends share a unit that unitPattern can express.
                        if (Intrinsics.areEqual(lowerUnit, upperUnit)) {
                            String sameUnitPattern = ChineseNumeralNormalizer.unitPattern(lowerUnit);
                            if (sameUnitPattern != null) {
                                // The lookbehind stops a match from starting inside a longer
                                // number, such as the 2 in 12 or a digit after a decimal point;
                                // the separator class accepts a hyphen, an ASCII or fullwidth
                                // tilde, or either of two CJK characters.
                                builder.add(c1.a_2.n("(?<![\\d.])", lowerPattern, "\\s*[-~\uff5e\u5230\u81f3]\\s*", upperPattern, "\\s*")
                                        .append(sameUnitPattern).toString());
                            }
                        }
                        String lowerUnitPattern = ChineseNumeralNormalizer.unitPattern(lowerUnit);
                        String upperUnitPattern = ChineseNumeralNormalizer.unitPattern(upperUnit);
                        // The spelled-out form repeats the unit on each side and is built even
                        // when the units differ, so a same-unit range can produce two patterns.
                        if (lowerUnitPattern != null && upperUnitPattern != null) {
                            builder.add(c1.a_2.n("(?<![\\d.])", lowerPattern, "\\s*", lowerUnitPattern, "\\s*[-~\uff5e\u5230\u81f3]\\s*")
                                    .append(upperPattern).append("\\s*").append(upperUnitPattern).toString());
                        }
                        q3.b_2 built = W2.z0.H(builder);
                        ArrayList regexes = new ArrayList<>(p3.p_2.q0(built, 10));
                        collection = regexes;
                        ListIterator iterator = built.listIterator(0);
                        while (true) {
                            ListIterator itr = iterator;
                            if (!itr.hasNext()) {
                                break;
                            }
                            String pattern = (String) itr.next();
                            regexes.add(new L3.n_2(pattern));
                        }
                    } else {
                        Scalar scalar = (Scalar) rangedValue;
                        // A scalar of another category keeps this p3.v_2.d value as is; the
                        // branches below replace it only for MoneyAmount.
                        collection = p3.v_2.d;
                        if (scalar.category == measurementKind) {
                            AmountValue value = scalar.value;
                            String unitPattern = ChineseNumeralNormalizer.unitPattern(value.unit);
                            // Without a unit pattern no variant is built, and the p3.v_2.d value
                            // goes through the conversion loop below.
                            if (unitPattern != null) {
                                String[] patterns = new String[1];
                                String amount = value.amount;
                                // The trailing lookahead stops the unit from matching as the
                                // prefix of a longer ASCII word.
                                patterns[0] = B.a_2.k("(?<![\\d.])", normalizer.amountPattern(amount), "\\s*", unitPattern, "(?![A-Za-z0-9_])");
                                ArrayList variants = p3.o_2.l0(patterns);
                                o3.i_2[] multipliers = new o3.i_2[2];
                                BigDecimal tenThousand = new BigDecimal("10000");
                                multipliers[0] = new o3.i_2("\u4e07", tenThousand);
                                BigDecimal hundredMillion = new BigDecimal("100000000");
                                multipliers[1] = new o3.i_2("\u4ebf", hundredMillion);
                                // Adds one variant per multiplier with the amount rescaled, so
                                // 25000 also matches as 2.5 followed by the character paired with
                                // 10000, and as 0.00025 followed by the one paired with 100000000.
                                for (o3.i_2 multiplier : (List<o3.i_2>) p3.o_2.j0(multipliers)) {
                                    String multiplierText = (String) multiplier.d;
                                    BigDecimal factor = (BigDecimal) multiplier.e;
                                    Object scaled;
                                    try {
                                        // Dividing by a power of ten always terminates, so divide
                                        // without a MathContext does not throw for that reason; an
                                        // amount string that BigDecimal cannot parse does throw
                                        // here.
                                        BigDecimal quotient = new BigDecimal(amount).divide(factor);
                                        // Zero becomes a scale-0 zero so its text is 0, while
                                        // stripTrailingZeros plus toPlainString turns a quotient
                                        // such as 100 (1E+2 after stripping) back into 100; amount
                                        // 1000000 gives 100 for the first multiplier.
                                        scaled = (quotient.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0)
                                                : quotient.stripTrailingZeros()).toPlainString();
                                    } catch (Throwable failure) {
                                        scaled = o3.a_2.b(failure);
                                    }
                                    // A caught failure is dropped when it is a
                                    // kotlin.Result.Failure, so that multiplier gets no variant
                                    // while the base pattern stays.
                                    if (scaled instanceof kotlin.Result.Failure) {
                                        scaled = null;
                                    }
                                    String scaledText = (String) scaled;
                                    if (scaledText == null) {
                                        continue;
                                    }
                                    variants.add(c1.a_2.n("(?<![\\d.])", normalizer.amountPattern(scaledText), "\\s*", multiplierText, "\\s*").append(unitPattern)
                                            .append("(?![A-Za-z0-9_])").toString());
                                }
                                collection = variants;
                            }
                            ArrayList regexes = new ArrayList<>(p3.p_2.q0(collection, 10));
                            for (String pattern : (Collection<String>) collection) {
                                regexes.add(new L3.n_2(pattern));
                            }
                            collection = regexes;
                        }
                    }
                    // Generated patterns come first, then expectedRegex, then forbiddenRegex;
                    // because the first pattern text seen is kept, a candidate pattern identical
                    // to a generated one keeps the generated slot.
                    List combined = p3.n_2.X0(p3.n_2.X0(collection, regex2), regex);
                    HashSet seen = new HashSet<>();
                    ArrayList distinct = new ArrayList<>();
                    listJ0 = distinct;
                    for (Object element : combined) {
                        String pattern = ((L3.n_2) element).d.pattern();
                        Intrinsics.checkNotNullExpressionValue(pattern, "pattern(...)");
                        if (seen.add(pattern)) {
                            distinct.add(element);
                        }
                    }
                } else {
                    listJ0 = p3.o_2.j0(new L3.n_2[]{regex2, regex});
                }
                return p3.n_2.A0(listJ0);
            case 8:
                L3.k_2 match8 = (L3.k_2) p1;
                Intrinsics.checkNotNullParameter(match8, "it");
                return match8.b();
            case 9:
                String it = (String) p1;
                Intrinsics.checkNotNullParameter(it, "it");
                // Quotes the string so it matches literally, e.g. a.b becomes \Qa.b\E; case 14
                // does the same.
                String quoted = Pattern.quote(it);
                Intrinsics.checkNotNullExpressionValue(quoted, "quote(...)");
                return quoted;
            case 10:
                L3.k_2 match9 = (L3.k_2) p1;
                Intrinsics.checkNotNullParameter(match9, "it");
                return !Intrinsics.areEqual(((L3.i_2) match9.a()).get(3), "\u5757");
            case 11:
                L3.k_2 match10 = (L3.k_2) p1;
                Intrinsics.checkNotNullParameter(match10, "it");
                return !Intrinsics.areEqual(((L3.i_2) match10.a()).get(3), "\u5757");
            case 12:
                String ext = (String) p1;
                Intrinsics.checkNotNullParameter(ext, "extension");
                StringBuilder sb = new StringBuilder();
                // Each character becomes a class of itself and its uppercase form, so png gives
                // [pP][nN][gG] and matches any mix of case; a digit gives a doubled class such as
                // [11], which still matches only that digit.
                for (int i2 = 0; i2 < ext.length(); i2++) {
                    char cCharAt = ext.charAt(i2);
                    sb.append("[" + cCharAt + Character.toUpperCase(cCharAt) + "]");
                }
                String string = sb.toString();
                Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                return string;
            case 13:
                L3.k_2 match11 = (L3.k_2) p1;
                Intrinsics.checkNotNullParameter(match11, "match");
                Object first = ((L3.i_2) match11.a()).get(1);
                Object second = ((L3.i_2) match11.a()).get(2);
                // Joins elements 1 and 2 of a() with a dot, e.g. 3 and 14 give 3.14.
                return first + "." + second;
            case 14:
                String it2 = (String) p1;
                Intrinsics.checkNotNullParameter(it2, "it");
                String quoted2 = Pattern.quote(it2);
                Intrinsics.checkNotNullExpressionValue(quoted2, "quote(...)");
                return quoted2;
            case 15:
                L3.k_2 match12 = (L3.k_2) p1;
                Intrinsics.checkNotNullParameter(match12, "match");
                String numeral = (String) ((L3.i_2) match12.a()).get(1);
                Number numberParsed = ChineseNumber.parseChineseNumber(numeral);
                // A numeral that parseChineseNumber cannot read gives null, so the caller can drop
                // that match; otherwise the Marker3 carries the int value, b(), and a label built
                // from the numeral text.
                return numberParsed != null ? new Marker3(numberParsed.intValue(), match12.b(), "chinese-is:".concat(numeral)) : null;
            case 16:
                L3.k_2 match13 = (L3.k_2) p1;
                Intrinsics.checkNotNullParameter(match13, "it");
                return match13.b();
            case 17:
                L3.k_2 match14 = (L3.k_2) p1;
                Intrinsics.checkNotNullParameter(match14, "it");
                return match14.b();
            case 18:
                I3.e_2 range = (I3.g_2) p1;
                Intrinsics.checkNotNullParameter(range, "it");
                // True only when d is strictly positive, so a range with d of 0 is rejected; case
                // 24 repeats this test.
                return Boolean.valueOf(range.d > 0);
            case 19:
                L3.k_2 match15 = (L3.k_2) p1;
                Intrinsics.checkNotNullParameter(match15, "it");
                return match15.c();
            case 20:
                L3.k_2 match16 = (L3.k_2) p1;
                Intrinsics.checkNotNullParameter(match16, "it");
                return match16.c();
            case 21:
                L3.k_2 match17 = (L3.k_2) p1;
                Intrinsics.checkNotNullParameter(match17, "it");
                return match17.c();
            case 22:
                L3.k_2 match18 = (L3.k_2) p1;
                Intrinsics.checkNotNullParameter(match18, "it");
                return match18.c();
            case 23:
                L3.k_2 match19 = (L3.k_2) p1;
                Intrinsics.checkNotNullParameter(match19, "it");
                return match19.b();
            case 24:
                I3.e_2 range2 = (I3.g_2) p1;
                Intrinsics.checkNotNullParameter(range2, "it");
                return Boolean.valueOf(range2.d > 0);
            case 25:
                BuiltinTerm it4 = (BuiltinTerm) p1;
                Intrinsics.checkNotNullParameter(it4, "it");
                // Keeps only built-in terms whose roles include the InputNormalization phase.
                return Boolean.valueOf(it4.roles.contains(RewritePhase.InputNormalization));
            case 26:
                BuiltinTerm it5 = (BuiltinTerm) p1;
                Intrinsics.checkNotNullParameter(it5, "it");
                return L3.q_2.s1(it5.canonical).toString();
            case 27:
                String it6 = (String) p1;
                Intrinsics.checkNotNullParameter(it6, "it");
                // Rejects only empty strings; a string of spaces still passes.
                return Boolean.valueOf(it6.length() > 0);
            case 28:
                L3.k_2 match20 = (L3.k_2) p1;
                Intrinsics.checkNotNullParameter(match20, "it");
                return new OutputOccurrence(match20.b(), match20.c());
            default:
                L3.k_2 match21 = (L3.k_2) p1;
                Intrinsics.checkNotNullParameter(match21, "match");
                L3.n_2 regex3 = ChineseNumber.ORDINAL_PATTERN;
                // Every index not handled above, negatives included, lands here: element 1 of a()
                // is parsed, and a numeral that cannot be read gives null instead of an
                // Occurrence2.
                Number numberParsed2 = ChineseNumber.parseChineseNumber((String) ((L3.i_2) match21.a()).get(1));
                return numberParsed2 != null ? new Occurrence2(numberParsed2.intValue(), match21.b()) : null;
        }
    }
}
