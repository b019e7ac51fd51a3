/*
 * Holds an id, a title and a date, all as strings.
 */
package clubs.zerotwo.com.miclubapp.wrappers.news;

public class ClubNews {
    public String id;
    public String title;
    public String date;
}
