/*
 * Runs as a coroutine body that derives a sanitized list of term values from a note's markdown and
 * its recording records. It turns user terms into corrections and keeps only the record lines
 * relevant to the markdown. Those lines are normalized, emptied lines are dropped, and the rest
 * are joined with newlines. Acronyms from the built-in list are added only when useBuiltins is
 * set. The text goes through the cleaner in CleanV3Auto mode, and the values of the terms it
 * reports are sanitized and returned. The body has no suspension point, so one call to
 * invokeSuspend yields the finished list.
 */
package app.quicknote2;

import app.asr2.TranscriptPipelineKt;
import kotlin.jvm.internal.Intrinsics;
import app.collections.CollectionMapper;
import app.collections.CollectionUtils;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.CoroutineScope;
import app.lexicon.TermCorrectionMapper;
import app.rewrite.Acronyms;
import app.rewrite.TermEntry;
import app.rewrite.TextEnhancementRequest;
import app.rewrite.TranscriptCleaner;
import app.rewrite.TranslationMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.suspending.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LayoutLinesCoroutine extends SuspendLambda implements Function2 {
    public final String currentMarkdown;
    public final List records;
    public final List userTerms;
    public final List builtins;
    public final boolean useBuiltins;

    public LayoutLinesCoroutine(String str, List list, List list2, List list3, boolean z, Continuation continuation) {
        super(2, continuation);
        this.currentMarkdown = str;
        this.records = list;
        this.userTerms = list2;
        this.builtins = list3;
        this.useBuiltins = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance that carries the same five captured inputs, so the
        // captured values stay fixed for every run.
        return new LayoutLinesCoroutine(this.currentMarkdown, this.records, this.userTerms, this.builtins, this.useBuiltins, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope. The result of invokeSuspend is passed
        // straight back, and here that is the term list.
        return ((LayoutLinesCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list4;
        // If the coroutine was resumed with a failure, this rethrows it before any work starts.
        ResultKt.throwOnFailure(obj);
        String str = this.currentMarkdown;
        Intrinsics.checkNotNullParameter(str, "currentMarkdown");
        List list = this.records;
        Intrinsics.checkNotNullParameter(list, "records");
        List list2 = this.userTerms;
        Intrinsics.checkNotNullParameter(list2, "userTerms");
        List list3 = this.builtins;
        Intrinsics.checkNotNullParameter(list3, "builtins");
        ArrayList arrayListFromUserTerms = TermCorrectionMapper.fromUserTerms(null, list2);
        // Only the record lines judged relevant to the current markdown take part. If no record
        // matches, the joined text below is empty.
        ArrayList arrayListRelevantLines = CollectionUtils.relevantLines(list, str);
        ArrayList arrayList = new ArrayList(CollectionMapper.collectionSizeOrDefault(arrayListRelevantLines, 10));
        for (String str2 : (ArrayList<String>) arrayListRelevantLines) {
            arrayList.add(TranscriptPipelineKt.normalizeText(str2));
        }
        ArrayList arrayList2 = new ArrayList();
        // Normalizing can reduce a line to nothing. Those lines are dropped so the joined text has
        // no blank rows.
        for (Object obj2 : arrayList) {
            if (((String) obj2).length() > 0) {
                arrayList2.add(obj2);
            }
        }
        String strJoinToString = CollectionUtils.joinToString(arrayList2, "\n", null, null, null, 62);
        int i = TranscriptCleaner.separatorByteLength;
        Set set = Acronyms.ACRONYMS;
        // With useBuiltins false, acronyms are collected from an empty list, so the built-in terms
        // add nothing to the request.
        if (!this.useBuiltins) {
            list4 = EmptyList.INSTANCE;
        } else {
            list4 = list3;
        }
        Set setCollectAcronyms = Acronyms.collectAcronyms(list4);
        TextEnhancementRequest textEnhancementRequest = new TextEnhancementRequest(strJoinToString, null, null, arrayListFromUserTerms, setCollectAcronyms, false, null, null, null, null, null, null, null, 2097126);
        // Only the terms the cleaner reports are used here. Its cleaned text is not kept.
        Iterable iterable = TranscriptCleaner.clean(textEnhancementRequest, TranslationMode.CleanV3Auto).terms;
        ArrayList arrayList3 = new ArrayList(CollectionMapper.collectionSizeOrDefault(iterable, 10));
        for (TermEntry termEntry : (Iterable<TermEntry>) iterable) {
            arrayList3.add(termEntry.value);
        }
        // Each term's value is sanitized as a whole list, and that list is the coroutine's result.
        return TranscriptPipelineKt.sanitizeTerms(arrayList3);
    }
}
