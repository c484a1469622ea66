// Stand-in for the profile installer's broadcast receiver; its diagnostics set the broadcast's result code.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProfileInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // This build ships no baseline profile, so a request has nothing to install.
    }
}
