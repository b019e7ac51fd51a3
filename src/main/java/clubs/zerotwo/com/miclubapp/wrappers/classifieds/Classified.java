/*
 * Holds an id and a title as two public string fields.
 */
package clubs.zerotwo.com.miclubapp.wrappers.classifieds;

public class Classified {
    public String id;
    public String title;
}
