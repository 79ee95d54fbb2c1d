/*
 * Immutable value holding a note draft's title, body and source notice. equals, hashCode and
 * toString work over all three fields. copy builds a new draft in which bits of mask choose which
 * fields keep their old value.
 */
package app.quicknote2;

public final class QuickNoteDraft {
    public final String title;
    public final String body;
    public final String sourceNotice;

    public QuickNoteDraft(String title, String body, String sourceNotice) {
        this.title = title;
        this.body = body;
        this.sourceNotice = sourceNotice;
    }

    public static QuickNoteDraft copy(QuickNoteDraft draft, String title, String sourceNotice, int mask) {
        // Bit 1 keeps the old title and bit 4 keeps the old notice, while a clear bit takes the
        // argument instead. Body is always carried over. Example: mask 5 returns an equal copy,
        // and mask 0 replaces both fields, even with null.
        String newTitle = (mask & 1) != 0 ? draft.title : title;
        String body = draft.body;
        String newNotice = (mask & 4) != 0 ? draft.sourceNotice : sourceNotice;
        draft.getClass();
        return new QuickNoteDraft(newTitle, body, newNotice);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QuickNoteDraft)) {
            return false;
        }
        QuickNoteDraft other = (QuickNoteDraft) o;
        String otherTitle = other.title;
        if (!D3.l_2.a(this.title, otherTitle)) {
            return false;
        }
        if (!D3.l_2.a(body, other.body)) {
            return false;
        }
        if (!D3.l_2.a(sourceNotice, other.sourceNotice)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String title = this.title;
        // A null title or a null notice counts as 0 in the hash.
        int result = B.a_2.c((title == null ? 0 : title.hashCode()) * 31, 31, body);
        String notice = this.sourceNotice;
        return result + (notice != null ? notice.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("QuickNoteDraft(title=");
        sb.append(this.title);
        sb.append(", body=");
        sb.append(this.body);
        sb.append(", sourceNotice=");
        return B.a_2.o(sb, this.sourceNotice, ")");
    }
}
