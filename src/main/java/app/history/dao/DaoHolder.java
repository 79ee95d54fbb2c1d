package app.history.dao;

/**
 * Holds one HistoryDao, fixed at construction and never reassigned.
 */
public final class DaoHolder {
  public final HistoryDao historyDao;

  public DaoHolder(HistoryDao dao) {
    this.historyDao = dao;
  }
}
