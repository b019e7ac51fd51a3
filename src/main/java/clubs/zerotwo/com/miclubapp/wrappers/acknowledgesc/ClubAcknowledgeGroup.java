/*
 * A holder of two public strings: an id and a name.
 */
package clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc;

public class ClubAcknowledgeGroup {
    public String id;
    public String name;
}
