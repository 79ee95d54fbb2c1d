/*
 * Supplies fixed Chinese follow-up phrases: findPhrases looks up the confirmed token in a static
 * table and turns each listed phrase into a ranked association candidate. The other
 * SuggestionSource methods do one of two things: they pass this provider and their arguments to
 * RimeSupport helpers, or they call a RimeSupport check and then return a constant. There is no
 * per-instance state.
 */
package app.keyboard.ui;

import app.ime.CandidateKind;
import app.ime.CandidateOrigin;
import app.ime.CandidateSource;
import app.ime.TypingCandidate;
import app.ime.TypingSuggestionRequest;
import app.ime.UiLanguage;
import app.lexicon.staging.SuggestionSource;
import app.lexicon.staging.RimeSupport;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Fixed association candidates offered after a Chinese token has been confirmed.
 */
public final class AssociationCandidateProvider implements SuggestionSource {
  public static final AssociationCandidateProvider instance = new AssociationCandidateProvider();
  /**
   * Lookup is by exact token, so "输入法" has its own entry and does not extend the "输入" one. Within
   * each list, order is the rank order that findPhrases scores by.
   */
  public static final Map<String, List<String>> associationsByToken = p3.B_2.Y(
      new o3.i_2[]{
          new o3.i_2("你好", p3.o_2.j0(new String[]{
              "世界",
              "呀",
              "！"
          })),
          new o3.i_2("输入", p3.o_2.j0(new String[]{
              "法",
              "文字",
              "内容"
          })),
          new o3.i_2("输入法", p3.o_2.j0(new String[]{
              "键盘",
              "设置",
              "体验"
          })),
          new o3.i_2("移动", p3.o_2.j0(new String[]{
              "输入",
              "键盘",
              "设备"
          })),
          new o3.i_2("谢谢", p3.o_2.j0(new String[]{
              "你",
              "大家"
          })),
          new o3.i_2("语音", p3.o_2.j0(new String[]{
              "输入",
              "识别",
              "整理"
          }))
      }
  );

  @Override
  public final List findCandidates(TypingSuggestionRequest request) {
    // Hands this provider and the request to RimeSupport.queryCandidates and returns that list
    // unchanged.
    return RimeSupport.queryCandidates(this, request);
  }

  @Override
  public final List findPhrases(UiLanguage language, String confirmedToken) {
    // Any language other than Chinese skips the table and returns the shared p3.v_2.d value.
    if (language != UiLanguage.Chinese) return p3.v_2.d;
    List fillers = associationsByToken.get(confirmedToken);
    // A token with no entry falls back to that same value and then goes through the loop like a
    // real entry.
    if (fillers == null) fillers = p3.v_2.d;
    List<TypingCandidate> result = new ArrayList<>(p3.p_2.q0(fillers, 10));
    int index = 0;
    for (Object item : fillers) {
      String filler = (String) item;
      index++;
      // index is incremented first, so rankIndex is zero-based: for "谢谢", "你" gets 0 and "大家" gets
      // 1.
      int rankIndex = index - 1;
      // The id joins token and rank, for example "d4:chinese:association:谢谢:1". The score is 10000
      // minus rank (10000, 9999, and so on), so table order survives any sort by score.
      result.add(new TypingCandidate(
          "d4:chinese:association:" + confirmedToken + ":" + rankIndex,
          filler,
          CandidateKind.Association,
          CandidateOrigin.AuthorizedOfficialFixture,
          10000 - rankIndex,
          null,
          0,
          null,
          null,
          CandidateSource.DogfoodAssociation,
          null,
          null,
          null,
          7648
      ));
    }
    return result;
  }

  @Override
  public final int countSyllables(String text) {
    RimeSupport.checkDigits(text);
    return 0;
  }

  @Override
  public final List findSentences(UiLanguage language, String rawInput) {
    return p3.v_2.d;
  }

  @Override
  public final List findAssociations(TypingSuggestionRequest request) {
    // The findSentences result is discarded, and nothing from the request affects what this method
    // returns.
    findSentences(request.language, request.rawInput);
    return p3.v_2.d;
  }

  @Override
  public final Set findUniqueWords(UiLanguage language, String text) {
    RimeSupport.checkTextInput(language, text);
    return p3.x_2.d;
  }

  @Override
  public final int countMatches(UiLanguage language, String text) {
    RimeSupport.checkLanguageInput(language, text);
    return 0;
  }

  @Override
  public final int countEntries(UiLanguage language, String text) {
    return RimeSupport.countCandidates(this, language, text);
  }
}
