/*
 * Holds an id and a name as two public string fields.
 */
package clubs.zerotwo.com.miclubapp.wrappers.hotel;

/** A hotel guest. */
public class ClubHotelGuess {
    public String id;
    public String name;
}
