/*
 * Writes the province chosen in the picker into the owning popup's plate holder.
 */
package com.belnetix.ui.popupwindow;

import belnetix.base.model.ProvincesEvent;

final class ProvincePickListener implements com.bigkoo.pickerview.OnOptionsSelectListener {
    final CarNumberPopupWindow owner;
    final ProvincesEvent event;

    ProvincePickListener(CarNumberPopupWindow owner, ProvincesEvent event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public final void onOptionsSelect(int option1, int option2) {
        // Only option1 is used; it indexes the provinces list of the event this listener was built
        // with, and the item is cast to String.
        owner.carNumberHolder.setProvince((String) event.provinces.get(option1));
    }
}
