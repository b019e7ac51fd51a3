/*
 * A holder of two public strings: an id and a name.
 */
package clubs.zerotwo.com.miclubapp.wrappers.documents;

public class ClubFilePersonalDocument {
    public String id;
    public String name;
}
