package ixbebex.in.Helper;

import androidx.fragment.app.FragmentManager;

/**
 * Holds the fragment manager of the screen that created it.
 */
public class FragmentHelper {

    private final FragmentManager fragmentManager;

    /**
     * The manager is stored exactly as passed; nothing here checks it for null.
     */
    public FragmentHelper(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
