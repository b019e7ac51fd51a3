/*
 * Holds an id and a name, both public and unvalidated strings.
 */
package clubs.zerotwo.com.miclubapp.wrappers.classifieds;

public class ClassifiedCategory {
    public String id;
    public String name;
}
