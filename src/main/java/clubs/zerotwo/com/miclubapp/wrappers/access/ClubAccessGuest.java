/*
 * A holder of two public strings: an id and a name.
 */
package clubs.zerotwo.com.miclubapp.wrappers.access;

public class ClubAccessGuest {
    public String id;
    public String name;
}
