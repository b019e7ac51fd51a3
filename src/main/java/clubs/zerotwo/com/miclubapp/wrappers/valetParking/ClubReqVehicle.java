/*
 * Holds an id and a plate value as plain public strings.
 */
package clubs.zerotwo.com.miclubapp.wrappers.valetParking;

public class ClubReqVehicle {
    public String id;
    public String plate;
}
