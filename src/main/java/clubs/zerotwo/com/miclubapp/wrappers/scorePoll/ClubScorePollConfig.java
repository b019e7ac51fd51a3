/*
 * Holds an id and a title as plain public strings.
 */
package clubs.zerotwo.com.miclubapp.wrappers.scorePoll;

public class ClubScorePollConfig {
    public String id;
    public String title;
}
