/*
 * Holds an id and a comment text as public strings.
 */
package clubs.zerotwo.com.miclubapp.wrappers.news;

public class ClubCommentNews {
    public String id;
    public String comment;
}
