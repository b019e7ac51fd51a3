/*
 * Holds an id, a name and a date, all as strings.
 */
package clubs.zerotwo.com.miclubapp.wrappers.guests;

public class ClubHistoryGuest {
    public String id;
    public String name;
    public String date;
}
