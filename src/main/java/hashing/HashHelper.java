/*
 * Static helpers for hashCode, toString, string joining and Compose steps, each computing its
 * result only from its arguments and the Composer passed in. Most public methods forward to one
 * core per argument shape: boolean, float and long hash steps to the matching combine, collection
 * steps to the collection-first combine, closing toString steps to appendBooleanAndClose, and
 * Compose steps to setCompositeKeyHash, nextGroupChanged or createInteractionSource. The (acc +
 * hash) * multiplier shape lets hash calls chain, each result fed in as the next acc, so changing
 * a core changes every result built through its forwards.
 */
package hashing;

import androidx.compose.runtime.Composer;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

/**
 * The app's shared hashCode and toString steps for boolean, long, float and collection fields,
 * its string concatenations, and the compose group and node-setter steps its screens call (one
 * class for the names they were split under).
 */
public final class HashHelper {
    /**
     * Never instantiated; the class keeps no fields, so every result depends only on the
     * arguments.
     */
    private HashHelper() {
    }

    // hashCode steps: (acc + hash(value)) * multiplier.

    public static int combine(int acc, int multiplier, boolean value) {
        // Boolean.hashCode is 1231 for true and 1237 for false, so combine(0, 31, true) = 1231 *
        // 31 = 38161 and combine(0, 31, false) = 38347; longer chains wrap on int overflow without
        // error.
        return (acc + Boolean.hashCode(value)) * multiplier;
    }

    /**
     * Gives exactly what combine gives for the same boolean; the other boolean-named steps below
     * do the same.
     */
    public static int mix(int acc, int multiplier, boolean value) {
        return combine(acc, multiplier, value);
    }

    public static int combine(int acc, int multiplier, float value) {
        // Float.hashCode uses floatToIntBits, so 0.0f and -0.0f hash differently and all NaN
        // values hash alike, which matches Float.equals rather than ==.
        return (acc + Float.hashCode(value)) * multiplier;
    }

    public static int combine(int acc, int multiplier, long value) {
        // Long.hashCode folds the two halves with xor: 5L hashes to 5, so combine(7, 31, 5L) = (7
        // + 5) * 31 = 372, and -1L hashes to 0.
        return (acc + Long.hashCode(value)) * multiplier;
    }

    /** (acc + values.hashCode()) * multiplier, the value first. */
    public static int combine(Collection<?> values, int acc, int multiplier) {
        // The collection's own hashCode decides the step: an empty List hashes to 1 and an empty
        // Set to 0, so combine(emptyList, 0, 31) = 31 but combine(emptySet, 0, 31) = 0. A List's
        // hash depends on element order and a Set's does not; a null collection throws
        // NullPointerException.
        return (acc + values.hashCode()) * multiplier;
    }

    public static int addBoolean(int acc, int multiplier, boolean value) {
        return combine(acc, multiplier, value);
    }

    public static int addBooleanHash(int acc, int multiplier, boolean value) {
        return combine(acc, multiplier, value);
    }

    public static int c(int acc, int multiplier, boolean value) {
        return combine(acc, multiplier, value);
    }

    public static int combineBoolean(int acc, int multiplier, boolean value) {
        return combine(acc, multiplier, value);
    }

    public static int hashBoolean(int acc, int multiplier, boolean value) {
        return combine(acc, multiplier, value);
    }

    public static int hashCombine(int acc, int multiplier, boolean value) {
        return combine(acc, multiplier, value);
    }

    public static int mixBoolean(int acc, int multiplier, boolean value) {
        return combine(acc, multiplier, value);
    }

    /**
     * The float-named steps reach the float combine, so they hash bit patterns as described there.
     */
    public static int combineFloat(int acc, int multiplier, float value) {
        return combine(acc, multiplier, value);
    }

    public static int combineFloatHash(int acc, int multiplier, float value) {
        return combine(acc, multiplier, value);
    }

    /**
     * The long-named steps all reach the long combine and fold the value the same way.
     */
    public static int addLongHash(int acc, int multiplier, long value) {
        return combine(acc, multiplier, value);
    }

    public static int combineHash(int acc, int multiplier, long value) {
        return combine(acc, multiplier, value);
    }

    public static int combineLong(int acc, int multiplier, long value) {
        return combine(acc, multiplier, value);
    }

    public static int hashLong(int acc, int multiplier, long value) {
        return combine(acc, multiplier, value);
    }

    public static int hashWith(int acc, int multiplier, long value) {
        return combine(acc, multiplier, value);
    }

    public static int hashWithLong(int acc, int multiplier, long value) {
        return combine(acc, multiplier, value);
    }

    public static int mixLong(int acc, int multiplier, long value) {
        return combine(acc, multiplier, value);
    }

    public static int mixLongHash(int acc, int multiplier, long value) {
        return combine(acc, multiplier, value);
    }

    /**
     * Collection-named steps keep the collection-first order and the same List and Set results as
     * their core.
     */
    public static int addHash(Collection<?> values, int acc, int multiplier) {
        return combine(values, acc, multiplier);
    }

