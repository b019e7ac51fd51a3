/*
 * Holds an id and a name as two public string fields.
 */
package clubs.zerotwo.com.miclubapp.wrappers.pqrs;

public class ClubArea {
    public String id;
    public String name;
}
