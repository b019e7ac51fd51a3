/*
 * Holds an id and a name as plain public string fields.
 */
package clubs.zerotwo.com.miclubapp.wrappers.documents;

public class ClubFile {
    public String id;
    public String name;
}
