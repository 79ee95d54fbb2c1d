/*
 * One fixed QuickNote built as a static field: a Meeting-type note in Ready state with a Markdown
 * summary (headings, a table and a checklist) and a single Complete transcript segment.
 */
package app.quicknote2;

public abstract class SampleNoteData {
   /**
    * The note's total of 380000 equals its only segment's 380000, which is the same sum
    * NoteTaskMapper computes; keep the two equal if the segment changes. Both timestamps have the
    * same value.
    */
   public static final QuickNote sampleNote = new QuickNote("vime-sample-note", "示例：新版本发布例会", 1794448800000L, 1794448800000L, 380000L, "本周例会围绕新版本的发布节奏展开，确认了发布日期、灰度方式和旧入口的去留，并分好了下周的行动项。\n\n## 讨论要点\n\n- 首页加载在旧机型上偏慢，测试组建议先修再发。\n- 设计组希望新入口保留一段引导文字，避免老用户找不到。\n- 客服组提醒：改版前一天需要拿到常见问题清单。\n\n## 结论\n\n| 事项 | 结论 | 负责 |\n|---|---|---|\n| 发布日期 | 推迟到下周二 | 产品组 |\n| 灰度比例 | 先开 10%，观察两天 | 研发组 |\n| 旧版入口 | 保留一个月后下线 | 设计组 |\n\n## 行动项\n\n- [ ] 产品组：周五前更新发布计划并同步各组\n- [ ] 研发组：补齐灰度期间的监控指标\n- [x] 客服组：整理改版常见问题清单\n\n## 待确认\n\n旧版入口下线前是否需要再发一次站内通知，下次例会再定。", false, W2.z0.T(new QuickNoteSegment("vime-sample-note-1", "我们今天主要说一下新版本什么时候发。首页在旧手机上还是有点慢，测试那边的意见是先修好再发，所以发布日期往后挪到下周二。灰度先开百分之十，看两天数据。旧的入口再留一个月。产品这边周五前把发布计划更新一下，研发把灰度的监控补上，客服的常见问题清单已经整理好了。旧入口下线前要不要再发一次通知，下次再定。", 380000L, RecordingState.Complete, false, 8164)), NoteWorkflowState.Ready, FormType.Meeting, 514752);
}
