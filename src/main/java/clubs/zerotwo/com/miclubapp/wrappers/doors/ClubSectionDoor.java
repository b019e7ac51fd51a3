/*
 * Holds an id and a name, with no behaviour of its own.
 */
package clubs.zerotwo.com.miclubapp.wrappers.doors;

public class ClubSectionDoor {
    public String id;
    public String name;
}
