/*
 * Renders car information in a ListView. Its header is a white vertical panel with one styled line
 * per entry of CarManager.getCarParams(). Its footer is a centred maintenance button tied to the
 * "carnumber" intent extra. Its rows are the CarManager.getCars() entries whose type is nonzero.
 * addPropRow turns a CarProp into "name : value unit": the name is black and the value is styled
 * by prop.type, and appendValueSpan produces the underlined red value shared by types 2 and 4.
 */
package com.belnetix.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import belnetix.base.loader.CarManager;
import belnetix.base.model.CarProp;
import belnetix.base.ui.CLBBaseActivity;

import com.belnetix.R;

import java.util.List;

import r.lib.util.DataModel;
import r.lib.util.Logger;

/**
 * name MyCarInfoActivity
 * description 车辆信息
 */
public class MyCarInfoActivity extends CLBBaseActivity {
    // default
    private static final int VALUE_TEXT_SIZE = 16;
    // list-adapter
    private MyCarInfoPropAdapter infoAdapter;

    /**
     * 以默认字号添加属性字段块
     */
    void addPropRow(CarProp prop, ViewGroup group) {
        addPropRow(prop, group, VALUE_TEXT_SIZE);
    }

    /**
     * 属性字段块
     */
    private void addPropRow(CarProp prop, ViewGroup group, int txtSize) {
        // labelSize is the fallback when txtSize is 0; rowPadding goes to setPadding, so it is in
        // pixels.
        final int labelSize = 16;
        final int rowPadding = 4;

        if (txtSize == 0) {
            txtSize = labelSize;
        }
        TextView textView = new TextView(this);
        textView.setPadding(0, rowPadding, 0, rowPadding);
        // Text size is in dip; the AbsoluteSizeSpan in appendValueSpan is also dip-based, so both
        // scale the same way.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, txtSize);

        SpannableStringBuilder strBuilder = new SpannableStringBuilder();
        strBuilder.append(prop.name);
        // Requires a non-null name; the exclusive span covers only the name, so the " : " appended
        // next keeps the TextView's default colour.
        strBuilder.setSpan(new ForegroundColorSpan(Color.BLACK), 0, prop.name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        strBuilder.append(" : ");
        SpannableStringBuilder strValue = new SpannableStringBuilder();

        // Types outside 1 to 4 leave the value empty, giving just "name : ".
        switch (prop.type) {
            case 1: {
                strValue.append(prop.value);
                // An empty unit becomes one space, e.g. value "120" and unit "" give "120 ".
                final String unit = TextUtils.isEmpty(prop.unit) ? " " : prop.unit;
                strValue.append(unit);
            }
            break;
            case 2:
                appendValueSpan(prop, strValue, txtSize);
                break;
            case 3: {
                strValue.append(prop.value);
                final String unit = TextUtils.isEmpty(prop.unit) ? " " : prop.unit;
                strValue.append(unit);
                final int length = prop.value.length() > strValue.length() ?
                        strValue.length() : prop.value.length();
                // Red covers only the value's characters, so in "120km" only "120" is red.
                strValue.setSpan(new ForegroundColorSpan(0xffff0000), 0, prop.value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            break;
            case 4:
                // With normal equal to 1, the value is replaced by the maintain_normal string,
                // underlined and red across its whole length because strValue was empty before it;
                // any other normal falls back to appendValueSpan.
                if (prop.normal == 1) {
                    final String maintainString = getResources().getString(R.string.maintain_normal);
                    strValue.append(maintainString);
                    final int length = maintainString.length() > strValue.length() ?
                            strValue.length() : maintainString.length();
                    strValue.setSpan(new UnderlineSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    strValue.setSpan(new ForegroundColorSpan(0xffff0000), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    appendValueSpan(prop, strValue, txtSize);
                }
                break;
            default:
                break;
        }
        // SpannableStringBuilder.append copies the spans of a Spanned argument, so the value
        // styling survives being merged after the name.
        strBuilder.append(strValue);
        textView.setText(strBuilder);
        group.addView(textView);
    }

    /**
     * 参数信息键值对
     */
    private static void appendValueSpan(CarProp prop, SpannableStringBuilder strValue, int txtSize) {
        String value = prop.value;
        // Requires a non-null value. A value that is only whitespace becomes six underscores as a
        // fill-in line; otherwise two spaces pad each side so the underline runs past the text,
        // e.g. "5" becomes "  5  ".
        final boolean textEmpty = TextUtils.isEmpty(value.trim());
        value = textEmpty ? "______" : "  " + value + "  ";
        strValue.append(value);
        final String unit = TextUtils.isEmpty(prop.unit) ? " " : prop.unit;
        strValue.append(unit);
        // Both callers in addPropRow pass a freshly created, empty strValue, so after the value
        // and unit are appended this equals the value's length, e.g. "  5  " plus "L" gives 5 and
        // leaves the unit unstyled.
        final int length = value.length() > strValue.length() ?
                strValue.length() : value.length();
        Logger.log("参数值长度-" + length + " - " + TextUtils.isEmpty(prop.value.trim()));
        strValue.setSpan(new UnderlineSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        strValue.setSpan(new ForegroundColorSpan(0xffff0000), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The underscore placeholder is drawn at 12 dip, smaller than the value size passed in.
        int fontSize = textEmpty ? 12 : txtSize;
        strValue.setSpan(new AbsoluteSizeSpan(fontSize, true), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    protected final View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_my_car_info, null);
    }

    /**
     * createContent
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar(false, getResources().getString(R.string.my_car_info));
        getTitleBar().showBackView(new MyCarInfoCloseListener(this));
        ListView list = (ListView) findViewById(R.id.list_my_car_info);
        LinearLayout headerLayout = new LinearLayout(this);
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        headerLayout.setBackgroundColor(Color.WHITE);
        int padding16dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());

        headerLayout.setPadding(padding16dp, padding16dp, padding16dp, padding16dp);
        list.addHeaderView(headerLayout);
        String carNumber = getIntent().getStringExtra("carnumber");

        FrameLayout extraView = new FrameLayout(this);

        // setPadding takes pixels, so this 16 and the button's 100 side padding do not scale with
        // density, unlike the converted header padding.
        extraView.setPadding(16, 16, 16, 16);
        Button button = new Button(this);
        button.setText(R.string.maintenance_save);
        button.setTextColor(Color.WHITE);
        button.setPadding(100, 0, 100, 0);
        button.setBackgroundResource(R.drawable.button_orange);
        button.setOnClickListener(new MyCarInfoMaintenanceClickListener(this, carNumber));
        // The button is 240 dp wide, converted to pixels, and centred in the frame.
        FrameLayout.LayoutParams blp = new FrameLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240, getResources().getDisplayMetrics()), FrameLayout.LayoutParams.WRAP_CONTENT);
        blp.gravity = Gravity.CENTER;
        extraView.addView(button, blp);
        // Header and footer are both added before setAdapter, which ListView requires on older
        // platform versions.
        list.addFooterView(extraView);

        infoAdapter = new MyCarInfoPropAdapter(this);
        list.setAdapter(infoAdapter);

        List<CarProp> carParams = CarManager.getInstance().getCarParams();

        for (int i = 0; i < carParams.size(); i++) {
            // Parameter lines use 18 dip, larger than the default 16.
            addPropRow(carParams.get(i), headerLayout, 18);
        }

        //add config-items for item list
        infoAdapter.setNotifyOnChange(false);
        // Automatic notifying is off during the batch, so each add does not refresh the list; the
        // size is read once, so the loop assumes getCars() does not change while filling, and type
        // 0 entries are skipped.
        for (int i = 0, isize = CarManager.getInstance().getCars().size(); i < isize; i++) {
            CarProp prop = CarManager.getInstance().getCars().get(i);
            if (prop.type != 0) {
                infoAdapter.add(prop);
            }
        }
        infoAdapter.setNotifyOnChange(true);
        // One refresh follows the batch, with notifying restored for later changes.
        infoAdapter.notifyDataSetChanged();
    }

    /**
     * 组件摧毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        infoAdapter.clear();
    }

    static class ListHolder implements DataModel {
        ImageView propIconIV;
        View carPropDetailV;
        View carPropDetailTV;
        ViewGroup subPropVG;
    }

}
