package app.export;

import java.util.List;

import strings.StringUtils;

/** Raised when the user terms import has unresolved conflicts. */
public final class ConflictException extends ImportException {
    public final Object conflicts;

    /**
     * The message includes the list size, and a null list throws NullPointerException here.
     */
    public ConflictException(List conflicts) {
        super(StringUtils.surround(conflicts.size(), "User terms import has ", " unresolved conflict(s); explicit review required"));
        this.conflicts = conflicts;
    }
}
