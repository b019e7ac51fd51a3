/*
 * Holds an id and a title as two public string fields.
 */
package clubs.zerotwo.com.miclubapp.wrappers.benefits;

public class Benefit {
    public String id;
    public String title;
}
