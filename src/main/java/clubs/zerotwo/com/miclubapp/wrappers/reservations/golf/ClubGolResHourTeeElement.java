/*
 * Holds an id and an hour, both kept as plain strings.
 */
package clubs.zerotwo.com.miclubapp.wrappers.reservations.golf;

/** A golf tee time. */
public class ClubGolResHourTeeElement {
    public String id;
    public String hour;
}
