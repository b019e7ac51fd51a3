/*
 * A holder of two public strings: an id and a name.
 */
package clubs.zerotwo.com.miclubapp.wrappers.exchanges;

public class ClubExchange {
    public String id;
    public String name;
}
