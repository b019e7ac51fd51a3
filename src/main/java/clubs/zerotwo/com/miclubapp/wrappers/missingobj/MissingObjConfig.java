/*
 * Holds an id and a title as two public string fields.
 */
package clubs.zerotwo.com.miclubapp.wrappers.missingobj;

public class MissingObjConfig {
    public String id;
    public String title;
}
