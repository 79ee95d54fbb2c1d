package app.ime

/** How a voice commit treats the live-preview draft already shown in the editor. */
interface CommitDecision
