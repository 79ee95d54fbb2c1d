package app.keyboard.ui;

/** Stages of an engine query. */
public enum EngineStage {
    /**
     * Declaration order sets each stage's ordinal and compareTo order.
     */
    EngineCreate,
    Open,
    Suggest,
    Augmentation,
    Provisional,
    Selection;
}
