/*
 * A holder of two public strings: an id and a name.
 */
package clubs.zerotwo.com.miclubapp.wrappers.permissions;

public class SchoolStudent {
    public String id;
    public String name;
}
