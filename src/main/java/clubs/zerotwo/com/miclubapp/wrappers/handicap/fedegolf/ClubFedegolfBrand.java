/*
 * Holds an id and a name, with no behaviour of its own.
 */
package clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf;

public class ClubFedegolfBrand {
    public String id;
    public String name;
}
