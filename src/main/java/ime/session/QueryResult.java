package ime.session;

import java.util.List;

/** One page of a libime query: how many candidates there are in all, the preedit, and the page's rows. */
public final class QueryResult {
    public final int totalLength;
    public final String preedit;
    public final List rows;

    public QueryResult(int totalLength, String preedit, List rows) {
        this.totalLength = totalLength;
        this.preedit = preedit;
        this.rows = rows;
    }

    public final List candidates() {
        return rows;
    }

    @Override
    public final String toString() {
        return "QueryResult(totalLength=" + totalLength + ", preedit=" + preedit + ", rows=" + rows + ")";
    }
}
