package ib.player.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import ib.player.R;

/** The views of a screen layout that its timers drive: a background image and a text scroll container. */
public final class ScreenBinding {
    public final View root;
    public final ImageView backgroundImage;
    public final ScrollView scrollContainer;

    private ScreenBinding(View root) {
        this.root = root;
        this.backgroundImage = root.findViewById(R.id.background_image);
        this.scrollContainer = root.findViewById(R.id.scroll_container);
    }

    public static ScreenBinding bind(View root) {
        return new ScreenBinding(root);
    }
}
