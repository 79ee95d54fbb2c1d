/*
 * Property-reference object that turns a BoundedSyllablePath into a segmentation string. It takes
 * each edge's canonical text, drops separator edges whose text is an apostrophe, and joins the
 * rest with apostrophes. PinyinSpellingEngine.segment maps its paths through the shared
 * SEGMENTATION_INPUT instance and deduplicates on the results.
 */
package app.lexicon.staging;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SegmentationInputRef extends PropertyReference1Impl {
    public static final SegmentationInputRef SEGMENTATION_INPUT =
            new SegmentationInputRef(
                    BoundedSyllablePath.class,
                    "segmentationInput",
                    "getSegmentationInput()Ljava/lang/String;",
                    0);

    @Override
    public Object get(Object target) {
        BoundedSyllablePath path = (BoundedSyllablePath) target;
        List canonicalList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) path.edges, 10));

        for (Object item : (Iterable) path.edges) {
            BoundedSyllableEdge edge = (BoundedSyllableEdge) item;
            canonicalList.add(edge.canonical);
        }

        List<String> filtered = new ArrayList<>();

        String token;
        for (Object container : canonicalList) {
            token = (String) container;
            // Because separators are dropped before joining, a path with explicit separator edges
            // and one without give the same string; edges xi, ', an and edges xi, an both become
            // xi'an.
            if (!Intrinsics.areEqual(token, "'")) {
                filtered.add(token);
            }
        }

        // A limit of -1 means no truncation, so the ellipsis is never added, and a path with no
        // edges gives an empty string.
        return CollectionsKt.joinToString(filtered, "'", "", "", -1, "...", null);
    }

    public SegmentationInputRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
