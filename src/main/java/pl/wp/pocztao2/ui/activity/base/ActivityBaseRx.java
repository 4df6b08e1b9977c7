package pl.wp.pocztao2.ui.activity.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * One final disposable set per activity instance. onDestroy disposes it before the base class's
 * onDestroy runs.
 */
public abstract class ActivityBaseRx extends ActivityBase {
    public final CompositeDisposable disposables = new CompositeDisposable();

    public void addDisposable(Disposable disposable) {
        this.disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        this.disposables.dispose();
        super.onDestroy();
    }
}
