/*
 * A holder of two public strings: an id and a name.
 */
package clubs.zerotwo.com.miclubapp.wrappers.reservations.assistant;

public class ClubReservationAssistant {
    public String id;
    public String name;
}
