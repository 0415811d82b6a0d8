package com.belnetix.model.event;

import com.belnetix.model.AppVersion;

/**
 * Standalone event, not a BaseEvent, whose option picks a shopping-cart refresh or an app update;
 * the AppVersion is private and is read only through getVersion.
 */
public class HomeEvent {
    public static final int OPTION_REFRESH_SHOPPINGCART = 1;
    public static final int OPTION_UPDATE_APP = 2;

    /**
     * This is 0 until setOption runs, and 0 matches neither option constant.
     */
    public int option;

    private AppVersion version;

    public AppVersion getVersion() {
        return version;
    }

    public HomeEvent setVersion(AppVersion version) {
        this.version = version;
        return this;
    }

    public HomeEvent setOption(int option) {
        this.option = option;
        return this;
    }
}
