/*
 * Holds an id and a title as plain public string fields.
 */
package clubs.zerotwo.com.miclubapp.wrappers.news;

public class ClubNewsConfig {
    public String id;
    public String title;
}
