package app.history.dao;

/**
 * Holds one LayoutSession, fixed at construction and never reassigned.
 */
public final class DaoHolder {
  public final LayoutSession dao;

  public DaoHolder(LayoutSession dao) {
    this.dao = dao;
  }
}
