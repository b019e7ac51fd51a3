/*
 * Holds an id and a title, with no behaviour of its own.
 */
package clubs.zerotwo.com.miclubapp.wrappers.poll;

public class ClubPollResponse {
    public String id;
    public String title;
}
