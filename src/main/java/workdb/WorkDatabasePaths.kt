package workdb

import androidx.work.Logger

/**
 * WorkManager's database file names as its path helper keeps them privately: the log tag and the
 * endings of the files that go with the database file (journal, shared memory, write-ahead log).
 */
object WorkDatabasePaths {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("WrkDbPathHelper")

    @JvmField
    val EXTRA_FILES: Array<String> = arrayOf("-journal", "-shm", "-wal")
}
