/*
 * Handles the answer to CarManager.addCar by posting MyCarListEvents on the default EventBus.
 * Event 102 always comes first, then event 103 with type 2 on success, or event 105 with the
 * response message on failure.
 */
package belnetix.base.loader;

import belnetix.base.model.MyCarListEvent;
import belnetix.base.network.ResponseListener;

import app.lib.message.ResponseMessage;
import de.greenrobot.event.EventBus;

final class AddCarEventListener extends ResponseListener {
    final CarManager owner;

    AddCarEventListener(CarManager carmanager) {
        this.owner = carmanager;
    }

    @Override
    public final void onResponse(boolean flag, String s, ResponseMessage responseMessage) {
        EventBus.getDefault().post(new MyCarListEvent(102));
        if(flag) {
            EventBus.getDefault().post((new MyCarListEvent(103)).setType(2).setMessage(responseMessage));
        } else {
            // Only the string "response.car.failed.tips" marks the 105 event with type 4; any
            // other failure string leaves the type unset.
            if ("response.car.failed.tips".equals(s)) {
                EventBus.getDefault().post(((new MyCarListEvent(105)).setType(4).setMessage(responseMessage)));
            } else {
                EventBus.getDefault().post(((new MyCarListEvent(105)).setMessage(responseMessage)));
            }
        }
    }
}
