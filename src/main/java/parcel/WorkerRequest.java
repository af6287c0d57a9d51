package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.work.WorkerParameters;

/**
 * A request to start a worker in another process: the worker's class name and the input data
 * of its parameters, as a parcel.
 */
public final class WorkerRequest implements Parcelable {
    public final String workerClassName;
    public final WorkerParameters parameters;

    public WorkerRequest(String workerClassName, WorkerParameters parameters) {
        this.workerClassName = workerClassName;
        this.parameters = parameters;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(workerClassName);
        dest.writeString(parameters.getId().toString());
        dest.writeByteArray(parameters.getInputData().toByteArray());
        dest.writeInt(parameters.getRunAttemptCount());
    }
}
