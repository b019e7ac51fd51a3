/*
 * Holds an id and a name as plain public strings.
 */
package clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf;

public class ClubFedegolfField {
    public String id;
    public String name;
}
