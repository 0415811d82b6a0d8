package belnetix.base.loader;

import java.util.ArrayList;

import app.lib.message.ResponseMessage;
import belnetix.base.model.ProvincesEvent;
import belnetix.base.network.ResponseListener;

import com.alibaba.fastjson.JSON;

import de.greenrobot.event.EventBus;

/**
 * The plate prefixes of the provinces, a JSON array of strings: 103 with the list, or 105.
 */
final class ReadAbcResponseListener extends ResponseListener {
    final LoginManager owner;

    ReadAbcResponseListener(LoginManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(boolean success, String result, ResponseMessage message) {
        if (success) {
            EventBus.getDefault().post(new ProvincesEvent(103)
                    .setProvinces(new ArrayList<>(JSON.parseArray(result, String.class))));
        } else {
            EventBus.getDefault().post(new ProvincesEvent(105).setMessage(message));
        }
    }
}
