/*
 * Holds an id and a title as plain public strings.
 */
package clubs.zerotwo.com.miclubapp.wrappers.poll;

public class ClubVotingConfig {
    public String id;
    public String title;
}
