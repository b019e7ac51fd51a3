/*
 * A holder of two public strings: an id and a name.
 */
package clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf;

public class ClubFedegolfClub {
    public String id;
    public String name;
}
