package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.bigkoo.pickerview.lib.WheelOptions;
import com.belnetix.widget.wheelview.ScreenInfo;

import java.util.List;

public final class OptionsPopupWindow extends PopupWindow implements View.OnClickListener {
    private View btnSubmit;
    private View btnCancel;

    private View rootView;
    private OnOptionsSelectListener optionsSelectListener;
    WheelOptions wheelOptions;

    public OptionsPopupWindow(Context context) {
        super(context);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setAnimationStyle(R.style.timepopwindow_anim_style);

        this.rootView = LayoutInflater.from(context).inflate(R.layout.pw_options, null);
        btnSubmit = rootView.findViewById(R.id.btnSubmit);
        btnSubmit.setTag("submit");
        btnCancel = rootView.findViewById(R.id.btnCancel);
        btnCancel.setTag("cancel");
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        View pickerView = rootView.findViewById(R.id.optionspicker);
        ScreenInfo support = new ScreenInfo(context);
        wheelOptions = new WheelOptions(pickerView);
        wheelOptions.screenheight = support.getHeight();
        setContentView(this.rootView);
    }

    public void dismissAndReset() {
        if (isShowing()) dismiss();
        wheelOptions.reset();
    }

    public void setOnOptionsSelectListener(OnOptionsSelectListener listener) {
        optionsSelectListener = listener;
    }

    public void setLabels(String option1, String option2) {
        wheelOptions.setLabels(option1, option2);
    }

    public void setPicker(List options) {
        wheelOptions.setPicker(options, null, false);
    }

    public void setPicker(List options1, List options2) {
        wheelOptions.setPicker(options1, options2, true);
    }

    public void onClick(View caller) {
        String tag = (String) caller.getTag();
        if (tag.equals("cancel")) {
            dismiss();
        } else {
            if (optionsSelectListener != null) {
                int[] opt = wheelOptions.getCurrentItems();
                optionsSelectListener.onOptionsSelect(opt[0], opt[1]);
            }
            dismiss();
        }
    }
}
