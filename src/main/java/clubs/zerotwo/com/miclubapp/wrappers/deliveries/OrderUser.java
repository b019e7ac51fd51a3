/*
 * Holds an id and a date as plain public string fields.
 */
package clubs.zerotwo.com.miclubapp.wrappers.deliveries;

public class OrderUser {
    public String id;
    public String date;
}
