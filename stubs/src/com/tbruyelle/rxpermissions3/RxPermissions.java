// Stand-in for RxPermissions (com.tbruyelle.rxpermissions3, not served): only the members this app calls.
package com.tbruyelle.rxpermissions3;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.rxjava3.core.Observable;

/**
 * The RxJava 3 face of the RxJava 2 stand-in: the same request, through the same headless
 * fragment, emitted as an RxJava 3 Observable.
 */
public class RxPermissions {

    private final com.tbruyelle.rxpermissions2.RxPermissions mPermissions;

    public RxPermissions(@NonNull FragmentActivity activity) {
        mPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(activity);
    }

    /** Asks when subscribed; emits one Boolean, then completes. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            io.reactivex.disposables.Disposable asked = mPermissions.request(permissions)
                    .subscribe(emitter::onNext, emitter::tryOnError, emitter::onComplete);
            emitter.setCancellable(asked::dispose);
        });
    }
}
