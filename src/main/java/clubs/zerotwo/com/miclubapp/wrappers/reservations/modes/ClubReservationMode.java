/*
 * Holds an id and a name as two public string fields.
 */
package clubs.zerotwo.com.miclubapp.wrappers.reservations.modes;

public class ClubReservationMode {
    public String id;
    public String name;
}
