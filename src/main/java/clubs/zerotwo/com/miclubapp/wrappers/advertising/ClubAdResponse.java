/*
 * Holds an id and a title, both public strings without logic.
 */
package clubs.zerotwo.com.miclubapp.wrappers.advertising;

public class ClubAdResponse {
    public String id;
    public String title;
}
