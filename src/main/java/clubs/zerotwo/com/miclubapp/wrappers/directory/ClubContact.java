/*
 * Holds an id and a name, both public and unvalidated strings.
 */
package clubs.zerotwo.com.miclubapp.wrappers.directory;

public class ClubContact {
    public String id;
    public String name;
}
