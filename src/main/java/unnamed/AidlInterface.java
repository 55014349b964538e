/*
 * AIDL-style binder skeleton: an abstract stub that is itself a Binder and an AidlInterface, plus
 * a proxy that holds a remote IBinder and hands it back from asBinder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface AidlInterface extends IInterface {
    public abstract class AidlStub extends Binder implements AidlInterface {
        public static final int defaultCode;

        static {
            defaultCode = 0;
        }

        static class AidlStubProxy implements AidlInterface {
            public IBinder remote;

            /**
             * The proxy does no marshalling of its own and only keeps the binder it was given.
             */
            public AidlStubProxy(IBinder binder) {
                this.remote = binder;
            }
            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
