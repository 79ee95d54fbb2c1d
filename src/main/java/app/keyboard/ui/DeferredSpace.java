/*
 * Value holder with final fields for everything needed to commit a space later: editor and session
 * leases, an optional engine, the raw input, the input method, the commit callback and a fallback
 * suffix. Equality, hashing and the text form each cover all seven fields, so two descriptors
 * built from equal parts compare equal and hash alike.
 */
package app.keyboard.ui;

import strings.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import app.function.ActionCallback;
import app.ime.EditorBindingLease;
import app.ime.InputMethod;
import app.ime.TypingViewSessionLease;
import ime.session.LibimeEngine;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Descriptor for a deferred SPACE commit, holding the editor, session, optional engine, raw input
 * and fallback suffix.
 */
public final class DeferredSpace {
  @NotNull public final EditorBindingLease editor;
  @NotNull public final TypingViewSessionLease session;
  @Nullable public final LibimeEngine engine;
  @NotNull public final String raw;
  @NotNull public final InputMethod inputCode;
  @NotNull public final ActionCallback commit;
  @NotNull public final String fallbackSuffix;

  public DeferredSpace(
      @NotNull EditorBindingLease editor,
      @NotNull TypingViewSessionLease session,
      @Nullable LibimeEngine engine,
      @NotNull String raw,
      @NotNull InputMethod inputCode,
      @NotNull ActionCallback commit,
      @NotNull String fallbackSuffix) {
    this.editor = editor;
    this.session = session;
    this.engine = engine;
    this.raw = raw;
    this.inputCode = inputCode;
    this.commit = commit;
    this.fallbackSuffix = fallbackSuffix;
  }

  /**
   * Fields are compared in declaration order and the first mismatch returns false; engine may be
   * null on either side, inputCode is compared by reference, and commit uses its own equals.
   */
  @Override
  public final boolean equals(Object value) {
    if (this == value) return true;
    if (!(value instanceof DeferredSpace)) return false;
    DeferredSpace other = (DeferredSpace) value;
    if (!Intrinsics.areEqual(editor, other.editor)) return false;
    if (!Intrinsics.areEqual(session, other.session)) return false;
    if (!Intrinsics.areEqual(engine, other.engine)) return false;
    if (!Intrinsics.areEqual(raw, other.raw)) return false;
    if (inputCode != other.inputCode) return false;
    if (!commit.equals(other.commit)) return false;
    return Intrinsics.areEqual(fallbackSuffix, other.fallbackSuffix);
  }

  /**
   * Chains all seven fields in declaration order with the multiplier 31; a null engine contributes
   * 0.
   */
  @Override
  public final int hashCode() {
    int result = editor.hashCode() * 31;
    result = (session.hashCode() + result) * 31;
    result = StringUtils.hashStep((result + (engine == null ? 0 : engine.hashCode())) * 31, 31, raw);
    result = (inputCode.hashCode() + result) * 31;
    result = (commit.hashCode() + result) * 31;
    return fallbackSuffix.hashCode() + result;
  }

  /**
   * Lists every field by name in declaration order.
   */
  @Override
  public final String toString() {
    return StringUtils.appendTail(new StringBuilder("DeferredSpace(editor=").append(editor).append(", session=").append(session)
        .append(", engine=").append(engine).append(", raw=").append(raw).append(", inputCode=").append(inputCode)
        .append(", commit=").append(commit).append(", fallbackSuffix="), fallbackSuffix, ")");
  }
}
