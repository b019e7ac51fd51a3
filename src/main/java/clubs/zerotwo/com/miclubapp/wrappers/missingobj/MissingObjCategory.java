/*
 * Holds an id and a name as plain public strings.
 */
package clubs.zerotwo.com.miclubapp.wrappers.missingobj;

public class MissingObjCategory {
    public String id;
    public String name;
}
