/*
 * Holds an id and a name, with no behaviour of its own.
 */
package clubs.zerotwo.com.miclubapp.wrappers.access;

public class ClubAccessParameters {
    public String id;
    public String name;
}
