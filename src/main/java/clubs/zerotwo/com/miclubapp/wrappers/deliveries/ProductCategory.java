/*
 * Holds an id and a name, with no behaviour of its own.
 */
package clubs.zerotwo.com.miclubapp.wrappers.deliveries;

public class ProductCategory {
    public String id;
    public String name;
}
