/*
 * Holds an id and a date as plain public string fields.
 */
package clubs.zerotwo.com.miclubapp.wrappers.hotel;

public class ClubHotelReservation {
    public String id;
    public String date;
}
