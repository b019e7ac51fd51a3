/*
 * A holder of two public strings: an id and a name.
 */
package clubs.zerotwo.com.miclubapp.wrappers.candidates;

public class ClubCandidate {
    public String id;
    public String name;
}
