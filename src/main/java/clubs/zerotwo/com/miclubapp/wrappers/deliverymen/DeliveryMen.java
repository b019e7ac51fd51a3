/*
 * Holds an id and a name as two public string fields.
 */
package clubs.zerotwo.com.miclubapp.wrappers.deliverymen;

public class DeliveryMen {
    public String id;
    public String name;
}
