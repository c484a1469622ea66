// Stand-in for androidx AppCompatActivity: gives the fragment manager; back pops its back stack first; destroy ends its fragments.
package androidx.appcompat.app;

import androidx.activity.j_2;
import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends j_2 {
    private FragmentManager fragmentManager;

    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) fragmentManager = new FragmentManager(this);
        return fragmentManager;
    }

    @Override
    public void onBackPressed() {
        if (!getSupportFragmentManager().popBackStack()) super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        getSupportFragmentManager().dispatchDestroy();
        super.onDestroy();
    }
}
