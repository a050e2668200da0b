/*
 * Base for an upload queue table. Subclasses supply the table name, counters, encryption and the
 * insert and update operations. The shared method builds the SQLite create statement from the
 * subclass's table name.
 */
package unnamed;

import java.util.ArrayList;

public abstract class UploadRecordTable {
  public abstract long countRecords();

  public abstract Encryptor getEncryptor();

  public abstract long getLastUploadTime();

  public abstract int getRetryCount();

  public abstract String getTableName();

  public abstract void updateRecords(ArrayList items, RecordUpdater updater);

  /**
   * IF NOT EXISTS means repeated execution leaves an existing table untouched. data_id is unique,
   * and priority, retry count and cipher type default to zero. getTableName must return a usable
   * name before this is called.
   */
  public final String getCreateTableSql() {
    StringBuilder sb = new StringBuilder();
    sb.append("CREATE TABLE IF NOT EXISTS ");
    sb.append(getTableName());
    sb.append(" ");
    sb.append("(_id INTEGER PRIMARY KEY AUTOINCREMENT, data_id TEXT UNIQUE, data BLOB, priority INTEGER DEFAULT ");
    sb.append(0);
    sb.append(", upload_retry_count INTEGER DEFAULT ");
    sb.append(0);
    sb.append(", create_time INTEGER, cypher_type INTEGER DEFAULT ");
    sb.append(0);
    sb.append(");");
    return sb.toString();
  }

  public abstract int getCypherType();

  public abstract int getPriorityLevel();

  public abstract long getCreateTime();

  public abstract boolean isEncrypted();

  public abstract long getTotalSize();

  public abstract InsertResult insertRecord(String dataId, byte[] data, int priority, int cypherType);
}
