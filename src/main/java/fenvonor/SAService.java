package fenvonor;

import android.os.IInterface;

/* SAService is an AIDL interface */
public interface SAService extends IInterface {

}
