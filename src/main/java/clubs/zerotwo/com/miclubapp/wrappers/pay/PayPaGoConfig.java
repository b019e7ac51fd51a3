/*
 * Holds an id and a title as plain public strings.
 */
package clubs.zerotwo.com.miclubapp.wrappers.pay;

/** Payment gateway configuration. */
public class PayPaGoConfig {
    public String id;
    public String title;
}
