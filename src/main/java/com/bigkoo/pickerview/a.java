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

public final class a extends PopupWindow implements View.OnClickListener {
    private View c;
    private View d;

    private View b;
    private b e;
    WheelOptions a;

    public a(Context paramContext) {
        super(paramContext);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setAnimationStyle(R.style.timepopwindow_anim_style);

        this.b = LayoutInflater.from(paramContext).inflate(R.layout.pw_options, null);
        c = b.findViewById(R.id.btnSubmit);
        c.setTag("submit");
        d = b.findViewById(R.id.btnCancel);
        d.setTag("cancel");
        c.setOnClickListener(this);
        d.setOnClickListener(this);

        View pickerView = b.findViewById(R.id.optionspicker);
        ScreenInfo support = new ScreenInfo(paramContext);
        a = new WheelOptions(pickerView);
        a.screenheight = support.getHeight();
        setContentView(this.b);
    }

    public void a() {
        if (isShowing()) dismiss();
        a.reset();
    }

    public void a(b paramListener) {
        e = paramListener;
    }

    public void a(String option1, String option2) {
        a.setLabels(option1, option2);
    }

    public void a(List options) {
        a.setPicker(options, null, false);
    }

    public void a(List options1, List options2) {
        a.setPicker(options1, options2, true);
    }

    public void onClick(View caller) {
        String tag = (String) caller.getTag();
        if (tag.equals("cancel")) {
            dismiss();
        } else {
            if (e != null) {
                int[] opt = a.getCurrentItems();
                e.a(opt[0], opt[1]);
            }
            dismiss();
        }
    }
}
