/*
 * Supplies the SQL text and byte payloads for one query object whose variant is fixed at
 * construction. createQuery and bind both branch on that variant. Variant 0 deletes the progress
 * row of a single work spec, whose id is bound to the placeholder, while any other variant deletes
 * every progress row. For bind, variant 7 marshals a List as a ParcelableList, and every other
 * variant returns the shared empty byte array.
 */
package app.core;

import app.support.SupportUtils;

import app.work.WorkDatabase;

import app.work.ipc.WorkManagerCallback;
import app.work.ipc.WorkManagerProvider;

import database.Database;

import java.util.List;

import parcel.ParcelableList;

import query.QueryBase;

import results.ListenableResultSink;

import worker.WorkSpecRecord;

public final class WorkProgressQuery extends QueryBase {
    /**
     * Chooses both the statement and the payload; it is not checked against a range, and any value
     * without its own case takes the default branch.
     */
    public final int variant;

    public WorkProgressQuery(WorkDatabase workDatabase, WorkManagerCallback workManagerCallback, ListenableResultSink listenableResultSink, int variant) {
        super(workDatabase, workManagerCallback, listenableResultSink);
        this.variant = variant;
    }

    /**
     * Builds the query from a database alone, without the callback or result sink of the other
     * constructor.
     */
    public WorkProgressQuery(Database database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public String createQuery() {
        switch (this.variant) {
            case 0:
                // The placeholder must be bound to the work spec id before execution.
                return "DELETE from WorkProgress where work_spec_id=?";
            default:
                return "DELETE FROM WorkProgress";
        }
    }

    @Override
    public byte[] bind(Object obj) {
        switch (this.variant) {
            case 0: {
                // Variants 0 through 6 still cast the argument, so a non-WorkSpecRecord argument
                // throws a ClassCastException before the empty result is returned.
                WorkSpecRecord workSpecRecord = (WorkSpecRecord) obj;
                return getEmptyBlob();
            }
            case 1: {
                WorkSpecRecord workSpecRecord = (WorkSpecRecord) obj;
                return getEmptyBlob();
            }
            case 2: {
                WorkSpecRecord workSpecRecord = (WorkSpecRecord) obj;
                return getEmptyBlob();
            }
            case 3: {
                WorkSpecRecord workSpecRecord = (WorkSpecRecord) obj;
                return getEmptyBlob();
            }
            case 4: {
                WorkSpecRecord workSpecRecord = (WorkSpecRecord) obj;
                return getEmptyBlob();
            }
            case 5: {
                WorkSpecRecord workSpecRecord = (WorkSpecRecord) obj;
                return getEmptyBlob();
            }
            case 6: {
                WorkSpecRecord workSpecRecord = (WorkSpecRecord) obj;
                return getEmptyBlob();
            }
            case 7: {
                List list = (List) obj;
                // The list is wrapped so that it can be written out as a Parcelable byte array.
                return SupportUtils.marshallParcelable(new ParcelableList(list));
            }
            case 8: {
                Void nothing = (Void) obj;
                return WorkManagerProvider.EMPTY_BYTES;
            }
            default: {
                Void nothing = (Void) obj;
                return WorkManagerProvider.EMPTY_BYTES;
            }
        }
    }

    public byte[] getEmptyBlob() {
        // Every branch returns the same shared empty array.
        switch (this.variant) {
            case 0:
                return WorkManagerProvider.EMPTY_BYTES;
            case 1:
                return WorkManagerProvider.EMPTY_BYTES;
            case 2:
                return WorkManagerProvider.EMPTY_BYTES;
            case 3:
                return WorkManagerProvider.EMPTY_BYTES;
            case 4:
                return WorkManagerProvider.EMPTY_BYTES;
            case 5:
                return WorkManagerProvider.EMPTY_BYTES;
            default:
                return WorkManagerProvider.EMPTY_BYTES;
        }
    }
}
