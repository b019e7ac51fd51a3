/*
 * Holds an id and a title, with no behaviour of its own.
 */
package clubs.zerotwo.com.miclubapp.wrappers.candidates;

public class CandidateConfig {
    public String id;
    public String title;
}
