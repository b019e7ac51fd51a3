/*
 * A holder of two public strings: an id and a name.
 */
package clubs.zerotwo.com.miclubapp.wrappers.routes;

public class ClubRoute {
    public String id;
    public String name;
}
