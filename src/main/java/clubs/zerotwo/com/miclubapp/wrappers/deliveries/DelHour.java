/*
 * Holds an id and an hour, the hour kept as a string.
 */
package clubs.zerotwo.com.miclubapp.wrappers.deliveries;

public class DelHour {
    public String id;
    public String hour;
}
