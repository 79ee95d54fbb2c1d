/*
 * Value object for one page of candidates: its zero-based index, the candidates shown and whether
 * more pages follow. Only the index is validated. The list is stored as given, with no copy or
 * element check, so later changes to it by the caller change this page's equality and hash.
 */
package app.ime;

import java.util.List;
import java.util.Objects;

public final class TypingCandidatePage {
    public final int page;
    public final List candidates;
    public final boolean isLastPage;

    public TypingCandidatePage(int page, List candidates, boolean isLastPage) {
        this.page = page;
        this.candidates = candidates;
        this.isLastPage = isLastPage;
        // Page 0 is the first valid page; any negative index throws.
        if (page < 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TypingCandidatePage)) {
            return false;
        }
        TypingCandidatePage other = (TypingCandidatePage) o;
        if (page != other.page) {
            return false;
        }
        if (!Objects.equals(candidates, other.candidates)) {
            return false;
        }
        return isLastPage == other.isLastPage;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(page);
        result = result * 31 + candidates.hashCode();
        return result * 31 + Boolean.hashCode(isLastPage);
    }

    @Override
    public final String toString() {
        return "TypingCandidatePage(page=" + page + ", candidates=" + candidates + ", isLastPage=" + isLastPage
                + ")";
    }
}
