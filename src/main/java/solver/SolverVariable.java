/*
 * Holds one solver variable: its rank, pivot row, value and the rows that reference it, kept in a
 * growable array whose first clientCount slots are live. Rows register with addClient and leave
 * with removeClient. When the value becomes final, updateValue pushes it into every client row and
 * empties the list, and detachFrom does the same with a substituted row. reset returns the object
 * to a blank state for reuse.
 */
package solver;

import java.util.Arrays;

/**
 * Ordered by rank alone, so sorting puts lower ranks first; two variables with equal rank compare
 * as equal.
 */
public final class SolverVariable implements Comparable<Object> {
    public boolean updated;
    public int kind;
    public int rank = -1;
    public int pivotRow = -1;
    public int variableType = 0;
    public float value;
    public final float[] coefficients = new float[9];
    public final float[] deltas = new float[9];
    /**
     * Slots at or beyond clientCount may still hold stale rows, since only reset nulls them.
     */
    public Row[] clients = new Row[16];
    public int clientCount = 0;
    public int clientVersion = 0;
    public boolean valid;

    public SolverVariable(int k) {
        updated = false;
        kind = k;
    }

    /**
     * An identity scan keeps each row at most once; when full the array doubles, for example at 16
     * of 16 it is copied to 32 and the row lands in slot 16.
     */
    public final void addClient(Row row) {
        int i = 0;
        while (true) {
            int count = this.clientCount;
            if (i >= count) {
                Row[] current = this.clients;
                if (count >= current.length) {
                    this.clients = Arrays.copyOf(current, current.length * 2);
                }
                Row[] target = this.clients;
                int index = this.clientCount;
                target[index] = row;
                this.clientCount = index + 1;
                return;
            }
            if (this.clients[i] != row) {
                i++;
            } else {
                return;
            }
        }
    }

    /**
     * Later entries shift left one place, keeping their order; a row that is not present leaves
     * the list unchanged.
     */
    public final void removeClient(Row row) {
        int clientInstances = this.clientCount;
        for (int i = 0; i < clientInstances; i++) {
            if (this.clients[i] == row) {
                while (i < clientInstances - 1) {
                    Row[] array = this.clients;
                    array[i] = array[i + 1];
                    i++;
                }
                this.clientCount--;
                return;
            }
        }
    }

    public final void reset() {
        this.kind = 5;
        this.variableType = 0;
        this.rank = -1;
        this.pivotRow = -1;
        this.value = 0.0f;
        this.updated = false;
        int itemCount = this.clientCount;
        for (int i = 0; i < itemCount; i++) {
            this.clients[i] = null;
        }
        this.clientCount = 0;
        this.clientVersion = 0;
        this.valid = false;
        Arrays.fill(this.deltas, 0.0f);
    }

    @Override
    public final int compareTo(Object obj) {
        return this.rank - ((SolverVariable) obj).rank;
    }

    /**
     * Each client row is told the value is now final, then the list is cleared, so those rows are
     * not notified again.
     */
    public final void updateValue(Cache cache, float f) {
        this.value = f;
        this.updated = true;
        int count = this.clientCount;
        this.pivotRow = -1;
        for (int i = 0; i < count; i++) {
            this.clients[i].updateFromFinalVariable(cache, this, false);
        }
        this.clientCount = 0;
    }

    /**
     * Every client row absorbs the given row, then the list is cleared without nulling its slots.
     */
    public final void detachFrom(Cache cache, Row row) {
        int count = this.clientCount;
        for (int i = 0; i < count; i++) {
            this.clients[i].updateFromRow(cache, row, false);
        }
        this.clientCount = 0;
    }

    @Override
    public final String toString() {
        return "" + this.rank;
    }
}
