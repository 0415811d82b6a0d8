/*
 * Settings record with area, parent area, car flag and last shop id; strings default empty.
 */
package belnetix.base.model;

public class UserSettings extends BaseEntity {
    public String areaName = "";
    public String areaId = "";

    public String parentAreaName = "";
    public String parentAreaId = "";
    public boolean parentIsRoot;

    public boolean dontAddCar;
    public String lastShopId = "";
}
