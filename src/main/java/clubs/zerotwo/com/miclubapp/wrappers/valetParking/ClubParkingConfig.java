/*
 * Holds an id and a title, with no behaviour of its own.
 */
package clubs.zerotwo.com.miclubapp.wrappers.valetParking;

public class ClubParkingConfig {
    public String id;
    public String title;
}
