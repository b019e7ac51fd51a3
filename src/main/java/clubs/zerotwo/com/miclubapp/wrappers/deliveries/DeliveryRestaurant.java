/*
 * A holder of two public strings: an id and a name.
 */
package clubs.zerotwo.com.miclubapp.wrappers.deliveries;

public class DeliveryRestaurant {
    public String id;
    public String name;
}
