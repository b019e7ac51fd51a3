/*
 * Holds an id and a date, the date kept as an unparsed string.
 */
package clubs.zerotwo.com.miclubapp.wrappers.hotel;

public class ClubHotelMemReservation {
    public String id;
    public String date;
}
