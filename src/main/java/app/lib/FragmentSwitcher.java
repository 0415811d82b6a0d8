/*
 * Switches which fragment is visible in each container view by hiding the one last shown there and
 * then showing or adding the requested one by tag. It records the last tag per container id in a
 * SparseArray, so every showFragment call for a container relies on that record. removeAll removes
 * every fragment the manager returns in one transaction and leaves the recorded tags as they are.
 */
package app.lib;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.List;

import app.lib.callback.ResultListener;
import app.lib.ui.BaseFragment;
import r.lib.util.Logger;

/**
 * 用于对fragment进行切换显示
 */
public final class FragmentSwitcher {
    private Context context;

    private FragmentManager fragmentManager;
    // 用于记录container中显示的fragment
    private SparseArray fragmentTags = new SparseArray();

    // 用于预设回调
    private ResultListener callback;

    public FragmentSwitcher(@NonNull Context context, @NonNull FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;

        // 初始化callback
        this.callback = null;
    }

    public final void removeAll() {
        List fragments = this.fragmentManager.getFragments();
        if (fragments != null && !fragments.isEmpty()) {
            // 需要销毁fragment
            Logger.log("销毁fragments-" + fragments);
            FragmentTransaction transaction = this.fragmentManager.beginTransaction();

            for (int i = 0; i < fragments.size(); i++) {
                Fragment f = (Fragment) fragments.get(i);
                if (f != null) {
                    transaction.remove(f);
                }
            }

            transaction.commit();
        }
    }

    public final void showFragment(@NonNull ViewGroup container, @NonNull String tag,
                                   BaseFragment fragment) {
        // The container's view id serves both as the key into fragmentTags and as the target of
        // transaction.add, so each container needs its own id.
        int idx = container.getId();

        FragmentTransaction transaction = this.fragmentManager.beginTransaction();

        // 如果之前 container 有显示某个fragment
        String fragmentTag = (String) this.fragmentTags.get(idx);
        if (!TextUtils.isEmpty(fragmentTag)) { // 之前存在的时候，需要隐藏
            Fragment curFragment = this.fragmentManager.findFragmentByTag(fragmentTag);

            // 如果存在非null的fragment
            if (curFragment != null) {
                // hiding leaves the view in the container, as the fragment manager keeps its views in order there
                transaction.hide(curFragment);
            }
        }

        // 如果指定的tag所对应的fragment存在
        Fragment newFragment = this.fragmentManager.findFragmentByTag(tag);
        // The passed fragment is used only in this branch, when no fragment with the tag exists
        // yet; if the callback field is set, the fragment receives it before it is added.
        if (newFragment == null) {
            // 存在预设回调时交给fragment
            if (this.callback != null) {
                fragment.setPresenter(this.callback);
            }

            transaction.add(idx, fragment, tag);
        } else {
            // A fragment already found by tag is shown again; no new instance is added.
            transaction.show(newFragment);
        }

        // The tag is recorded after commit; for example, showing "b" in container 7 after "a"
        // hides "a" and stores 7 -> "b".
        transaction.commit();

        // 记录tag
        this.fragmentTags.put(idx, tag);
    }
}
