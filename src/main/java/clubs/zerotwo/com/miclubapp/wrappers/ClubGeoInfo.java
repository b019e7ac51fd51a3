/*
 * Holds coordinates, a range, a message and a referenced flag, all as strings.
 */
package clubs.zerotwo.com.miclubapp.wrappers;

public class ClubGeoInfo {
    public String latitude;
    public String longitude;
    public String range;
    public String message;
    public String isReferenced;
}
