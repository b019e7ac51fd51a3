/*
 * Holds an id and a name as two public string fields.
 */
package clubs.zerotwo.com.miclubapp.wrappers.events;

public class ClubField {
    public String id;
    public String name;
}
