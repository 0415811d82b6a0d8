/*
 * Shows one car's properties as styled text rows. Fixed parameters from CarManager.getCarParams go
 * into a white, padded header above the list, and entries from getCars with a non-zero type fill
 * CarDetailAdapter. The setters must run before onActivityCreated. With setServerRequired, it
 * registers on EventBus, asks CarManager to load info for carNumber and defers loadProps until a
 * matching MyCarEvent arrives; otherwise it loads at once. onViewCreated must have found the
 * ListView before onActivityCreated uses it.
 */
package com.belnetix.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import belnetix.base.model.CarProp;
import belnetix.base.model.GetMyCarInfoRequest;
import belnetix.base.model.MyCarEvent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import app.lib.ui.BaseFragment;
import r.lib.util.Logger;

import belnetix.base.loader.CarManager;
import belnetix.base.loader.LoginManager;
import com.belnetix.R;

public class CarDetailFragment extends BaseFragment {
    private CarDetailAdapter propAdapter;
    private boolean serverRequired;
    private String carNumber;
    private ListView listView;
    private LinearLayout headerLayout;

    /**
     * Styles a value for addPropView; sb must start empty, because the spans begin at 0. A blank
     * or whitespace-only value becomes six underscores at 12dp as a fill-in line; otherwise the
     * value is padded with two spaces on each side at the row's size. The unit, or one space if
     * there is none, follows. The underline, colour and size spans cover only the value part:
     * value "80" with unit "km/h" gives "  80  km/h", with spans over the first 6 characters.
     */
    private static void appendValueSpan(CarProp prop, SpannableStringBuilder sb, int textSize) {
        int dropSpace;
        String spaceTxt;
        if (TextUtils.isEmpty(prop.value.trim())) {
            spaceTxt = "______";
            dropSpace = 12;
        } else {
            spaceTxt = "  " + prop.value + "  ";
            dropSpace = textSize;
        }
        sb.append(spaceTxt).append(TextUtils.isEmpty(prop.unit) ? " " : prop.unit);
        int underlineCount = spaceTxt.length();
        Logger.log("参数值长度-" + underlineCount + " - " + TextUtils.isEmpty(prop.value.trim()));
        if (underlineCount > sb.length()) {
            underlineCount = sb.length();
        }
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, and -65536 is opaque red (0xFFFF0000).
        sb.setSpan(new UnderlineSpan(), 0, underlineCount, 33);
        sb.setSpan(new ForegroundColorSpan(-65536), 0, underlineCount, 33);
        sb.setSpan(new AbsoluteSizeSpan(dropSpace, true), 0, underlineCount, 33);
    }

    /**
     * Appends one TextView to container showing the black name, " : ", then the value styled by
     * prop.type; a propTextSize of 0 falls back to 16dp.
     */
    private void addPropView(CarProp prop, ViewGroup container, int propTextSize) {
        int size = propTextSize == 0 ? 16 : propTextSize;
        TextView view = new TextView(getActivity());
        view.setPadding(0, 4, 0, 4);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) size);
        SpannableStringBuilder propName = new SpannableStringBuilder();
        propName.append(prop.name);
        propName.setSpan(new ForegroundColorSpan(Color.BLACK), 0, prop.name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        propName.append(" : ");
        SpannableStringBuilder propValue = new SpannableStringBuilder();
        // Type 1 is the plain value and unit, and type 2 goes through appendValueSpan. Type 3
        // colours only the value red, without an underline. Type 4 shows the localized normal
        // string underlined in red when normal is 1, and otherwise acts like type 2. Any other
        // type leaves just the name and separator.
        switch (prop.type) {
            case 1:
                propValue.append(prop.value).append(TextUtils.isEmpty(prop.unit) ? " " : prop.unit);
                break;
            case 2:
                appendValueSpan(prop, propValue, size);
                break;
            case 3:
                propValue.append(prop.value).append(TextUtils.isEmpty(prop.unit) ? " " : prop.unit);
                int underlineCount = prop.value.length();
                if (underlineCount > propValue.length()) {
                    underlineCount = propValue.length();
                }
                propValue.setSpan(new ForegroundColorSpan(-65536), 0, prop.value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 4:
                if (prop.normal == 1) {
                    propValue.append(getResources().getString(R.string.normal));
                    int underlineTextLen = propValue.length();
                    int underlineCount2 = underlineTextLen;
                    if (underlineTextLen > propValue.length()) {
                        underlineCount2 = propValue.length();
                    }
                    propValue.setSpan(new UnderlineSpan(), 0, underlineCount2, 33);
                    propValue.setSpan(new ForegroundColorSpan(-65536), 0, underlineCount2, 33);
                    break;
                } else {
                    appendValueSpan(prop, propValue, size);
                    break;
                }
        }
        // append returns propName itself and copies propValue's spans, so the row keeps both
        // stylings.
        view.setText(propName.append(propValue));
        container.addView(view);
    }

    // Adds a property row with the default text size.
    static void addSubPropView(CarDetailFragment fragment, CarProp prop, ViewGroup container) {
        fragment.addPropView(prop, container, 16);
    }

    private void loadProps() {
        List<CarProp> staticPropList = CarManager.getInstance().getCarParams();
        for (int i = 0; i < staticPropList.size(); i++) {
            // Header rows use 18dp text, larger than the 16dp that addSubPropView passes.
            addPropView(staticPropList.get(i), this.headerLayout, 18);
        }
        // Notification is off while adding so the list redraws once, at the notifyDataSetChanged
        // below, rather than once per item.
        this.propAdapter.setNotifyOnChange(false);
        int propCount = CarManager.getInstance().getCars().size();
        for (int i2 = 0; i2 < propCount; i2++) {
            CarProp prop = (CarProp) CarManager.getInstance().getCars().get(i2);
            // Type 0 entries are left out of the list.
            if (prop.type != 0) {
                this.propAdapter.add(prop);
            }
        }
        this.propAdapter.setNotifyOnChange(true);
        this.propAdapter.notifyDataSetChanged();
    }

    public final void setServerRequired() {
        this.serverRequired = true;
    }

    public final void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity context = getActivity();
        this.headerLayout = new LinearLayout(context);
        this.headerLayout.setOrientation(LinearLayout.VERTICAL);
        this.headerLayout.setBackgroundColor(Color.WHITE);
        int pxPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, getResources().getDisplayMetrics());
        this.headerLayout.setPadding(pxPadding, pxPadding, pxPadding, pxPadding);
        // The header is added before setAdapter, an order that older ListView versions require.
        this.listView.addHeaderView(this.headerLayout);
        this.propAdapter = new CarDetailAdapter(this);
        this.listView.setAdapter(this.propAdapter);
        if (this.serverRequired) {
            // The guard skips register when this fragment is already registered, which EventBus
            // would reject with an exception.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            CarManager instance = CarManager.getInstance();
            LoginManager.getDefaultInstance();
            instance.loadCarInfo(new GetMyCarInfoRequest(LoginManager.getLoginAccount().token).setCarNumber(this.carNumber));
            return;
        }
        loadProps();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_car_detail, container, false);
    }

    @Override
    public void onDestroy() {
        // onEvent may already have unregistered after a successful load, hence the check.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        this.propAdapter.clear();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(MyCarEvent event) {
        // Other state or mode values are ignored and the subscription stays; unregistering before
        // loadProps keeps a later event from adding the rows again.
        if (event.state == 103 && event.mode == 1) {
            EventBus.getDefault().unregister(this);
            loadProps();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.listView = (ListView) view.findViewById(R.id.listView);
    }
}
