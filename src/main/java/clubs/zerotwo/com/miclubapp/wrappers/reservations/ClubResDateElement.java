/*
 * Holds an id and a date as plain public string fields.
 */
package clubs.zerotwo.com.miclubapp.wrappers.reservations;

public class ClubResDateElement {
    public String id;
    public String date;
}
