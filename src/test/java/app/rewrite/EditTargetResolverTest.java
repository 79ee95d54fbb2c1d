package app.rewrite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class EditTargetResolverTest {
    private static final String TEXT = "今天开会讨论预算。下午去客户那边演示。晚上整理会议纪要。";

    private static String target(Sentinel result) {
        Hit hit = (Hit) result;
        return TEXT.substring(hit.start, hit.end) + "|" + hit.reason;
    }

    /** A spoken edit names its target by ordinal, by cursor or by quoting it; the span to rewrite is found. */
    @Test
    public void voiceEditFindsTheSpanItNames() {
        assertEquals("下午去客户那边演示。|OrdinalAnchor", target(EditTargetResolver.resolveTarget(0, TEXT, "把第二句改得正式一点")));
        assertEquals("晚上整理会议纪要。|OrdinalAnchor", target(EditTargetResolver.resolveTarget(0, TEXT, "最后一句精简一下")));
        assertEquals("今天开会讨论预算。|SentenceAtCursor", target(EditTargetResolver.resolveTarget(3, TEXT, "这句改一下")));
        assertEquals("客户那边|QuotedAnchor", target(EditTargetResolver.resolveTarget(0, TEXT, "把“客户那边”换成合作方")));
    }

    /** Whole-text requests, ordinals past the end and ambiguous ordinals name no span. */
    @Test
    public void wholeTextOrUnclearRequestsGiveNoMatch() {
        assertSame(NoMatchResult.INSTANCE, EditTargetResolver.resolveTarget(0, TEXT, "全文润色一下"));
        assertSame(NoMatchResult.INSTANCE, EditTargetResolver.resolveTarget(0, TEXT, "把第五句删掉"));
        assertSame(NoMatchResult.INSTANCE, EditTargetResolver.resolveTarget(0, TEXT, "第一句和第二句改一下"));
    }
}
