/*
 * Holds an id and a name, with no behaviour of its own.
 */
package clubs.zerotwo.com.miclubapp.wrappers.reservations;

public class ClubResElement {
    public String id;
    public String name;
}
