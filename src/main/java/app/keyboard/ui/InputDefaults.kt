package app.keyboard.ui

/**
 * The keyboard session's default Latin-span state: no upper-case Latin span is being typed (plain
 * Chinese pinyin typing). The session starts in it and returns to it after a commit.
 */
object InputDefaults : DateGroup
