/*
 * Holds an id and a name as two public string fields.
 */
package clubs.zerotwo.com.miclubapp.wrappers.access;

public class ClubAccessContractor {
    public String id;
    public String name;
}
