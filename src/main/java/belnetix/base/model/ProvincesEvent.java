/*
 * Event carrying a raw, untyped province list. The chaining setter stores the list reference it is
 * given.
 */
package belnetix.base.model;

import java.util.ArrayList;

public class ProvincesEvent extends BaseEvent {
    public ArrayList provinces;

    public ProvincesEvent(int state) {
        super(state);
    }

    public ProvincesEvent setProvinces(ArrayList provinces) {
        this.provinces = provinces;
        return this;
    }
}
