/*
 * Car-list event tagged with a type: remove is 1, add is 2 and add-failed-with-tips is 4. A type
 * that is never set stays 0 and matches none of them.
 */
package belnetix.base.model;

public class MyCarListEvent extends BaseEvent {
    public static final int TYPE_REMOVE = 1;
    public static final int TYPE_ADD = 2;
    public static final int TYPE_ADD_FAILED_SHOW_TIPS = 4;
    public int type;

    public MyCarListEvent(int state) {
        super(state);
    }

    public MyCarListEvent setType(int type) {
        this.type = type;
        return this;
    }


}
