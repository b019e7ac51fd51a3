/*
 * Holds an id and a url, both kept as plain strings.
 */
package clubs.zerotwo.com.miclubapp.wrappers.webview;

public class ClubWebView {
    public String id;
    public String url;
}
