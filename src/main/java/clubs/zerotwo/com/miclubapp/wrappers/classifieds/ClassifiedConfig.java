/*
 * Holds an id and a title as plain public strings.
 */
package clubs.zerotwo.com.miclubapp.wrappers.classifieds;

public class ClassifiedConfig {
    public String id;
    public String title;
}
