/*
 * Holds an id and a title, both public and unvalidated strings.
 */
package clubs.zerotwo.com.miclubapp.wrappers;

public class ClubSection {
    public String id;
    public String title;
}
