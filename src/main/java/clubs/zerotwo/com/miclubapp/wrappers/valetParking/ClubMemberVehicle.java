/*
 * Holds an id and a plate value, both as public strings.
 */
package clubs.zerotwo.com.miclubapp.wrappers.valetParking;

public class ClubMemberVehicle {
    public String id;
    public String plate;
}
