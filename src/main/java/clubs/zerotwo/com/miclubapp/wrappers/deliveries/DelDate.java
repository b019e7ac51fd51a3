/*
 * Holds an id and a date, both kept as plain strings.
 */
package clubs.zerotwo.com.miclubapp.wrappers.deliveries;

public class DelDate {
    public String id;
    public String date;
}
