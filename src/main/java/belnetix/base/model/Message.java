/*
 * Message record persisted through ORMLite. Each annotated field maps to a column and messageId is
 * the primary key; the transient selected flag lives in memory only.
 */
package belnetix.base.model;

import com.j256.ormlite.field.DatabaseField;

public class Message extends BaseEntity implements ListItem {
    @DatabaseField(columnName = "type")
    public int type;
    @DatabaseField(columnName = "carNumber")
    public String carNumber;
    /**
     * Stored in the column named orderId, although the Java field is detail, so queries must name
     * orderId.
     */
    @DatabaseField(columnName = "orderId")
    public String detail;
    @DatabaseField(columnName = "messageId", id = true)
    public String messageId;
    @DatabaseField(columnName = "message")
    public String message;
    @DatabaseField(columnName = "messageDate")
    public long messageDate;
    @DatabaseField(columnName = "owner")
    public String owner;
    @DatabaseField(columnName = "unRead")
    public boolean unRead;
    @DatabaseField(columnName = "account")
    public String account;
    /**
     * Not annotated, so ORMLite never stores it, and a freshly loaded Message has it false.
     */
    public transient boolean selected;

    @Override
    public void applyValues(Object o) {

    }

    @Override
    public String toString() {
        // Lists every field except account, and includes the unpersisted selected flag.
        return "Message{" +
                "type=" + type +
                ", carNumber='" + carNumber + '\'' +
                ", detail='" + detail + '\'' +
                ", messageId='" + messageId + '\'' +
                ", message='" + message + '\'' +
                ", messageDate=" + messageDate +
                ", owner='" + owner + '\'' +
                ", unRead=" + unRead +
                ", selected=" + selected +
                '}';
    }
}
