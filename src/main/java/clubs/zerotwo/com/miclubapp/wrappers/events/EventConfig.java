/*
 * Holds an id and a title, with no behaviour of its own.
 */
package clubs.zerotwo.com.miclubapp.wrappers.events;

public class EventConfig {
    public String id;
    public String title;
}
