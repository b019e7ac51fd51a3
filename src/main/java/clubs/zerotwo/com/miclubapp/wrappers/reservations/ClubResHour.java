/*
 * Holds an id and an hour, the hour kept as a string.
 */
package clubs.zerotwo.com.miclubapp.wrappers.reservations;

public class ClubResHour {
    public String id;
    public String hour;
}
