/*
 * Maps kind to the SQL text that c() returns; ? markers are bound in the order they appear in each
 * string.
 */
package app.history.dao;

import R1.z_2;

public final class DeleteStatement extends z_2 {
    public final int kind;

    public DeleteStatement(R1.r_2 database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String c() {
        switch (this.kind) {
            case 0:
                // Deletes rows whose sessionId equals parameter 1, plus rows whose prefix before
                // the first ':' equals parameter 2 and whose suffix is ':preview' (source
                // local_preview or local_terminal) or ':terminal' (source local_terminal). instr >
                // 1 rejects an empty prefix. With both parameters bound to 'abc', a local_preview
                // 'abc:preview' row goes, but a local_preview 'abc:terminal' row stays.
                return "\n        DELETE FROM history WHERE sessionId IN (\n            SELECT h.sessionId FROM history AS h\n            WHERE h.sessionId = ? OR (((\n    instr(h.sessionId, ':') > 1 AND substr(h.sessionId, instr(h.sessionId, ':')) = ':preview'\n    AND h.actualAsrSource IN (\n        'local_preview', 'local_terminal'\n    )\n) OR (\n    instr(h.sessionId, ':') > 1 AND substr(h.sessionId, instr(h.sessionId, ':')) = ':terminal'\n    AND h.actualAsrSource = 'local_terminal'\n)) AND substr(h.sessionId, 1, instr(h.sessionId, ':') - 1) = ?)\n        )\n    ";
            case 1:
                return "DELETE FROM history";
            case 2:
                return "UPDATE quick_notes SET updatedAt = ?, payload = ? WHERE id = ?";
            case 3:
                return "DELETE FROM quick_notes WHERE id = ?";
            case 4:
                return "DELETE FROM user_terms WHERE id = ?";
            case 5:
                return "DELETE FROM user_terms";
            default:
                return "UPDATE user_terms SET useCount = useCount + 1, updatedAt = ? WHERE id = ?";
        }
    }
}
