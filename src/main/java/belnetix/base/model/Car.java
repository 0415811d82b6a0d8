/*
 * Car record with id and plate number, plus a selection flag kept on the client only.
 */
package belnetix.base.model;

public class Car extends BaseEntity {
    public String carId;
    public String carNumber;
    public transient boolean selected;
}
