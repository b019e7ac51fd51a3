/*
 * Each constructor call replaces the static instance, so getInstance() returns the newest one.
 * notifyWriteDB runs that instance's Runnable on the calling thread, and a null Runnable fails
 * only then.
 */
package clubs.zerotwo.com.miclubapp.homedbManager;

/**
 * Tells the screen that shows the club's modules that they were written anew. The screen creates
 * it with what it wants run; until then getInstance() is null.
 */
public class ModulesWriteDBManager {

    private static ModulesWriteDBManager instance;
    private final Runnable onModulesWritten;

    public ModulesWriteDBManager(Runnable onModulesWritten) {
        this.onModulesWritten = onModulesWritten;
        instance = this;
    }

    public static ModulesWriteDBManager getInstance() {
        return instance;
    }

    public void notifyWriteDB() {
        onModulesWritten.run();
    }
}
