/*
 * Shows a popup where the user enters a licence plate number, picks its province and submits it to
 * add a car. The constructor binds the plate fields through CarNumberViewHolder and wires the ok
 * and cancel buttons. showAtLocation registers on the EventBus and, while no picker exists yet,
 * asks LoginManager to load provinces. A successful ProvincesEvent then builds the picker on the
 * main thread and gives it the list. The ok button validates the plate and sends an add-car
 * request to CarManager. dismiss closes any open picker, clears the plate fields, unregisters when
 * the registered flag is set and hides the keyboard.
 */
package com.belnetix.ui.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import app.lib.ui.BasePopup;
import r.lib.util.ValidationRule;
import r.lib.util.ValidationType;
import r.lib.util.Validator;

import belnetix.base.loader.CarManager;
import belnetix.base.loader.LoginManager;
import belnetix.base.model.AddCarRequest;
import belnetix.base.model.MyCarListEvent;
import belnetix.base.model.ProvincesEvent;
import belnetix.base.ui.ViewUtils;

import com.belnetix.R;
import com.belnetix.widget.component.CarNumberViewHolder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public final class CarNumberPopupWindow extends BasePopup implements View.OnClickListener {
    private Context context;
    /**
     * Parent view from the last showAtLocation call; the province picker is shown over it, so the
     * picker can only open after this popup has been shown.
     */
    private View anchorView;
    private TextView tipTV;
    /**
     * Package-visible so ProvincePickListener can write the chosen province into it.
     */
    CarNumberViewHolder carNumberHolder;
    /**
     * Stays null until the first successful ProvincesEvent; the provinceTV click treats null as
     * not loaded yet.
     */
    private com.bigkoo.pickerview.OptionsPopupWindow provincePicker;
    private boolean registered;

    /**
     * Set true only when a successful MyCarListEvent of type 2 arrives, and nothing here resets
     * it, so a caller can read it after the popup closes.
     */
    public boolean carDeleted;

    public CarNumberPopupWindow(Context context) {
        super(context);

        this.context = context;
        carNumberHolder = new CarNumberViewHolder();
        ViewUtils.injectViewsAndClicks(carNumberHolder, getContentView(), this);
        carNumberHolder.init();

        tipTV = (TextView) getContentView().findViewById(R.id.tip);
        getContentView().findViewById(R.id.cancel).setOnClickListener(this);
        getContentView().findViewById(R.id.ok).setOnClickListener(this);
        setFocusable(true);
        setTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setInputMethodMode(INPUT_METHOD_NEEDED);
    }

    @Override
    protected final View createContentView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.car_number_popup_window, null);
    }

    public final void setTip(CharSequence tip) {
        tipTV.setText(tip);
    }

    @Override
    public final void dismiss() {

        // Closed first so the picker does not stay on screen once the popup it was anchored to
        // goes away.
        if (provincePicker != null && provincePicker.isShowing()) provincePicker.dismiss();

        carNumberHolder.setCarNumber(null, null);

        if (registered) {
            EventBus.getDefault().unregister(this);
        }

        ViewUtils.hideSoftInput(getContentView().getContext(), getContentView());
        super.dismiss();
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;

            case R.id.provinceTV:
                // Without a picker, a new load is requested and a toast tells the user the list is
                // being fetched; the user must tap again after the ProvincesEvent has built the
                // picker.
                if (provincePicker == null) {
                    LoginManager.getDefaultInstance().loadProvinces();
                    Toast.makeText(getContentView().getContext(), R.string.introduction_obtain_cityList, Toast.LENGTH_SHORT).show();
                } else {
                    ViewUtils.hideSoftInput(getContentView().getContext(), v);
                    provincePicker.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
                }
                break;

            case R.id.ok:
                CharSequence carNumber = carNumberHolder.getCarNumber();

                // The rule carries the error message resource for Validator to use on failure;
                // only when validate returns true is a request sent.
                boolean flag = Validator.validate(
                        new ValidationRule(context).setValue(carNumber)
                                .setType(ValidationType.PLATE_NUMBER)
                                .setMessageRes(R.string.error_invalid_plateNumber)
                );

                if (flag) {
                    // The request carries the login token and the plate as text; the result
                    // arrives later as a MyCarListEvent, and the popup stays open until then.
                    CarManager.getInstance().addCar(new AddCarRequest(
                            LoginManager.getDefaultInstance().getLoginAccount().token)
                            .setCarNumber(carNumber.toString()));
                }
                break;
        }
    }

    /**
     * Runs on the main thread because it touches views; only state 103 with type 2 clears the
     * fields and closes the popup, and any other event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public final void onEvent(MyCarListEvent event) {
        switch (event.state) {
            // 103: the request succeeded
            case 103:
                if (event.type == 2) {
                    carDeleted = true;
                    carNumberHolder.setCarNumber(null, null);
                    dismiss();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public final void onEvent(ProvincesEvent event) {
        if (event.state == 103) {
            // Only the first successful event builds the picker and its select listener; later
            // events just replace the picker's list.
            if (provincePicker == null) {
                provincePicker = new com.bigkoo.pickerview.OptionsPopupWindow(context);
                provincePicker.setOnOptionsSelectListener(new ProvincePickListener(this, event));
            }
            provincePicker.setPicker(event.provinces);
        }
    }

    @Override
    public final void showAtLocation(View parent, int gravity, int x, int y) {
        // Stored before showing so a later provinceTV click has an anchor for the picker.
        anchorView = parent;
        // Registering before loadProvinces lets this popup receive the ProvincesEvent that the
        // load produces.
        EventBus.getDefault().register(this);
        if (provincePicker == null) {
            LoginManager.getDefaultInstance().loadProvinces();
            registered = true;
        }
        super.showAtLocation(parent, gravity, x, y);
    }
}
