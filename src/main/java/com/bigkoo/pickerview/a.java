package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.bigkoo.pickerview.lib.d;
import com.bigkoo.pickerview.lib.f;

import java.util.ArrayList;

public final class a extends PopupWindow implements View.OnClickListener {
    private View c;
    private View d;

    private View b;
    private b e;
    f a;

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
        d support = new d(paramContext);
        a = new f(pickerView);
        a.a = support.a();
        setContentView(this.b);
    }

    public void a() {
        if (isShowing()) dismiss();
        a.b();
    }

    public void a(b paramListener) {
        e = paramListener;
    }

    public void a(String option1, String option2) {
        a.a(option1, option2);
    }

    public void a(ArrayList options) {
        a.a(options, null, false);
    }

    public void a(ArrayList options1, ArrayList options2) {
        a.a(options1, options2, true);
    }

    public void onClick(View caller) {
        String tag = (String) caller.getTag();
        if (tag.equals("cancel")) {
            dismiss();
        } else {
            if (e != null) {
                int[] opt = a.a();
                e.a(opt[0], opt[1]);
            }
            dismiss();
        }
    }
}
