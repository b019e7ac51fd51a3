/*
 * A holder of two public strings: an id and a name.
 */
package clubs.zerotwo.com.miclubapp.wrappers;

public class ClubRestaurant {
    public String id;
    public String name;
}
