/*
 * Holds an id and a name as plain public strings.
 */
package clubs.zerotwo.com.miclubapp.wrappers.benefits;

public class BenefitCategory {
    public String id;
    public String name;
}
