package ib.player.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.leanback.widget.VerticalGridView;

/** The vertical list of the main menu and the channel lists; loop tells whether focus may wrap around. */
public class LiveVerticalGridView extends VerticalGridView {
    public boolean loop;

    public LiveVerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }
}
