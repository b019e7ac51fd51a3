/*
 * Returns the token to send with server calls. The token is cached in the app's private shared
 * preferences under two keys: the token string, and its absolute expiry in epoch milliseconds.
 * Every caller reads and writes those same two entries. When the cached token is missing or past
 * its expiry, a fresh one is asked of the client, or the method returns null if none comes back.
 */
package clubs.zerotwo.com.miclubapp.net;

import android.content.Context;
import android.content.SharedPreferences;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubConstants;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubToken;

import java.io.IOException;

/**
 * Gives the token that every call sends: the stored one while it is valid, else a new one from the
 * server, stored with the time it expires.
 */
public class TokenHelper {

    public static String getToken(ClubServiceClient client) throws IOException, ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {
        SharedPreferences preferences = client.gContext.getSharedPreferences(ClubContext.PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = preferences.getString(ClubConstants.TOKEN_ACCESS, null);
        // A missing expiry reads as 0, so a token stored without one always counts as expired and
        // is fetched again.
        if (token != null && System.currentTimeMillis() < preferences.getLong(ClubConstants.TOKEN_EXPIRES_IN, 0))
            return token;

        ClubContext clubContext = ((ClubApplication) client.gContext.getApplicationContext()).getContext();
        ClubToken clubToken = client.getToken(clubContext);
        // Nothing is written on a null reply, so the old entries stay and the caller gets null
        // instead of an exception.
        if (clubToken == null)
            return null;
        // Turns the lifetime in seconds into a millisecond deadline: a 3600-second token fetched
        // at 1,000,000 ms expires at 4,600,000 ms. apply() writes to disk later, but reads from
        // these preferences see the new values at once.
        preferences.edit()
                .putString(ClubConstants.TOKEN_ACCESS, clubToken.token)
                .putLong(ClubConstants.TOKEN_EXPIRES_IN, System.currentTimeMillis() + clubToken.expiresIn * 1000)
                .apply();
        return clubToken.token;
    }
}
