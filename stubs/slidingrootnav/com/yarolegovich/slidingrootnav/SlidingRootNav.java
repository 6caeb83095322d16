// Stand-in for SlidingRootNav's com.yarolegovich.slidingrootnav.SlidingRootNav (the SlidingRootNav
// library is not served by any registry here): the drawer a screen got from SlidingRootNavBuilder.
package com.yarolegovich.slidingrootnav;

public interface SlidingRootNav {
    boolean isMenuClosed();

    void closeMenu();
}
