package app.ime;

/**
 * Status values for a post, from none required to rejected after posting.
 */
public enum PostStatus {
    NoPostRequired,
    RejectedBeforePost,
    Confirmed,
    AttemptedUnverified,
    RejectedAfterPost;

    PostStatus() {
    }
}
