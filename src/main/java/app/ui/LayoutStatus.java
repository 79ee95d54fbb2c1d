package app.ui;

/** How far a note's page layout got: its version, whether it is complete, the message the page shows about it and any detail. */
public interface LayoutStatus {
    String getLayoutDetail();

    String getLayoutMessage();

    int getLayoutVersion();

    boolean isLayoutComplete();
}
