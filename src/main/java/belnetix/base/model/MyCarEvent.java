/*
 * Car-info event with a mode. MODE_GET is 1, and a mode that is never set stays 0.
 */
package belnetix.base.model;

public class MyCarEvent extends BaseEvent {
    public static final int MODE_GET = 1;
    public int mode;

    public MyCarEvent(int state) {
        super(state);
    }

    public MyCarEvent setMode(int mode) {
        this.mode = mode;
        return this;
    }


}
