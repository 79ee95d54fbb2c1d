/*
 * Maps a wire name to a FormType, falling back to Natural, and hands out the serializer that
 * FormType caches. The lookup walks FormType.entries in declared order and compares each entry's
 * wire name with the input.
 */
package app.quicknote2;

import app.collect.ArrayIterator;
import kotlin.enums.EnumEntries;
import kotlinx.serialization.KSerializer;
import kotlin.Lazy;

public final class FormTypeCompanion {
    // Unknown wire names fall back to Natural
    public static FormType fromWireName(String str) {
        EnumEntries entriesList = FormType.entries;
        entriesList.getClass();
        ArrayIterator arrayIterator = new ArrayIterator(6, entriesList);
        Object next;
        do {
            if (!arrayIterator.hasNext()) {
                next = null;
                break;
            }
            next = arrayIterator.next();
        } while (!((FormType) next).getWireName().equals(str));
        FormType formType = (FormType) next;
        return formType == null ? FormType.Natural : formType;
    }

    public final X3.a_2 serializer() {
        // The serializer is built once by the lazy holder and reused on later calls.
        return (X3.a_2) ((Lazy) FormType.cachedSerializer).getValue();
    }
}
