package app.core;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.Dependency;
import androidx.work.impl.model.WorkName;

/**
 * Inserts rows into the work database for the data-access holders, keeping a row that is
 * already there. Kind 0: a dependency (a work and the work it waits for); kind 3: a unique
 * work name and the id of the work it names.
 */
public final class AomBroadcastReceiver extends EntityInsertionAdapter<Object> {
    public final Object owner;
    public final int kind;

    public AomBroadcastReceiver(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        if (kind == 0) {
            return "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
        }
        return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        if (kind == 0) {
            Dependency dependency = (Dependency) entity;
            statement.bindString(1, dependency.getWorkSpecId());
            statement.bindString(2, dependency.getPrerequisiteId());
            return;
        }
        WorkName workName = (WorkName) entity;
        statement.bindString(1, workName.getName());
        statement.bindString(2, workName.getWorkSpecId());
    }
}
