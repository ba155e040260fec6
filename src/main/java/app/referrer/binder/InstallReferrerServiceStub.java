/*
 * Binder base for the receiving side that returns itself as its own IInterface; it adds no
 * transaction handling of its own.
 */
package app.referrer.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class InstallReferrerServiceStub extends Binder implements IInterface {

    public InstallReferrerServiceStub() {
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

}
