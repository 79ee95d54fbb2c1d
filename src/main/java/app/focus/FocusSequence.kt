package app.focus

/**
 * One run of focus on an editor field: a new one starts at each focus, so a step taken under one is
 * told from a later focus by identity alone.
 */
class FocusSequence
