package app.work

/** A run that failed: the code it ran under and what it threw. */
class FailedResult(val code: Any?, val error: Throwable)
