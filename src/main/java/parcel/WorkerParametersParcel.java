package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.work.WorkerParameters;

/**
 * A worker's parameters as a parcel, to start the worker in another process: its id, input data,
 * tags and run attempt.
 */
public final class WorkerParametersParcel implements Parcelable {
    public final WorkerParameters parameters;

    public WorkerParametersParcel(WorkerParameters parameters) {
        this.parameters = parameters;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(parameters.getId().toString());
        dest.writeByteArray(parameters.getInputData().toByteArray());
        dest.writeStringList(new java.util.ArrayList<>(parameters.getTags()));
        dest.writeInt(parameters.getRunAttemptCount());
    }
}
