/*
 * Fragment base that carries a ResultListener set through setPresenter and logs each hidden-state
 * change.
 */
package app.lib.ui;

import android.support.v4.app.Fragment;
import app.lib.callback.ResultListener;
import r.lib.util.Logger;

public class BaseFragment extends Fragment {

	protected ResultListener presenter;

	public final void setPresenter(ResultListener presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		// Logs, for example, "hidden-<class name> - true".
		Logger.log("hidden-" + getClass().getName() + " - " + hidden);
	}
}
