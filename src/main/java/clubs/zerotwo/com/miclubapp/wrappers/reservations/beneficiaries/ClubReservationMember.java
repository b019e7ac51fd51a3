/*
 * Holds an id and a name as plain public strings.
 */
package clubs.zerotwo.com.miclubapp.wrappers.reservations.beneficiaries;

public class ClubReservationMember {
    public String id;
    public String name;
}
