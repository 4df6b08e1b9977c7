package pl.wp.pocztao2.ui.fragment.base;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RxBottomSheetDialogFragment extends BottomSheetDialogFragment {
	public final CompositeDisposable disposables = new CompositeDisposable();

	public void addDisposable(Disposable disposable) {
		disposables.add(disposable);
	}

	/**
	 * Disposables added through addDisposable are cleared on every dismiss, before the base
	 * dismissal runs.
	 */
	@Override
	public void onDismiss(DialogInterface dialog) {
		disposables.clear();
		super.onDismiss(dialog);
	}
}
