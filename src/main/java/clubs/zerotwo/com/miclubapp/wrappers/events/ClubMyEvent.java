/*
 * Holds an id, title and date as plain public strings.
 */
package clubs.zerotwo.com.miclubapp.wrappers.events;

public class ClubMyEvent {
    public String id;
    public String title;
    public String date;
}