    public static int addObject(Collection<?> values, int acc, int multiplier) {
        return combine(values, acc, multiplier);
    }

    public static int addObjectHash(Collection<?> values, int acc, int multiplier) {
        return combine(values, acc, multiplier);
    }

    public static int combineHash(Collection<?> values, int acc, int multiplier) {
        return combine(values, acc, multiplier);
    }

    public static int combineList(Collection<?> values, int acc, int multiplier) {
        return combine(values, acc, multiplier);
    }

    public static int combineSet(Collection<?> values, int acc, int multiplier) {
        return combine(values, acc, multiplier);
    }

    public static int combineValue(Collection<?> values, int acc, int multiplier) {
        return combine(values, acc, multiplier);
    }

    public static int d(Collection<?> values, int acc, int multiplier) {
        return combine(values, acc, multiplier);
    }

    public static int e(Collection<?> values, int acc, int multiplier) {
        return combine(values, acc, multiplier);
    }

    public static int hashList(Collection<?> values, int acc, int multiplier) {
        return combine(values, acc, multiplier);
    }

    public static int hashObject(Collection<?> values, int acc, int multiplier) {
        return combine(values, acc, multiplier);
    }

    public static int hashSet(Collection<?> values, int acc, int multiplier) {
        return combine(values, acc, multiplier);
    }

    public static int mixHash(Collection<?> values, int acc, int multiplier) {
        return combine(values, acc, multiplier);
    }

    public static int mixList(Collection<?> values, int acc, int multiplier) {
        return combine(values, acc, multiplier);
    }

    public static int mixSet(Collection<?> values, int acc, int multiplier) {
        return combine(values, acc, multiplier);
    }

    // toString steps.

