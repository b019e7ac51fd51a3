/*
 * Holds an id and a name as two public string fields.
 */
package clubs.zerotwo.com.miclubapp.wrappers.vaccination;

public class ClubVaccineBrand {
    public String id;
    public String name;
}
