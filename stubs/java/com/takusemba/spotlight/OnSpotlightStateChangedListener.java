// Stand-in for Spotlight 1.x (com.takusemba.spotlight), which no served repository has.
// Hears a spotlight start (overlay shown) and end (overlay removed).
package com.takusemba.spotlight;

public interface OnSpotlightStateChangedListener {
    void onStarted();

    void onEnded();
}
