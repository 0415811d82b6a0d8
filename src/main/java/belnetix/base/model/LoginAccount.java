/*
 * Account record with credentials, session token and car image, plus credit, VIP level and balance
 * figures.
 */
package belnetix.base.model;

public class LoginAccount extends BaseEntity {
    public String account;
    public String pwd;
    public String carImg;
    public String token;
    public int credit;
    public int vipLevel;
    public double balance;
}
