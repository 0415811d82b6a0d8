/*
 * Handles the answer to CarManager.removeCar. It always posts MyCarListEvent 102 first, then event
 * 103 with type 1 and the response message on success, or event 105 with the message on failure.
 */
package belnetix.base.loader;

import belnetix.base.model.MyCarListEvent;
import belnetix.base.network.ResponseListener;

import app.lib.message.ResponseMessage;
import de.greenrobot.event.EventBus;

final class RemoveCarEventListener extends ResponseListener {
    final CarManager owner;

    RemoveCarEventListener(CarManager carmanager) {
        this.owner = carmanager;
    }

    @Override
    public final void onResponse(boolean flag, String s, ResponseMessage responseMessage) {
        EventBus.getDefault().post(new MyCarListEvent(102));
        if(flag) {
            EventBus.getDefault().post((new MyCarListEvent(103)).setType(1).setMessage(responseMessage));
        } else {
            EventBus.getDefault().post((new MyCarListEvent(105)).setMessage(responseMessage));
        }
    }
}
