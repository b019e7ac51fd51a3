/*
 * Holds an id and a title as two public string fields.
 */
package clubs.zerotwo.com.miclubapp.wrappers.workingTools;

public class ClubScorePollResponse {
    public String id;
    public String title;
}
