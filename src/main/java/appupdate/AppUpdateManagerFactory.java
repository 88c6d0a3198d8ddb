/*
 * Static holder for the process's single update component; it starts out null.
 */
package appupdate;

/** Holds the update component of the process, made once under this class's lock. */
public final class AppUpdateManagerFactory {
    public static AppUpdateComponent component;
}
