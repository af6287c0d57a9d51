/*
 * Gives Room a reusable delete statement whose SQL is chosen by queryKind: 0 deletes one
 * generation of a work spec's system ids, 1 deletes all of them, and any other value deletes its
 * tags.
 */
package app.core;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

public final class SystemIdInfoDeleteQuery extends SharedSQLiteStatement {

    /**
     * Fixed at construction, so each instance always produces the same SQL.
     */
    public final int queryKind;
    public final Object target;

    public SystemIdInfoDeleteQuery(Object target, RoomDatabase database, int queryKind) {
        super(database);
        this.queryKind = queryKind;
        this.target = target;
    }

    @Override
    public final String createQuery() {
        switch (queryKind) {
            case 0:
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
            case 1:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
            default:
                return "DELETE FROM worktag WHERE work_spec_id=?";
        }
    }
}
