/*
 * Carries the context from which AppUpdateComponent builds its update manager.
 */
package appupdate;

import android.content.Context;

/** Supplies the context of the update component; kind tags the module's use. */
public final class ContextModule {
    public final Context context;

    public ContextModule(Context context, int kind) {
        this.context = context;
    }
}
