/*
 * Holds an id and a name, both public and unvalidated strings.
 */
package clubs.zerotwo.com.miclubapp.wrappers.movility;

public class ClubMovility {
    public String id;
    public String name;
}
