/*
 * Parses the answer to CarManager.loadCarInfo into CarProp objects and fills the manager's cars
 * and carParams lists, which loadCarInfo emptied before sending. Each top-level entry is added to
 * cars. Its subParams array is merged into the shared carParams list when the entry's type is 0;
 * otherwise it stays attached to that entry. Results go out on the EventBus as event 103 with mode
 * 1, or event 105 with the response message, and event 102 follows in both cases.
 */
package belnetix.base.loader;

import app.lib.message.ResponseMessage;
import r.lib.util.Logger;
import belnetix.base.model.CarProp;
import belnetix.base.model.MyCarEvent;
import belnetix.base.network.ResponseListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import de.greenrobot.event.EventBus;

import java.util.List;

final class CarInfoListener extends ResponseListener {
    final CarManager owner;

    CarInfoListener(CarManager carmanager) {
        this.owner = carmanager;
    }

    @Override
    public final void onResponse(boolean flag, String s, ResponseMessage responseMessage) {
        Logger.log((new StringBuilder("爱车信息返回－")).append(s).toString());
        if(flag) {
            JSONArray list = JSON.parseArray(s);
            // If the body parses to null, no car is added, but the success event is still posted.
            if (list != null) {
                int i = 0;
                for (int j = list.size(); i < j; i++) {
                    JSONObject jsonobject = list.getJSONObject(i);

                    CarProp prop = (CarProp) JSON.parseObject(jsonobject.toString(), CarProp.class);
                    // Both icon fields get a fixed base address in front; a null icon becomes that
                    // prefix followed by "null".
                    prop.icon = (new StringBuilder("http://www.carservice.example/pro/")).append(prop.icon).toString();
                    Logger.log((new StringBuilder("爱车图标－")).append(prop.icon).toString());
                    prop.paramsIcon = (new StringBuilder("http://www.carservice.example/pro/")).append(prop.paramsIcon).toString();

                    if (jsonobject.containsKey("subParams")) {
                        List prop1 = JSON.parseArray(jsonobject.getString("subParams"), CarProp.class);

                        if (prop1 != null) {
                            if (prop.type == 0) {
                                owner.carParams.addAll(prop1);
                            } else {
                                prop.subParams = prop1;
                            }
                        }
                    }
                    owner.cars.add(prop);
                }

            }
            EventBus.getDefault().post((new MyCarEvent(103)).setMode(1));
        } else {
            EventBus.getDefault().post((new MyCarEvent(105)).setMessage(responseMessage));

        }
        EventBus.getDefault().post(new MyCarEvent(102));
    }
}
