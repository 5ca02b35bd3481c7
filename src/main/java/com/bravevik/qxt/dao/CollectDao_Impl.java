/*
 * Stores and reads CollectEntity rows in a Room database. One insert adapter and two shared
 * statements are built once in the constructor and reused by the write methods, while each list
 * query builds a fresh pooled query per call and returns a deferred Maybe. Every write runs in its
 * own transaction, which commits only when the statement finishes without throwing. Shared
 * statements are acquired before that transaction and released after it. All three list queries
 * sort by saveTime, newest first, and page with a 1-based page number, so the same start and size
 * select the same slice position in each.
 */
package com.bravevik.qxt.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravevik.qxt.beans.entity.CollectEntity;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CollectDao_Impl implements CollectDao {
  /**
   * The database every statement and query runs against; each transaction begun on it is ended in
   * a finally block, so no path leaves one open.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCollectEntity;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRemark;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCollectById;

  public CollectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means an entity whose id already exists overwrites the whole stored row,
    // including its remark, instead of failing.
    this.__insertionAdapterOfCollectEntity = new EntityInsertionAdapter<CollectEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CollectEntity`(`id`,`type`,`createTime`,`saveTime`,`remark`,`fromName`,`typeContentJson`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CollectEntity value) {
        // Each boxed field is null-checked because bindLong and bindString need a value; a null
        // field is stored as SQL NULL. Parameter positions 1 to 7 must match the column order in
        // the query above.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getType());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCreateTime());
        }
        if (value.getSaveTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSaveTime());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRemark());
        }
        if (value.getFromName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFromName());
        }
        if (value.getTypeContentJson() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTypeContentJson());
        }
      }
    };
    // The SQL is compiled once and the statement object is reused across calls while not in use,
    // so all callers of updateRemark share it, as deleteCollectById callers share the one below.
    this.__preparedStmtOfUpdateRemark = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE CollectEntity SET remark = ? WHERE   id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCollectById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CollectEntity WHERE id == ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(CollectEntity back) {
    // setTransactionSuccessful is reached only if insert did not throw; endTransaction then
    // commits on success or rolls back on failure.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCollectEntity.insert(back);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(List<CollectEntity> backs) {
    // The whole list is written in one transaction, so a failure on any element rolls back every
    // row of that call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCollectEntity.insert(backs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRemark(int id, String remark) {
    // The statement is acquired before the transaction and released only after endTransaction, so
    // it is not handed to another caller while it is still bound.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRemark.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (remark == null) {
        // A null remark clears the stored remark to SQL NULL.
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, remark);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      // The affected-row count is ignored, so an id with no row changes nothing and raises no
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRemark.release(_stmt);
    }
  }

  @Override
  public void deleteCollectById(int collectId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCollectById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Deleting an id that has no row is likewise a silent no-op.
      _stmt.bindLong(_argIndex, collectId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCollectById.release(_stmt);
    }
  }

  @Override
  public Maybe<List<CollectEntity>> getCollectList(Integer type, int start, Integer size) {
    // OFFSET (?-1)*? treats start as a 1-based page number: start 3 and size 10 give LIMIT 10
    // OFFSET (3-1)*10 = 20, which is rows 21 to 30 of the newest-first order; start 1 gives offset
    // 0.
    final String _sql = "SELECT * FROM CollectEntity WHERE type = ? ORDER BY  saveTime DESC LIMIT  ? OFFSET (?-1)*?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null type binds NULL, and type = NULL is never true in SQL, so such a call yields an empty
    // list.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, type);
    }
    _argIndex = 2;
    if (size == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, size);
    }
    _argIndex = 3;
    // size is bound twice, at positions 2 and 4, because its placeholder appears once for LIMIT
    // and once inside the offset product.
    _statement.bindLong(_argIndex, start);
    _argIndex = 4;
    if (size == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, size);
    }
    // Nothing runs until subscription; each subscription executes the same bound statement on the
    // subscribing thread and emits the list, which is empty rather than absent when no row
    // matches.
    return Maybe.fromCallable(new Callable<List<CollectEntity>>() {
      @Override
      public List<CollectEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per query, and a missing column throws
          // before any row is read.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
          final int _cursorIndexOfSaveTime = _cursor.getColumnIndexOrThrow("saveTime");
          final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
          final int _cursorIndexOfFromName = _cursor.getColumnIndexOrThrow("fromName");
          final int _cursorIndexOfTypeContentJson = _cursor.getColumnIndexOrThrow("typeContentJson");
          final List<CollectEntity> _result = new ArrayList<CollectEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CollectEntity _item;
            final Integer _tmpId;
            // Numeric columns are checked with isNull because getInt and getLong return primitives
            // and cannot report NULL; string columns come back as null from getString directly.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final Long _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            final Long _tmpSaveTime;
            if (_cursor.isNull(_cursorIndexOfSaveTime)) {
              _tmpSaveTime = null;
            } else {
              _tmpSaveTime = _cursor.getLong(_cursorIndexOfSaveTime);
            }
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            final String _tmpFromName;
            _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
            final String _tmpTypeContentJson;
            _tmpTypeContentJson = _cursor.getString(_cursorIndexOfTypeContentJson);
            _item = new CollectEntity(_tmpId,_tmpType,_tmpCreateTime,_tmpSaveTime,_tmpRemark,_tmpFromName,_tmpTypeContentJson);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back to Room only when this callable is garbage collected,
        // because the Maybe may be subscribed again and needs its bindings kept until then.
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<CollectEntity>> getCollectAllList(int start, Integer size) {
    // Same paging as getCollectList without a type filter: size fills positions 1 and 3 and start
    // fills position 2, so start 1 and size 20 return the newest 20 rows of every type.
    final String _sql = "SELECT * FROM CollectEntity  ORDER BY saveTime DESC LIMIT ? OFFSET (?-1)*?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (size == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, size);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    _argIndex = 3;
    if (size == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, size);
    }
    return Maybe.fromCallable(new Callable<List<CollectEntity>>() {
      @Override
      public List<CollectEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
          final int _cursorIndexOfSaveTime = _cursor.getColumnIndexOrThrow("saveTime");
          final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
          final int _cursorIndexOfFromName = _cursor.getColumnIndexOrThrow("fromName");
          final int _cursorIndexOfTypeContentJson = _cursor.getColumnIndexOrThrow("typeContentJson");
          final List<CollectEntity> _result = new ArrayList<CollectEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CollectEntity _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final Long _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            final Long _tmpSaveTime;
            if (_cursor.isNull(_cursorIndexOfSaveTime)) {
              _tmpSaveTime = null;
            } else {
              _tmpSaveTime = _cursor.getLong(_cursorIndexOfSaveTime);
            }
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            final String _tmpFromName;
            _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
            final String _tmpTypeContentJson;
            _tmpTypeContentJson = _cursor.getString(_cursorIndexOfTypeContentJson);
            _item = new CollectEntity(_tmpId,_tmpType,_tmpCreateTime,_tmpSaveTime,_tmpRemark,_tmpFromName,_tmpTypeContentJson);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<CollectEntity>> getSearchList(String key, int start, Integer size) {
    // Matches rows whose typeContentJson or remark contains key anywhere, since each pattern wraps
    // key in wildcards; any % or _ inside key also acts as a wildcard. A null key makes both
    // patterns NULL, so no row matches.
    final String _sql = "SELECT * FROM CollectEntity WHERE typeContentJson LIKE '%%' || ? || '%%' or remark LIKE '%%' || ? || '%%'  ORDER BY saveTime DESC LIMIT  ? OFFSET (?-1)*?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 2;
    // key fills positions 1 and 2, one for each LIKE, and then size, start and size fill positions
    // 3 to 5 for the same 1-based paging as the other queries.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 3;
    if (size == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, size);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, start);
    _argIndex = 5;
    if (size == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, size);
    }
    return Maybe.fromCallable(new Callable<List<CollectEntity>>() {
      @Override
      public List<CollectEntity> call() throws Exception {
        // Each subscription re-runs the search with the key, start and size bound when
        // getSearchList was called.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
          final int _cursorIndexOfSaveTime = _cursor.getColumnIndexOrThrow("saveTime");
          final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
          final int _cursorIndexOfFromName = _cursor.getColumnIndexOrThrow("fromName");
          final int _cursorIndexOfTypeContentJson = _cursor.getColumnIndexOrThrow("typeContentJson");
          final List<CollectEntity> _result = new ArrayList<CollectEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CollectEntity _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final Long _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            final Long _tmpSaveTime;
            if (_cursor.isNull(_cursorIndexOfSaveTime)) {
              _tmpSaveTime = null;
            } else {
              _tmpSaveTime = _cursor.getLong(_cursorIndexOfSaveTime);
            }
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            final String _tmpFromName;
            _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
            final String _tmpTypeContentJson;
            _tmpTypeContentJson = _cursor.getString(_cursorIndexOfTypeContentJson);
            _item = new CollectEntity(_tmpId,_tmpType,_tmpCreateTime,_tmpSaveTime,_tmpRemark,_tmpFromName,_tmpTypeContentJson);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
