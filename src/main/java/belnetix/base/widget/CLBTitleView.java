package belnetix.base.widget;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import belnetix.base.R;

import r.lib.ui.widget.toolbar.ViewDestroyable;

public class CLBTitleView extends ViewDestroyable{

    private PopupWindow titleTipWindow;
    //提示内容
    private TextView tipView;

    public CLBTitleView(@NonNull AppCompatActivity context, @IdRes int titleId) {
        super(context, titleId);
    }

    /**
     * Must be called before either showTip; until then both do nothing. height is in dp and
     * converted to pixels, and textSize goes to setTextSize, which takes sp.
     */
    public ViewDestroyable initTitleTipWindow(int height, int textSize, int textColor, int bgColor) {
        tipView = new TextView(context.getApplicationContext());
        tipView.setTextColor(textColor);
        tipView.setBackgroundColor(bgColor);
        tipView.setTextSize(textSize);
        tipView.setGravity(Gravity.CENTER);
        tipView.setMinHeight((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                height, context.getResources().getDisplayMetrics())));
        titleTipWindow =
                new PopupWindow(tipView,
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    /**
     * Shows the window even when it is already showing; the resource overload skips in that case.
     */
    public void showTip(CharSequence errorMsg) {
        if(null != titleTipWindow) {
            tipView.setText(errorMsg);
            titleTipWindow.showAsDropDown(toolbar);
        }
    }

    /**
     * Does nothing while the tip is showing, so the visible text is not replaced.
     */
    public void showTip(@StringRes int resId) {
        if(null != titleTipWindow && !titleTipWindow.isShowing()) {
            tipView.setText(resId);
            titleTipWindow.showAsDropDown(toolbar);
        }
    }
    /**
     * Dismisses only while the activity is not finishing; an IllegalArgumentException from a
     * window that is no longer valid is ignored.
     */
    public void dismissTip() {
        try{
            if(null != titleTipWindow && titleTipWindow.isShowing()
                    && null != context
                    && !context.isFinishing()){
                titleTipWindow.dismiss();
            }
        }catch (IllegalArgumentException ex){
            // 窗口已失效时忽略
        }
    }
    public void showBackView(View.OnClickListener clickListener) {
        showNavigationView(R.drawable.ic_back, clickListener);
    }

    /**
     * The tip is dismissed before the base class tears down the view, so it is not left showing.
     */
    @Override
    public void destroyView() {
        if(null != titleTipWindow && titleTipWindow.isShowing()){
            titleTipWindow.dismiss();
        }
        super.destroyView();
    }

}
