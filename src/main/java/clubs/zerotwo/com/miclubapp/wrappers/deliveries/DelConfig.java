/*
 * Holds an id and a title as two public string fields.
 */
package clubs.zerotwo.com.miclubapp.wrappers.deliveries;

public class DelConfig {
    public String id;
    public String title;
}
