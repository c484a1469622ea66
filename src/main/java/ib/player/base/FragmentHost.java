package ib.player.base;

/** The activity that hosts the tab screens (MainActivity); each BaseFragment keeps it as its listener. */
public interface FragmentHost {
}
