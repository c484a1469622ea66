// Stand-in for androidx DialogFragment: shows its Dialog u0 with the view from w(); P dismisses it, m0 removes it.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import app.dispatch.DispatchTask;

public class m_2 extends Fragment {
    public Dialog u0;
    boolean dismissed;
    boolean noTitle;

    /** The dismiss listener: the dialog went away, so the fragment leaves its manager. */
    public DialogInterface.OnDismissListener m0 = dialog -> {
        dismissed = true;
        if (p()) new BackStackRecord(i()).remove(this).e(true);
    };

    /** show: adds this dialog fragment under tag. */
    public void S(FragmentManager manager, String tag) {
        dismissed = false;
        new BackStackRecord(manager).add(this, tag).e(false);
    }

    /** Style: the dialog has no title bar. */
    public void R() {
        noTitle = true;
    }

    /** dismissInternal: closes the dialog, then m0 runs through DispatchTask 17 unless the dialog itself was dismissed. */
    public void P(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dismissed) return;
        dismissed = true;
        if (u0 != null) {
            u0.setOnDismissListener(null);
            u0.dismiss();
        }
        if (!fromOnDismiss) new Handler(Looper.getMainLooper()).post(new DispatchTask(17, this));
    }

    void show(LayoutInflater inflater) {
        dismissed = false;
        u0 = new Dialog(j());
        if (noTitle) u0.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View content = w(inflater, null);
        view = content;
        if (content != null) u0.setContentView(content);
        u0.setOnDismissListener(m0);
        u0.show();
    }

    @Override
    protected void onRemove() {
        dismissed = true;
        if (u0 != null && u0.isShowing()) {
            u0.setOnDismissListener(null);
            u0.dismiss();
        }
    }
}
