/*
 * Holds an id and a name as public strings, without logic.
 */
package clubs.zerotwo.com.miclubapp.wrappers;

public class ClubGuestMember {
    public String id;
    public String name;
}