    /** Appends a boolean field and the closing text, then builds. */
    public static String appendBooleanAndClose(StringBuilder sb, boolean value, String end) {
        // append(boolean) writes true or false as text: with sb holding "Flag(on=" and end ")" the
        // result is "Flag(on=true)". toString copies the text, so sb still holds it afterwards.
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /**
     * Same appended text and result as appendBooleanAndClose; the closing-step names below differ
     * only in name.
     */
    public static String appendAndBuild(StringBuilder sb, boolean value, String end) {
        return appendBooleanAndClose(sb, value, end);
    }

    public static String appendAndToString(StringBuilder sb, boolean value, String end) {
        return appendBooleanAndClose(sb, value, end);
    }

    public static String appendBooleanTail(StringBuilder sb, boolean value, String end) {
        return appendBooleanAndClose(sb, value, end);
    }

    public static String appendClosing(StringBuilder sb, boolean value, String end) {
        return appendBooleanAndClose(sb, value, end);
    }

    public static String appendEnd(StringBuilder sb, boolean value, String end) {
        return appendBooleanAndClose(sb, value, end);
    }

    public static String appendField(StringBuilder sb, boolean value, String end) {
        return appendBooleanAndClose(sb, value, end);
    }

    public static String appendLast(StringBuilder sb, boolean value, String end) {
        return appendBooleanAndClose(sb, value, end);
    }

    public static String appendTail(StringBuilder sb, boolean value, String end) {
        return appendBooleanAndClose(sb, value, end);
    }

    public static String finishBuilder(StringBuilder sb, boolean value, String end) {
        return appendBooleanAndClose(sb, value, end);
    }

    public static String finishString(StringBuilder sb, boolean value, String end) {
        return appendBooleanAndClose(sb, value, end);
    }

    public static String finishToString(StringBuilder sb, boolean value, String end) {
        return appendBooleanAndClose(sb, value, end);
    }

    public static String finishWithBoolean(StringBuilder sb, boolean value, String end) {
        return appendBooleanAndClose(sb, value, end);
    }

    public static String finishWithFlag(StringBuilder sb, boolean value, String end) {
        return appendBooleanAndClose(sb, value, end);
    }

    /** Appends four more pieces of a toString or markup text. */
    public static StringBuilder appendAll(StringBuilder sb, String a, String b, String c, String d) {
        // Pieces go in left to right, a null piece appearing as the text null; sb itself is
        // returned, so the chain can end in one of the closing steps above.
        return sb.append(a).append(b).append(c).append(d);
    }

    public static StringBuilder appendFields(StringBuilder sb, String a, String b, String c, String d) {
        return appendAll(sb, a, b, c, d);
    }

    public static StringBuilder appendTuple(StringBuilder sb, String a, String b, String c, String d) {
        return appendAll(sb, a, b, c, d);
    }

    public static StringBuilder appendValues(StringBuilder sb, String a, String b, String c, String d) {
        return appendAll(sb, a, b, c, d);
    }

    /** Starts a builder with five pieces. */
    public static StringBuilder builderOf(String a, String b, String c) {
        // Three pieces, the same text builder gives: builderOf("A(", "x=", "1") holds "A(x=1".
        return new StringBuilder(a).append(b).append(c);
    }

    public static StringBuilder builderOf(String a, String b, String c, String d, String e) {
        // Five pieces in argument order; the first must not be null, as new StringBuilder(String)
        // reads its length.
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder beginValues(String a, String b, String c, String d, String e) {
        return builderOf(a, b, c, d, e);
    }

    public static StringBuilder openTuple(String a, String b, String c, String d, String e) {
        return builderOf(a, b, c, d, e);
    }

    /** Starts a builder with three pieces. */
    public static StringBuilder builder(String a, String b, String c) {
        // Three pieces in order; a null a throws NullPointerException while a null b or c is
        // appended as null.
        return new StringBuilder(a).append(b).append(c);
    }

    public static StringBuilder startBuilder(String a, String b, String c) {
        return builder(a, b, c);
    }

    public static String concat(String a, String b) {
        // String + turns a null operand into the text null, so concat(null, "x") gives "nullx".
        return a + b;
    }

    public static String concat(String a, int b) {
        // The int is written in decimal: concat("id=", -3) gives "id=-3".
        return a + b;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * No separator is inserted: join("a", "b", "c") gives "abc", the same as the three-string
     * concat.
     */
    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    public static String joinTriple(String a, String b, String c) {
        return a + b + c;
    }

    public static String prefixed(String prefix, String value) {
        return prefix + value;
    }

    public static String withPrefix(String prefix, String value) {
        return prefix + value;
    }

    /** The path a download is kept under: the directory (ending in '/') and the file name. */
    public static String hashName(String directory, String fileName) {
        // No separator is added here, which is why the directory must end in '/': "cache/" and
        // "x.bin" give "cache/x.bin", while "cache" would give "cachex.bin".
        return directory + fileName;
    }

    // Compose steps.

    /** Updater.set's body for SetCompositeKeyHash: remember the hash, then apply it to the node. */
    public static void setCompositeKeyHash(int hash, Composer composer, int value, Object setter) {
        // hash and value are separate inputs: hash is written into the current remembered slot,
        // and value is what apply later passes to setter on the current node.
        composer.updateRememberedValue(hash);
        composer.apply(value, setter);
    }

    public static void applyCompositeKeyHash(int hash, Composer composer, int value, Object setter) {
        // Same slot write and node update as setCompositeKeyHash; the key-hash names below forward
        // to it too.
        setCompositeKeyHash(hash, composer, value, setter);
    }

    public static void applyKeyHash(int hash, Composer composer, int value, Object setter) {
        setCompositeKeyHash(hash, composer, value, setter);
    }

    public static void updateCompositeKeyHash(int hash, Composer composer, int value, Object setter) {
        setCompositeKeyHash(hash, composer, value, setter);
    }

    public static void updateCompoundKey(int hash, Composer composer, int value, Object setter) {
        setCompositeKeyHash(hash, composer, value, setter);
    }

    public static void updateKeyHash(int hash, Composer composer, int value, Object setter) {
        setCompositeKeyHash(hash, composer, value, setter);
    }

    /** Ends the open group, starts the replace group key and checks value in it. */
    public static boolean nextGroupChanged(int key, Composer composer, Object value, boolean isNode) {
        // Ending first closes the previous group, so the replace group opens as its sibling, not
        // inside it. changed then reads and stores value in the new group's slot, returning true
        // on first composition or when value differs from the stored one.
        composer.end(isNode);
        composer.startReplaceGroup(key);
        return composer.changed(value);
    }

    public static boolean replaceGroupChanged(int key, Composer composer, Object value, boolean isNode) {
        return nextGroupChanged(key, composer, value, isNode);
    }

    public static boolean changedInNextGroup(int key, Composer composer, Object value, boolean isNode) {
        return nextGroupChanged(key, composer, value, isNode);
    }

    /** remember { MutableInteractionSource() } once the slot was found empty. */
    public static Object createInteractionSource(Composer composer) {
        // The same instance is stored and returned, so the caller uses now the object later
        // compositions read back from the slot.
        y.k_2 source = new y.k_2();
        composer.updateRememberedValue(source);
        return source;
    }

    public static Object newInteractionSource(Composer composer) {
        // Forwards to createInteractionSource; the event-channel names below do the same.
        return createInteractionSource(composer);
    }

    public static Object rememberInteractionSource(Composer composer) {
        return createInteractionSource(composer);
    }

    public static Object createEventChannel(Composer composer) {
        return createInteractionSource(composer);
    }

    public static Object newEventChannel(Composer composer) {
        return createInteractionSource(composer);
    }

    /**
     * Another name for the boolean combine: mixBooleanHash(0, 31, true) is 38161 too.
     */
    public static int mixBooleanHash(int acc, int multiplier, boolean value) {
        return combine(acc, multiplier, value);
    }

    /** key to value (the outlined Pair of a telemetry field) */
    public static kotlin.Pair entry(String key, Object value) {
        // key becomes first and value second; neither is checked, so a null is kept as it is.
        return new kotlin.Pair(key, value);
    }
}
