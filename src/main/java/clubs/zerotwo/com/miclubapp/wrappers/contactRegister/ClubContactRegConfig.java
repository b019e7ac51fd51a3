/*
 * Holds an id and a title, with no behaviour of its own.
 */
package clubs.zerotwo.com.miclubapp.wrappers.contactRegister;

public class ClubContactRegConfig {
    public String id;
    public String title;
}
