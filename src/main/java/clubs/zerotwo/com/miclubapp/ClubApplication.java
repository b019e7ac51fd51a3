/*
 * At process start, creates the one ClubContext that every screen shares and sets up the image
 * loader singleton with its default configuration before any screen runs.
 */
package clubs.zerotwo.com.miclubapp;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class ClubApplication extends Application {

    private ClubContext context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = new ClubContext(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public ClubContext getContext() {
        return context;
    }
}
