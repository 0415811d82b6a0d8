/*
 * Saved credential pair with an optional key; the two-argument constructor leaves key null.
 */
package belnetix.base.model;

public class SavedAccount extends BaseEntity {

    public String key;

    public String account;

    public String pwd;


    public SavedAccount(String account, String pwd) {
        this.account = account;
        this.pwd = pwd;
    }

    public SavedAccount(String key, String account, String pwd) {
        this.key = key;
        this.account = account;
        this.pwd = pwd;
    }
}
