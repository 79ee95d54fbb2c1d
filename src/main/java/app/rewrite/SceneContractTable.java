/*
 * Builds, once at class load, the contracts table pairing five ComposedText kinds with one
 * CleanR1ResolvedSceneContract each. Every entry uses the same two always-on normalization rules;
 * entries differ in cleanup level, reorder permissions, output shape, strip mode, capability mode
 * and a prompt projection whose header begins with SceneDelta. The field is typed Object, so
 * readers cast to whatever p3.B_2.Y returns.
 */
package app.rewrite;

import java.util.Set;

public abstract class SceneContractTable {
    public static final Object contracts;

    static {
        // Used only by the ChatMessage entry; Generic builds its own set with the same two modes,
        // and NoteDrafting adds LocalIntraTopicReorder as a third.
        Set chatPermissions = p3.D_2.D0(new TopicReorderMode[]{TopicReorderMode.TopicParagraphs, TopicReorderMode.ExplicitEnumeratedList});
        // This local and the next feed only the ChatMessage entry; the other entries name shape
        // and strip mode inline.
        OutputShape outputShape = OutputShape.ChatSourceBackedStructure;
        SceneStripMode sceneStripMode = SceneStripMode.StripUnambiguousSingleSentence;
        // ForceOff is shared by ChatMessage, SearchQuery and FormField; NoteDrafting and Generic
        // use FollowTargetCapability.
        CapabilityMode capabilityMode = CapabilityMode.ForceOff;
        // SearchQuery and FormField share L1, p3.x_2.d permissions, PlainSingleLine and
        // StripForScene and differ only in prompt text; ChatMessage, NoteDrafting and Generic run
        // at L3. The first two entries carry two prompt lines, the last three one.
        contracts = p3.B_2.Y(new o3.i_2[]{
                new o3.i_2(ComposedText.ChatMessage, new CleanR1ResolvedSceneContract(NestingLevel.L3, chatPermissions, outputShape, sceneStripMode, capabilityMode, p3.D_2.D0(new NormalizationRule[]{NormalizationRule.PunctuationDomainGuard, NormalizationRule.CjkLatinSpacingNormalizer}), new PromptProjection("SceneDelta\uff08\u804a\u5929\u6d88\u606f\uff09\uff1a", p3.o_2.j0(new String[]{"- \u5b8c\u6574\u8bba\u8ff0\u53ef\u6b63\u5e38\u4f7f\u7528\u53e5\u672b\u6807\u70b9\uff0c\u72ec\u7acb\u7684\u7b80\u77ed\u804a\u5929\u5e94\u7b54\u53ef\u7701\u7565\u672b\u5c3e\u53e5\u53f7\uff1b\u4e0d\u56e0\u6362\u884c\u673a\u68b0\u5220\u6807\u70b9\u3002", "- \u5217\u8868\u9879\u95f4\u4e0d\u7a7a\u884c\uff0c\u4e0d\u505a\u6bb5\u5185\u673a\u68b0\u6298\u884c\u3002"})))),
                new o3.i_2(ComposedText.SearchQuery, new CleanR1ResolvedSceneContract(NestingLevel.L1, p3.x_2.d, OutputShape.PlainSingleLine, SceneStripMode.StripForScene, capabilityMode, p3.D_2.D0(new NormalizationRule[]{NormalizationRule.PunctuationDomainGuard, NormalizationRule.CjkLatinSpacingNormalizer}), new PromptProjection("SceneDelta\uff08\u641c\u7d22\u8f93\u5165\uff09\uff1a", p3.o_2.j0(new String[]{"- \u8f93\u51fa\u68c0\u7d22\u8bcd\u672c\u8eab\uff1a\u53ea\u6e05\u7406\u4e0d\u627f\u8f7d\u8868\u8fbe\u4f5c\u7528\u7684\u586b\u5145\u548c\u591a\u4f59\u6807\u70b9\u3002", "- \u4e0d\u6210\u53e5\u3001\u4e0d\u6269\u5199\u3001\u4e0d\u89e3\u91ca\uff0c\u4e0d\u52a0\u4efb\u4f55\u7ec8\u7ed3\u6807\u70b9\u3002"})))),
                new o3.i_2(ComposedText.NoteDrafting, new CleanR1ResolvedSceneContract(NestingLevel.L3, p3.D_2.D0(new TopicReorderMode[]{TopicReorderMode.TopicParagraphs, TopicReorderMode.ExplicitEnumeratedList, TopicReorderMode.LocalIntraTopicReorder}), OutputShape.NoteSourceBackedStructure, SceneStripMode.UseExistingHeuristics, CapabilityMode.FollowTargetCapability, p3.D_2.D0(new NormalizationRule[]{NormalizationRule.PunctuationDomainGuard, NormalizationRule.CjkLatinSpacingNormalizer}), new PromptProjection("SceneDelta\uff08\u7b14\u8bb0\u6b63\u6587\uff09\uff1a", W2.z0.T("- \u4e0d\u65b0\u589e\u6a21\u677f\u7ed3\u6784\u3002")))),
                new o3.i_2(ComposedText.FormField, new CleanR1ResolvedSceneContract(NestingLevel.L1, p3.x_2.d, OutputShape.PlainSingleLine, SceneStripMode.StripForScene, capabilityMode, p3.D_2.D0(new NormalizationRule[]{NormalizationRule.PunctuationDomainGuard, NormalizationRule.CjkLatinSpacingNormalizer}), new PromptProjection("SceneDelta\uff08\u5355\u884c\u8f93\u5165\u6846\uff09\uff1a", W2.z0.T("- \u6700\u5c0f\u6574\u7406\uff1a\u6e05\u7406\u65e0\u4f5c\u7528\u586b\u5145\u3001\u4fee\u590d\u660e\u786e\u65ad\u7eed\uff1b\u4e0d\u52a0\u7ec8\u7ed3\u6807\u70b9\uff0c\u4e0d\u6269\u5199\uff0c\u4e0d\u6362\u884c\u3002")))),
                new o3.i_2(ComposedText.Generic, new CleanR1ResolvedSceneContract(NestingLevel.L3, p3.D_2.D0(new TopicReorderMode[]{TopicReorderMode.TopicParagraphs, TopicReorderMode.ExplicitEnumeratedList}), OutputShape.GenericSourceBackedStructure, SceneStripMode.UseExistingHeuristics, CapabilityMode.FollowTargetCapability, p3.D_2.D0(new NormalizationRule[]{NormalizationRule.PunctuationDomainGuard, NormalizationRule.CjkLatinSpacingNormalizer}), new PromptProjection("SceneDelta\uff08\u901a\u7528\u6b63\u6587\uff09\uff1a", W2.z0.T("- \u77ed\u8f93\u5165\u3001\u65e5\u5e38\u804a\u5929\u548c\u8f7b\u53e3\u8bed\u901a\u5e38\u4e0d\u52a0\u53e5\u672b\u53e5\u53f7\uff1b\u7591\u95ee\u8bed\u4e49\u4fdd\u7559\u95ee\u53f7\u3002"))))
        });
    }
}
