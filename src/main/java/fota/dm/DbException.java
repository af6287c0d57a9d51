package fota.dm;

/** A failed read or write of the update client's database. */
public class DbException extends Exception {
    public DbException() {
        super("database error");
    }

    /** Writes the failure with its stack to the update client's log. */
    public void report() {
        log.FotaLog.exception(this);
    }
}
