/*
 * Holds an id and a title as two public string fields.
 */
package clubs.zerotwo.com.miclubapp.wrappers;

public class ClubGallery {
    public String id;
    public String title;
}
