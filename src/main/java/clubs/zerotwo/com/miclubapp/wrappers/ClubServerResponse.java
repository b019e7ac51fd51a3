/*
 * Pairs a success flag and a message with a payload of caller-chosen type T.
 */
package clubs.zerotwo.com.miclubapp.wrappers;

/**
 * The envelope of every club server reply.
 */
public class ClubServerResponse<T> {
    public boolean status;
    public String message;
    public T data;
}
