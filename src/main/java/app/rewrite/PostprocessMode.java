/*
 * Three layers at which a post-processing recommendation applies, stored as recommendedLayer.
 */
package app.rewrite;

public enum PostprocessMode {
  ScopedPostprocess,
  AsrHint,
  TraceOnly
}
