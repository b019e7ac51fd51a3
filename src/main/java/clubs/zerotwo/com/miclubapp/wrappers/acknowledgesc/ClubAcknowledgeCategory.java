/*
 * Holds an id and a name as plain public strings.
 */
package clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc;

public class ClubAcknowledgeCategory {
    public String id;
    public String name;
}
