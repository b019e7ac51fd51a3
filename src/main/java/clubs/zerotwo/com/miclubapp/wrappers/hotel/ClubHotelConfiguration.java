/*
 * Holds an id and a title as plain public strings.
 */
package clubs.zerotwo.com.miclubapp.wrappers.hotel;

public class ClubHotelConfiguration {
    public String id;
    public String title;
}
