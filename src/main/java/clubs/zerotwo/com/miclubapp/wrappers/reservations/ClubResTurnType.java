/*
 * Holds an id and a name as two public string fields.
 */
package clubs.zerotwo.com.miclubapp.wrappers.reservations;

public class ClubResTurnType {
    public String id;
    public String name;
}
