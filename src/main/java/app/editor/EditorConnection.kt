package app.editor

/** The connection to the bound editor that a typing session may hold (InputSession.editorConnection). */
interface EditorConnection
