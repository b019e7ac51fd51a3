/*
 * Holds an id and a name, both public and unvalidated strings.
 */
package clubs.zerotwo.com.miclubapp.wrappers.reservations.services;

public class ServiceCharacteristics {
    public String id;
    public String name;
}
