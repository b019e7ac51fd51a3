/*
 * Holds an id and a name, with no behaviour of its own.
 */
package clubs.zerotwo.com.miclubapp.wrappers.missingobj;

public class MissingObj {
    public String id;
    public String name;
}
