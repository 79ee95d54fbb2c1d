/*
 * Message value naming a target page: two instances are equal exactly when their pages match, the
 * hash is Integer.hashCode of the page, and toString prints Window(targetPage=N).
 */
package app.keyboard.ui;

import strings.StringUtils;

public final class WindowTarget implements ChatMessage {

    /**
     * Stored as given; no range is enforced, so zero and negative pages are accepted.
     */
    public final int targetPage;

    public WindowTarget(int targetPage) {
        this.targetPage = targetPage;
    }

    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof WindowTarget))
            return false;
        return this.targetPage == ((WindowTarget) obj).targetPage;
    }

    public final int hashCode() {
        return Integer.hashCode(this.targetPage);
    }

    public final String toString() {
        return StringUtils.appendAndBuild(new StringBuilder("Window(targetPage="), this.targetPage, ")");
    }
}
