/*
 * Car parameter entry whose natural order is ascending sequence.
 */
package belnetix.base.model;

import java.util.List;

public class CarProp implements Comparable {
    public String name;
    public String icon;
    public String unit;
    public int sequence;
    public String carParamId;
    public String description;
    public String value;
    public String paramsIcon;
    public int type;
    public int normal;
    public transient List subParams;

    @Override
    public int compareTo(Object another) {
        // Subtracts the sequences, so 3 against 5 gives -2 and sorts first; a null argument yields
        // 1.
        return another == null ? 1 : this.sequence - ((CarProp) another).sequence;
    }
}
