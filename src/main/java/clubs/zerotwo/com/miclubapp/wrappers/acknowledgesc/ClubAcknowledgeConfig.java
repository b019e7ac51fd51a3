/*
 * Holds an id and a title as two public string fields.
 */
package clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc;

public class ClubAcknowledgeConfig {
    public String id;
    public String title;
}
