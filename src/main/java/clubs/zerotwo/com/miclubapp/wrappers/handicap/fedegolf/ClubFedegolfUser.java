/*
 * Holds an id and a name, both public and unvalidated strings.
 */
package clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf;

public class ClubFedegolfUser {
    public String id;
    public String name;
}
