/*
 * Fifteen role labels; ordinals follow declaration order, so inserting a constant shifts every
 * later ordinal.
 */
package app.rewrite;

public enum SpokenRole {
  ProviderOutput,
  AssistantAnswer,
  StyleGuard,
  Postprocess,
  OutputPolicy,
  SpokenNumber,
  MetaCommentary,
  EditInstruction,
  Sanity,
  RuntimeCandidate,
  AdaptiveCandidate,
  TechnicalTerm,
  OutputLexicon,
  PrecedingContext,
  FollowingContext
}
