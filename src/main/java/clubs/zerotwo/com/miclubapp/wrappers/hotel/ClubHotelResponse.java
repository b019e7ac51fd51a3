/*
 * A holder of two public strings: an id and a name.
 */
package clubs.zerotwo.com.miclubapp.wrappers.hotel;

public class ClubHotelResponse {
    public String id;
    public String name;
}
