/*
 * A holder of two public strings: an id and a name.
 */
package clubs.zerotwo.com.miclubapp.wrappers.mail;

public class ClubMailType {
    public String id;
    public String name;
}
