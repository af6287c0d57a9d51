/*
 * Abstract Binder base for SAService, with a public constant of zero.
 */
package fenvonor;

import android.os.Binder;

public abstract class SAServiceBase extends Binder implements SAService {

    public static final int defaultValue = 0;
}
