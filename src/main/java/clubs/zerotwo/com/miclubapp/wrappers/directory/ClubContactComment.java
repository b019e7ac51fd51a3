/*
 * Holds an id and a comment text as two public strings.
 */
package clubs.zerotwo.com.miclubapp.wrappers.directory;

public class ClubContactComment {
    public String id;
    public String comment;
}
